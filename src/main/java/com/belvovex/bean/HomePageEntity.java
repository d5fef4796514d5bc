/*
 * Holds eleven integer counts, each with its own hand-written getter and setter pair and no other
 * logic; it mirrors GovernmentEntity's field names but uses int instead of String.
 */
package com.belvovex.bean;

public class HomePageEntity {

    /**
     * Primitive int fields start at 0, so a count that was never set reads the same as a real
     * zero.
     */
    private int maintainNum;
    private int maintainUserNum;
    private int useNum;
    private int useUserNum;
    private int annualIns;
    private int elevatorNum;
    private int complaintNum;
    private int repairNum;
    private int billNum;
    private int overdueNum;
    private int faultNum;

    /**
     * Each accessor reads or writes its field directly with no validation, so negative values are
     * stored exactly as given.
     */
    public int getMaintainNum() {
        return maintainNum;
    }

    public void setMaintainNum(int maintainNum) {
        this.maintainNum = maintainNum;
    }

    public int getMaintainUserNum() {
        return maintainUserNum;
    }

    public void setMaintainUserNum(int maintainUserNum) {
        this.maintainUserNum = maintainUserNum;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getUseUserNum() {
        return useUserNum;
    }

    public void setUseUserNum(int useUserNum) {
        this.useUserNum = useUserNum;
    }

    public int getElevatorNum() {
        return elevatorNum;
    }

    public void setElevatorNum(int elevatorNum) {
        this.elevatorNum = elevatorNum;
    }

    public int getComplaintNum() {
        return complaintNum;
    }

    public void setComplaintNum(int complaintNum) {
        this.complaintNum = complaintNum;
    }

    public int getRepairNum() {
        return repairNum;
    }

    public void setRepairNum(int repairNum) {
        this.repairNum = repairNum;
    }

    public int getBillNum() {
        return billNum;
    }

    public void setBillNum(int billNum) {
        this.billNum = billNum;
    }

    public int getFaultNum() {
        return faultNum;
    }

    public void setFaultNum(int faultNum) {
        this.faultNum = faultNum;
    }

    public int getOverdueNum() {
        return overdueNum;
    }

    public void setOverdueNum(int overdueNum) {
        this.overdueNum = overdueNum;
    }

    /**
     * The annualIns pair comes last, after overdueNum, although the field is declared fifth;
     * accessor order does not follow declaration order.
     */
    public int getAnnualIns() {
        return annualIns;
    }

    public void setAnnualIns(int annualIns) {
        this.annualIns = annualIns;
    }
}
