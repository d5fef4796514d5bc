/*
 * Holds one flat record of text, number, flag and untyped fields with no logic of its own; Lombok
 * generates every accessor.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MineHasDoneEntity {

    private String createTime;
    private String updateTime;
    private String id;
    private String maintainType;
    private String elevatorId;
    private String projectId;
    private String userId;
    private String securityId;
    private String maintainUnitId;
    private String status;
    /**
     * Object fields accept any value, so readers must check the runtime type.
     */
    private Object result;
    private String ruleDate;
    private String userDate;
    private Boolean sureStatus;
    private Integer operating;
    private Object maintaintName;
    private Integer gradeApplyType;
    private Boolean notice;
    private String projectName;
    private String customName;
    private String startTime;
    private String endTime;
    private Object execStatus;
    private String num;
    private String innerCode;
    private String useD;
    private String mStatus;
    private Object projectAddress;

}
