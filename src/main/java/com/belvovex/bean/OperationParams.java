/*
 * Carries one elevator's operation values, with Lombok generating accessors and toString.
 */
package com.belvovex.bean;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class OperationParams {
    /**
     * 精度
     */
    private String accuracy;
    /**
     * 纬度
     */
    private String latitude;
    private String discern;
    /**
     * 等级
     */
    private int grade;
    private boolean location;
    /**
     * Starts true, while location starts false and grade at 0.
     */
    private boolean netstat = true;
    /**
     * 电梯编号
     */
    private String number;
    private String position;
    private String signature;
}
