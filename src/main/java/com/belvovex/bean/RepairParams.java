/*
 * Carries one repair record's values as strings, with photos as a list; Lombok's @Data generates
 * accessors, equals, hashCode and toString from every field.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class RepairParams {

    private String createTime;
    private String elevatorId;
    private String fault;
    private String faultDeal;
    private String id;
    private String insId;
    private String maintainUnitId;
    private String maintainUserSignature;
    private String note;
    private String parts;
    /**
     * Left null until set, since no initializer exists.
     */
    private List<String> photo;
    private String projectId;
    private String repairId;
    /**
     * Lombok names this field's accessors getSDate and setSDate.
     */
    private String sDate;
    private String securityId;
    private String securityUserSignature;
    private String serviceType;
    private String status;
    private String taskId;
    private String updateTime;
    private String userId;

}
