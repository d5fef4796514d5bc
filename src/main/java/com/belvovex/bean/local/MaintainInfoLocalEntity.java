/*
 * Holds one elevator's id, number, drive mode, grade apply type and stopped flag, and can be
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * keep the same field order, and that order differs from the declaration order.
 */
package com.belvovex.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

public class MaintainInfoLocalEntity implements Parcelable{

    private String elevatorId;
    private String number; //电梯唯一识别编号
    private int driveMode; // 电梯曳引方式
    private int gradeApplyType; //应系统内置的电梯维保等级参数做适配显示
    private boolean deactivate; //是否停用

    /**
     * Reads in the exact order writeToParcel writes: elevatorId, number, driveMode, deactivate,
     * gradeApplyType. Reading gradeApplyType before the byte would shift every later value.
     */
    protected MaintainInfoLocalEntity(Parcel in) {
        this.elevatorId = in.readString();
        this.number = in.readString();
        this.driveMode = in.readInt();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads as
        // true.
        this.deactivate = in.readByte() != 0;
        this.gradeApplyType = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<MaintainInfoLocalEntity> CREATOR = new Creator<MaintainInfoLocalEntity>() {
        @Override
        public MaintainInfoLocalEntity createFromParcel(Parcel in) {
            return new MaintainInfoLocalEntity(in);
        }

        @Override
        public MaintainInfoLocalEntity[] newArray(int size) {
            return new MaintainInfoLocalEntity[size];
        }
    };

    /**
     * The argument order puts deactivate before gradeApplyType, matching the parcel rather than
     * the field list.
     */
    public MaintainInfoLocalEntity(String elevatorId, String number, int driveMode, boolean deactivate, int gradeApplyType) {
        this.elevatorId = elevatorId;
        this.number = number;
        this.driveMode = driveMode;
        this.deactivate = deactivate;
        this.gradeApplyType = gradeApplyType;
    }

    /**
     * The no-argument constructor leaves the strings null, the ints 0 and deactivate false.
     */
    public MaintainInfoLocalEntity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.elevatorId);
        dest.writeString(this.number);
        dest.writeInt(this.driveMode);
        dest.writeByte(this.deactivate ? (byte) 1 : (byte) 0);
        dest.writeInt(this.gradeApplyType);
    }

    public String getElevatorId() {
        return this.elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getDriveMode() {
        return this.driveMode;
    }

    public void setDriveMode(int driveMode) {
        this.driveMode = driveMode;
    }

    public boolean getDeactivate() {
        return this.deactivate;
    }

    public void setDeactivate(boolean deactivate) {
        this.deactivate = deactivate;
    }

    public int getGradeApplyType() {
        return this.gradeApplyType;
    }

    public void setGradeApplyType(int gradeApplyType) {
        this.gradeApplyType = gradeApplyType;
    }
}
