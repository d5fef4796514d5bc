package com.belvovex.bean;

import lombok.Data;

/**
 * 维保单位-维修保养统计-待安排（MainService.mineUoCome 的返回数据）。
 * 界面只把它当作类型使用，不读取字段
 */
@Data
public class MaintenanceStatisticsEntity {
}
