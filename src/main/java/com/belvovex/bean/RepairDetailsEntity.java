/*
 * Models a repair record as a plain data holder, with a nested elevator description and a nested
 * service entity. Lombok's @Data generates the getters, setters, equals, hashCode and toString for
 * each of the three classes. The outer class repeats the service-entity fields at top level,
 * alongside project, customer and unit names.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data

public class RepairDetailsEntity {

    private Long createTime;
    private Long updateTime;
    private String id;
    private String elevatorId;
    private String userId;
    private String securityId;
    private String fault;
    private String faultDeal;
    private String parts;
    private String status;
    private String note;
    /**
     * Lombok capitalises the first letter, so fields such as sDate, pName and mUnitName get
     * accessors named getSDate, getPName and getMUnitName.
     */
    private String sDate;
    private String projectId;
    private String maintainUnitId;
    /**
     * Fields typed Object accept any value, so callers must check and cast what the getter
     * returns.
     */
    private Object repairId;
    private String maintainUserSignature;
    private String securityUserSignature;
    private Integer serviceType;
    private Object insId;
    private Object taskId;
    private List<String> photo;
    private String projectName;
    private String customName;
    private String customAddress;
    private String manufacturingUnitName;
    private String installUnitName;
    private String innerCode;
    private String deviceId;
    private String number;
    private String pName;
    private String sName;
    private ElevatorBean elevator;
    private String mUnitName;
    private Object mUnitAddress;
    private String seal;
    private String pNameMobile;
    private ServiceEntityBean serviceEntity;
    private Object serverDate;
    private String projectAddress;

    /**
     * Being static, ElevatorBean can be built without an instance of the outer class.
     */
    @Data
    public static class ElevatorBean {

        /**
         * Unlike updateTime, createTime here is Object rather than Long, so it is not read back as
         * a number without a cast.
         */
        private Object createTime;
        private Long updateTime;
        private String id;
        private String deviceId;
        private String number;
        private String driveType;
        private String driveMode;
        private String variety;
        private Object model;
        private String manufacturingUnit;
        private String elevatorModel;
        private Double speed;
        private Long annualIns;
        private String annualInsCode;
        private String useUnitId;
        private String maintenanceUnitId;
        private String maintenanceStaffId;
        private String projectId;
        private String innerCode;
        private String location;
        private String serialNumber;
        private Integer ratedLoad;
        private String doorNumbers;
        private String annualInsUnit;
        private String install;
        private String securityId;
        private Object liftHeight;
        private Object nominalWidth;
        private Object slope;
        private Object nominalSpeed;
        private Object monitorRate;
        private Object sectionLength;
        private Object cylindersNum;
        private Object jackType;
        private String note;
        private String age;
        private Object useSign;
        private Object insReport;
        private Object selfReport;
        private Object maintenanceRecord;
        private Object serviceRecord;
        private Object emergencyDrills;
        private Object letters;
        private Object others;
        private Integer halfMonthTime;
        private Integer quarterTime;
        private Integer halfYearTime;
        private Integer yearTime;
        private String license;
        private Object accuracy;
        private Object latitude;
        private Object elevatorEndEntity;
        private Integer ins;
        private Integer liability;
        /**
         * For a Boolean wrapper Lombok names the getter getDeactivate, not isDeactivate, and the
         * value may be null.
         */
        private Boolean deactivate;
        private Object deactivateId;
        private Integer renew;
    }

    /**
     * Its twenty-one fields share names with the first twenty-one outer fields, but note, sDate
     * and photo differ in type: sDate is a Long here against a String outside, so copying between
     * them needs a conversion.
     */
    @Data
    public static class ServiceEntityBean {

        private Long createTime;
        private Long updateTime;
        private String id;
        private String elevatorId;
        private String userId;
        private String securityId;
        private String fault;
        private String faultDeal;
        private String parts;
        private String status;
        private Object note;
        private Long sDate;
        private String projectId;
        private String maintainUnitId;
        private Object repairId;
        private String maintainUserSignature;
        private String securityUserSignature;
        private Integer serviceType;
        private Object insId;
        private Object taskId;
        /**
         * With List<?> elements can be read back only as Object and nothing but null can be added,
         * unlike the outer List<String> photo.
         */
        private List<?> photo;
    }

}
