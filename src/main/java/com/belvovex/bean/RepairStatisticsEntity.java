/*
 * Holds one repair record's fields as a plain data carrier with no logic of its own. Times and
 * dates stay as unparsed strings, and several fields are typed Object, so they accept any value
 * without conversion.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

/**
 * Lombok generates accessors, equals, hashCode and toString over all fields, plus a no-argument
 * constructor because no field is final.
 */
@Data
public class RepairStatisticsEntity {
    private String createTime;
    private String updateTime;
    private String id;
    private String elevatorId;
    private String userId;
    private String securityId;
    private String fault;
    private String faultDeal;
    private String parts;
    private String status;
    private String note;
    private String sDate;
    private String projectId;
    private String maintainUnitId;
    private Object repairId;
    private String maintainUserSignature;
    private String securityUserSignature;
    private Integer serviceType;
    private Object insId;
    private Object taskId;
    /**
     * The element type is unchecked, so callers must cast each photo entry themselves.
     */
    private List<?> photo;
    private String projectName;
    private String customName;
    private Object customAddress;
    private Object manufacturingUnitName;
    private Object installUnitName;
    private String innerCode;
    private Object deviceId;
    private String number;
    private String pName;
    private String sName;
    private Object elevator;
    private Object mUnitName;
    private Object mUnitAddress;
    private Object seal;
    private Object pNameMobile;
    private Object serviceEntity;
    private String serverDate;
    private Object projectAddress;
}
