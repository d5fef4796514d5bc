/*
 * Lombok data holder for eleven count fields stored as strings; HomePageEntity uses the same field
 * names but as int.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class GovernmentEntity {
    private String annualIns;
    private String billNum;
    private String complaintNum;
    private String elevatorNum;
    private String faultNum;
    private String maintainNum;
    private String maintainUserNum;
    private String overdueNum;
    private String repairNum;
    private String useNum;
    private String useUserNum;
}
