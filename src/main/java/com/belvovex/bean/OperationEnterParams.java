/*
 * Holds the registration and inspection details entered for one elevator as plain strings, with
 * Lombok @Data generating getters, setters, equals, hashCode and toString from every field.
 */
package com.belvovex.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OperationEnterParams {
    /**
     * Every field, counts and measures such as heights and loads included, is a String that starts
     * as null, so an unset value stays null and no number format is checked here.
     */
    private String annualIns = null;
    /**
     * 周期验证证明编号
     */
    private String annualInsCode = null;
    /**
     * 年检单位
     */
    private String annualInsUnit = null;
    /**
     * 气缸数量
     */
    private String cylindersNum = null;
    private String deviceId = null;
    /**
     * 层门数量
     */
    private String doorNumbers = null;
    /**
     * Like every other field it feeds the generated equals and hashCode, so two instances with the
     * same id but different details are not equal.
     */
    private String id = null;
    /**
     * 安装时间
     */
    private String install = null;
    /**
     * 顶升类型
     */
    private String jackType = null;
    /**
     * 特种设备使用登记证编号
     */
    private String license = null;
    /**
     * 提升高度
     */
    private String liftHeight = null;
    /**
     * 单位名称
     */
    private String maintainerName = null;
    /**
     * 制造单位
     */
    private String manufacturingUnit = null;
    /**
     * 型号
     */
    private String model = null;
    /**
     * 监测频率
     */
    private String monitorRate = null;
    /**
     * 名义宽度
     */
    private String nominalWidth = null;
    /**
     * 电梯编号
     */
    private String number = null;
    /**
     * 工程名称
     */
    private String projectName = null;
    /**
     * 额定载重量
     */
    private String ratedLoad = null;
    /**
     * 区段长度
     */
    private String sectionLength = null;
    /**
     * 出厂编号
     */
    private String serialNumber = null;
    /**
     * 斜率
     */
    private String slope = null;
    /**
     * 额定速度
     */
    private String speed = null;
    private String useName = null;
    /**
     * 品种
     */
    private String variety = null;
    /**
     * 驱动方式
     */
    private String driveMode = null;
    /**
     * 内部编号
     */
    private String innerCode = null;
}
