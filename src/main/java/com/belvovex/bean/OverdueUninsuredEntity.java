/*
 * Data holder for an overdue record of a device, with its getters, setters, equals, hashCode and
 * toString generated by Lombok @Data.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * @Package com.belvovex.bean
 * @Description: 欠保
 */
@Data
public class OverdueUninsuredEntity {

    private String id;
    private String deviceId;
    private String innerCode;
    private String number;
    private String projectName;
    private String customName;
    private String halfMonthTime;
    private String maintainUnitName;
    /**
     * Boxed Integer, so it stays null until set.
     */
    private Integer ins;
    private String taskId;
    private String useUnitId;
    private String age;
    private String annualIns;
    /**
     * Typed as Object, so any value type can be stored here.
     */
    private Object insuredName;
    private Object liability;
    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean deactivate;
    private Object deactivateId;
    private String overdueTime;
}
