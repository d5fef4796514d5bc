/*
 * Holds one operation record: a nullable Long id, accuracy and latitude strings, a discern string,
 * an int grade, location and netstat flags, and number, position and signature strings. It is a
 * Parcelable, but the parcel carries only the seven fields from discern to signature. So id,
 * accuracy and latitude are null in an instance rebuilt from a parcel.
 */
package com.belvovex.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 操作表bean
 */

public class OperationLocalEntity implements Parcelable{

    /**
     * A boxed Long, so it can be null; it is not written to the parcel.
     */
    private Long id;

    private String accuracy;
    private String latitude;

    private String discern;
    private int grade;
    private boolean location;
    private boolean netstat;
    private String number;
    private String position;
    private String signature;

    /**
     * Takes every field, in declaration order.
     */
    public OperationLocalEntity(Long id, String accuracy, String latitude, String discern, int grade, boolean location, boolean netstat, String number, String position, String signature) {
        this.id = id;
        this.accuracy = accuracy;
        this.latitude = latitude;
        this.discern = discern;
        this.grade = grade;
        this.location = location;
        this.netstat = netstat;
        this.number = number;
        this.position = position;
        this.signature = signature;
    }

    /**
     * Leaves the strings and id null, grade 0 and both flags false.
     */
    public OperationLocalEntity() {
    }

    /**
     * Reads in the exact order writeToParcel writes, and each boolean is one byte where any
     * nonzero value means true. Adding a field means adding it at the same position in both
     * methods.
     */
    protected OperationLocalEntity(Parcel in) {
        this.discern = in.readString();
        this.grade = in.readInt();
        this.location = in.readByte() != 0;
        this.netstat = in.readByte() != 0;
        this.number = in.readString();
        this.position = in.readString();
        this.signature = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<OperationLocalEntity> CREATOR = new Creator<OperationLocalEntity>() {
        @Override
        public OperationLocalEntity createFromParcel(Parcel in) {
            return new OperationLocalEntity(in);
        }

        @Override
        public OperationLocalEntity[] newArray(int size) {
            return new OperationLocalEntity[size];
        }
    };

    public String getDiscern() {
        return this.discern;
    }

    public void setDiscern(String discern) {
        this.discern = discern;
    }

    public int getGrade() {
        return this.grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public boolean getLocation() {
        return this.location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public boolean getNetstat() {
        return this.netstat;
    }

    public void setNetstat(boolean netstat) {
        this.netstat = netstat;
    }

    public String getNumber() {
        return this.number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor: discern, grade, location,
        // netstat, number, position, signature.
        dest.writeString(this.discern);
        dest.writeInt(this.grade);
        // true is written as byte 1 and false as byte 0.
        dest.writeByte(this.location ? (byte) 1 : (byte) 0);
        dest.writeByte(this.netstat ? (byte) 1 : (byte) 0);
        dest.writeString(this.number);
        dest.writeString(this.position);
        dest.writeString(this.signature);
    }


    public String getAccuracy() {
        return this.accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }



}
