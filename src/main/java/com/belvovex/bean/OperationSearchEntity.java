/*
 * Holds elevator search filters as null-defaulting strings; grade is a String here, not an int.
 */
package com.belvovex.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OperationSearchEntity {
    /**
     * 工程名称
     */
    private String projectName;
    /**
     * 维保单位
     */
    private String maintainName;
    /**
     * 梯号
     */
    private String position;
    /**
     * 等级
     */
    private String grade;
    /**
     * 编号
     */
    private String number;
}
