/*
 * Holds one elevator record as a flat set of mutable, mostly String fields plus a nested
 * ElevatorBean, with no logic of its own. Lombok generates the accessors, equals, hashCode and
 * toString for both classes, so the outer record's equality and string form include the nested
 * bean's.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class ElevatorEnterInfo {

    private String maintenanceUnitId;
    private String useUnitId;
    private String projectId;
    private String acceptanceUnitsName;
    private String branchAddress;
    private String branchName;
    private String brtLine;
    private String building;
    private String companyAddress;
    private String companyName;
    private String constructionUnitsName;
    private String contackMan;
    private String contackManTel;
    private String designUnitsName;
    private String deviceAreaCode;
    private String deviceCode;
    private String deviceLatitude;
    private String deviceLongitude;
    private String deviceModel;
    private String deviceName;
    private String deviceOp;
    private String devicePattern;
    private String deviceReformDate;
    private String deviceRegistrationCode;
    private String deviceSortCode;
    private String deviceSpec;
    private String deviceStatus;
    private String deviceStreetCode;
    private String deviceUsePlace;
    private String deviceUsePlaceType;
    private String electronicLabelNum;
    private String factoryCode;
    private String fkCompanyInfoInstallId;
    private String fkCompanyInfoMakeId;
    private String fkCompanyInfoUseId;
    private String fkMaintainUnitId;
    private String inspectConclusion;
    /**
     * Unlike the other date fields this one is an Integer, so it can be null, and unboxing it to
     * int while null throws NullPointerException.
     */
    private Integer inspectDate;
    private String inspectNextDate;
    private String installFinishDate;
    private String installLicenceNo;
    private String installUnitsName;
    private String internalNum;
    private String isAddElevator;
    /**
     * Declared as Object, so any value type can be stored here; code reading it must check the
     * runtime type before casting.
     */
    private Object isDangerInvolvement;
    private String isFocalPoint;
    private String lastInspectUnit;
    private String maintainUnitName;
    private String maintenanceLevel;
    private String maintenanceMan;
    private String maintenanceOp;
    private String maintenanceOpTel;
    private String maintenanceTel;
    private String makeDate;
    private String makeLicenceNo;
    private String makeUnitsName;
    private String metroLine;
    private String overhaulPeriod;
    private String principalName;
    private String principalTel;
    private String propertyUnitAddress;
    private String propertyUnitName;
    private String reformUnitName;
    private String registrationAgencies;
    private String registrationDate;
    private String registrationNum;
    private String registrationOp;
    private String reportSn;
    private String reuseDate;
    private String reuseOpBy;
    private String riskIdentifiedDate;
    private String riskLevel;
    private String securityManagement;
    private String securityPhone;
    private String securityTel;
    private String supervisionCode;
    private String supervisionName;
    private String suspendDate;
    private String suspendOpBy;
    private String unit;
    private String useDate;
    private String uselessDate;
    private String uselessOpBy;
    /**
     * Stays null unless set; the generated equals, hashCode and toString call the nested bean's
     * own methods when it is present.
     */
    private ElevatorBean elevator;

    @Data
    public static class ElevatorBean {
        private String p30001001;
        private String p30001002;
        private String p30001003;
        private String p30001004;
        private String p30001005;
        private String p30001006;
        private String p30001007;
        private String p30001008;
        private String p30001009;
        private String p30001064;
        private String p30001065;
        private String p30001066;
        private String p30001073;
    }
}
