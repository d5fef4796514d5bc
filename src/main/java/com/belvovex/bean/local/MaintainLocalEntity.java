/*
 * Describes one locally kept maintenance entry: a nullable Long id, an elevator number and id, a
 * further id, a maintenance type, a MaintainDetailsEntity list and a ConditionsParams object. It
 * is a Parcelable whose parcel holds only id, elevatorNum, elevatorId and maintainType. As a
 * result, otherId, details and params come back null in an instance rebuilt from a parcel.
 */
package com.belvovex.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;

import java.util.List;

public class MaintainLocalEntity implements Parcelable {

    /**
     * A boxed Long, so it can be null; the parcel encodes that null case with a marker byte.
     */
    private Long id;
    private String elevatorNum;
    private String elevatorId;
    private String otherId;
    private String maintainType;
    private List<MaintainDetailsEntity> details;
    private ConditionsParams params;

    protected MaintainLocalEntity(Parcel in) {
        // A 0 marker byte means the id was null and no long follows; otherwise the next value is
        // the id. Example: id 42 is written as byte 1 followed by long 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // Strings are read in write order: elevatorNum, elevatorId, maintainType.
        elevatorNum = in.readString();
        elevatorId = in.readString();
        maintainType = in.readString();
    }

    public static final Creator<MaintainLocalEntity> CREATOR = new Creator<MaintainLocalEntity>() {
        @Override
        public MaintainLocalEntity createFromParcel(Parcel in) {
            return new MaintainLocalEntity(in);
        }

        @Override
        public MaintainLocalEntity[] newArray(int size) {
            return new MaintainLocalEntity[size];
        }
    };

    /**
     * The empty constructor leaves every field null.
     */
    public MaintainLocalEntity(){

    }
    /**
     * The parameter order differs from the field order: otherId comes second, before elevatorNum.
     */
    public MaintainLocalEntity(Long id, String otherId, String elevatorNum,
            String elevatorId, String maintainType,
            List<MaintainDetailsEntity> details, ConditionsParams params) {
        this.id = id;
        this.otherId = otherId;
        this.elevatorNum = elevatorNum;
        this.elevatorId = elevatorId;
        this.maintainType = maintainType;
        this.details = details;
        this.params = params;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The marker byte must come before the long so the Parcel constructor knows whether to
        // read one.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(elevatorNum);
        dest.writeString(elevatorId);
        dest.writeString(maintainType);
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getElevatorNum() {
        return this.elevatorNum;
    }

    public void setElevatorNum(String elevatorNum) {
        this.elevatorNum = elevatorNum;
    }

    public String getElevatorId() {
        return this.elevatorId;
    }

    public void setElevatorId(String elevatorId) {
        this.elevatorId = elevatorId;
    }

    public String getMaintainType() {
        return this.maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getOtherId() {
        return this.otherId;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public List<MaintainDetailsEntity> getDetails() {
        return this.details;
    }

    public void setDetails(List<MaintainDetailsEntity> details) {
        this.details = details;
    }

    public ConditionsParams getParams() {
        return this.params;
    }

    public void setParams(ConditionsParams params) {
        this.params = params;
    }




}
