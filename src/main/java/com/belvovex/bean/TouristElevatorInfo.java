/*
 * Flat holder of elevator, project, check-date and maintenance-contact fields; Lombok generates
 * accessors and equality.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class TouristElevatorInfo {

    private String id;
    private String deviceId;
    private String number;
    private String projectName;
    private String customName;
    private String checkUser;
    /**
     * Kept as a string; no date parsing happens here.
     */
    private String nextTime;
    private String lastTime;
    private String type;
    private String maintainUnitName;
    private String maintainUnitPhone;
    private String maintenanceStaff;
    private String maintenanceStaffPhone;
}
