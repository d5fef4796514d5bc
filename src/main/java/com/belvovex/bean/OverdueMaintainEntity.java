/*
 * Data holder for an overdue record; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * @Package com.belvovex.bean
 * @Description: 欠保
 */
@Data
public class OverdueMaintainEntity {

    private String elevatrorId;
    private String maintaintId;
    private String overdueTime;
    private String number;
    private String projectName;
    private String maintaintCompany;
    /**
     * Primitive, so it defaults to false and Lombok names its getter isHandleStatus.
     */
    private boolean handleStatus;

}
