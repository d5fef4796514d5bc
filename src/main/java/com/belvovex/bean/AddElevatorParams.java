/*
 * A mutable holder of elevator equipment details in which every value, including speeds, loads,
 * heights and the inspection date, is kept as an unparsed String. Nothing here validates, converts
 * or requires a field, so any field may be null and callers must parse or check values themselves.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field, so a newly
 * added field automatically takes part in equality and string output.
 */
@Data
public class AddElevatorParams {

    /**
     * driveMode is a separate property from driveType, and speed is separate from nominalSpeed;
     * nothing keeps either pair in sync.
     */
    private String driveMode;

    /**
     * 类别
     */
    private String variety;

    /**
     * 项目id
     */
    private String projectId;

    /**
     * 使用单位id
     */
    private String useUnitId;

    /**
     * 电梯型号
     */
    private String elevatorModel;

    /**
     * 出厂编号
     */
    private String number;

    /**
     * 设备内部编号
     */
    private String innerCode;

    /**
     * 控制方式
     */
    private String driveType;

    /**
     * 生产单位
     */
    private String manufacturingUnit;

    /**
     * 安装单位
     */
    private String install;

    /**
     * 年检单位
     */
    private String annualInsUnit;

    /**
     * 维保单位id
     */
    private String maintenanceUnitId;

    /**
     * 额定速度
     */
    private String speed;

    /**
     * 年检日期
     */
    private String annualIns;

    /**
     * 年检编号
     */
    private String annualInsCode;
    /**
     * 注册代码
     */
    private String serialNumber;

    /**
     * 位置
     */
    private String location;

    /**
     * 额定载重
     */
    private String ratedLoad;

    /**
     * 层门数
     */
    private String doorNumbers;

    /**
     * 提升高度
     */
    private String liftHeight;

    /**
     * 宽度
     */
    private String nominalWidth;

    /**
     * 倾斜角
     */
    private String slope;

    /**
     * 额定速度
     */
    private String nominalSpeed;

    /**
     * 监管戏频率编号
     */
    private String monitorRate;

    /**
     * 分段长度
     */
    private String sectionLength;

    /**
     * 缸数
     */
    private String cylindersNum;

    /**
     * 顶升方式
     */
    private String jackType;

    /**
     * 登记机关
     */
    private String license;

    /**
     * 设备id
     */
    private String deviceId;

    /**
     * 单位id
     */
    private String securityId;

}
