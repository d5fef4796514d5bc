/*
 * Holds one elevator device's record as a plain mutable bean. Lombok @Data generates getters,
 * setters, equals, hashCode and toString over every field, so adding or renaming a field changes
 * those methods and the accessor names.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * 设备监测信息
 */
@Data
public class ElevatorInfoEntity {
    /**
     * createTime is Object while updateTime is Long, so the two cannot be compared without first
     * converting createTime.
     */
    private Object createTime;
    private Long updateTime;
    private String id;
    private String deviceId;
    private String number;
    private String driveType;
    private String driveMode;
    private String variety;
    /**
     * Object-typed fields like this one accept any value, so readers must check the runtime type
     * before casting.
     */
    private Object model;
    private String manufacturingUnit; // 制造单位
    private String elevatorModel;
    private Double speed;
    private Long annualIns;
    private String annualInsCode;
    private String useUnitId;
    private String maintenanceUnitId;
    private String maintenanceStaffId;//  维保人员id
    private String projectId;
    private String innerCode;
    private String location;
    private String serialNumber;
    /**
     * Wrapper types such as Integer and Double may be null when unset, so unboxing a getter result
     * into a primitive can throw NullPointerException.
     */
    private Integer ratedLoad;
    private String doorNumbers;
    private String annualInsUnit;

    private Object install;
    private String securityId;
    private Object liftHeight; // 提升高度
    private Object nominalWidth; // 标准宽度
    private Object slope; // 坡度
    private Object nominalSpeed; // 额定速度
    private Object monitorRate; // 监测速率
    private Object sectionLength;
    private Object cylindersNum; // 汽缸数量
    private Object jackType; // 柱塞类型
    private Object note; // 备注
    private String age;

    private String useSign;// 使用状态
    private String insReport; // 年检报告
    private String selfReport;// 自检报告
    private Object maintenanceRecord;
    private Object serviceRecord;
    private Object emergencyDrills; // 紧急救援
    private Object letters;
    private Object others;
    // 提醒时间
    private Integer halfMonthTime;
    private Integer quarterTime;
    private Integer halfYearTime;
    private Integer yearTime;

    private String license;// 使用证号
    private Object accuracy;
    private Object latitude;
    private Object elevatorEndEntity;
    // 责任险
    private Integer ins;
    private Integer liability;
    /**
     * For a Boolean wrapper, Lombok names the getter getDeactivate rather than isDeactivate, and
     * the value may be null as well as true or false.
     */
    private Boolean deactivate;
    private Object deactivateId;
    private Integer renew;

    private String projectName;// 所属项目
    private String customName;// 客户名称
    private String manufacturingUnitName;// 制造单位名称
    private Object installUnitName;// 安装单位名称
    private Object checkUser;// 检测人员
    private Integer nextTime;
    private Integer lastTime;
    private String type;// 设备类型

    private String maintainUnitName;// 维保单位名称
    private String maintainUnitPhone;// 维保单位手机号码
    private String maintenanceStaff;// 维保人员
    private String maintenanceStaffPhone;// 维保人员手机号码
    /**
     * address is Object while location is String, so the two are not interchangeable without
     * conversion.
     */
    private Object address;// 安装位置
    private Object deviceNumber;// 设备编号
}
