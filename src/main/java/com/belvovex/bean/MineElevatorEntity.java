/*
 * Holds one elevator archive record as plain mutable fields, with no logic of its own. Lombok's
 * @Data generates getters, setters, equals, hashCode, toString and a constructor, which takes no
 * arguments here because no field is final. Values are only carried between callers; nothing here
 * validates or converts them.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * 电梯档案
 */
@Data
public class MineElevatorEntity {
    /**
     * Timestamps are kept as String, so no date format is enforced; whatever text a caller sets is
     * stored, and the generated equals compares it as-is.
     */
    private String createTime;

    private String updateTime;

    /**
     * 电梯档案ID
     */
    private String id;

    /**
     * 电梯基本信息ID
     */
    private String deviceId;

    /**
     * 注册代码,电梯编号
     */
    private String number;

    /**
     * 拖动方式
     */
    private String driveType;

    /**
     * 控制方式
     */
    private String driveMode;

    /**
     * 电梯分品种
     */
    private String variety;

    /**
     * 产品型号
     */
    private Object model;

    /**
     * 制造单位ID
     */
    private String manufacturingUnit;

    /**
     * 制造单位出厂型号
     */
    private String elevatorModel;

    /**
     * 运行速度
     */
    private Double speed;

    /**
     * 年检日期
     */
    private Long annualIns;

    /**
     * Kept as a String beside the numeric annualIns above; they are independent fields and nothing
     * keeps them consistent.
     */
    private String annualInsCode;

    /**
     * 使用单位
     */
    private String useUnitId;

    /**
     * 维保单位
     */
    private String maintenanceUnitId;

    /**
     * 维保人
     */
    private String maintenanceStaffId;

    /**
     * 项目ID
     */
    private String projectId;

    private String innerCode;

    /**
     * 所在位置 详细地址
     */
    private String location;

    /**
     * 电梯出厂编号
     */
    private String serialNumber;

    /**
     * 额定载荷
     */
    private Integer ratedLoad;

    /**
     * 门数
     */
    private String doorNumbers;

    private String annualInsUnit;

    /**
     * 安装
     */
    private Object install;

    /**
     * 安全员ID
     */
    private String securityId;

    /**
     * 提升高度
     */
    private Object liftHeight;

    /**
     * 公称宽度
     */
    private Object nominalWidth;

    /**
     * 斜度
     */
    private Object slope;

    /**
     * 公称速度
     */
    private Object nominalSpeed;

    /**
     * Like the other Object-typed fields, this accepts any value, including null, numbers, strings
     * or nested maps and lists, so callers must check the runtime type before casting.
     */
    private Object monitorRate;

    /**
     * 区段长度
     */
    private Object sectionLength;

    /**
     * 油缸数量
     */
    private Object cylindersNum;

    /**
     * 柱塞形式
     */
    private Object jackType;

    /**
     * 备注
     */
    private Object note;

    /**
     * Declared String, so any age held here is text that a caller must parse before doing
     * arithmetic.
     */
    private String age;

    private String useSign;

    private String insReport;

    private String selfReport;

    private Object maintenanceRecord;

    private Object serviceRecord;

    private Object emergencyDrills;

    private Object letters;

    private Object others;

    /**
     * 半月检时间 
     */
    private String halfMonthTime;

    /**
     * 季度检时间 
     */
    private String quarterTime;

    /**
     * 半年检时间 
     */
    private String halfYearTime;

    /**
     * 年检时间 
     */
    private String yearTime;

    private String license;

    /**
     * 精度
     */
    private Object accuracy;

    /**
     * 纬度
     */
    private Object latitude;

    /**
     * Object-typed, so it can hold a nested structure; the generated equals, hashCode and toString
     * include it and call the same methods on whatever it holds.
     */
    private Object elevatorEndEntity;

    /**
     * 保险
     */
    private Integer ins;

    /**
     * 第三方责任险
     */
    private Integer liability;

    /**
     * 停用
     */
    private Boolean deactivate;

    /**
     * Independent of the Boolean deactivate flag; setting one does not change the other.
     */
    private Object deactivateId;

    /**
     * Wrapper Integer, so it is null when unset, and auto-unboxing a null value throws
     * NullPointerException.
     */
    private Integer renew;

    private String projectName;

    private String customName;

    private String manufacturingUnitName;

    private Object installUnitName;

    /**
     * 检查人
     */
    private Object checkUser;

    /**
     * 下次检验时间
     */
    private String nextTime;

    /**
     * 上次检验时间
     */
    private String lastTime;

    private Object type;

    private Object maintainUnitName;

    private Object maintainUnitPhone;

    private Object maintenanceStaff;

    private Object maintenanceStaffPhone;

    private Object address;

    private Object deviceNumber;
}
