package com.belvovex.bean;

import lombok.Data;

/**
 * Every field is a String, including codes and IDs, and starts null until set.
 */
@Data
public class ElevatorOperationEntity {
    private String number;//编号
    private String projectName;//电梯号(项目名称)
    private String useName   ;//使用单位
    private String maintainerName;//维保单位
    private String manufacturingUnit;//制造单位
    private String variety;//	品种
    private String driveMode	;//驱动方式
    private String deviceId;//电梯内部编号
    private String install;//安装单位
    private String license;//特种设备许可证号
    private String annualInsUnit	;//本年度检测单位

}
