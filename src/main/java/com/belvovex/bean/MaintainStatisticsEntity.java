/*
 * Defines a plain data record of strings, boxed numbers and booleans, loosely typed Object slots,
 * one nested ElevatorBean and a list of ResultBean rows; the two nested types each hold their own
 * flat set of fields. Lombok's @Data on each of the three classes supplies getters, setters and a
 * no-argument constructor, while the equals, hashCode and toString declared here take the place of
 * the ones it would add. Each of those methods reads fields only through the getters, so
 * comparing, hashing or printing an outer record walks down into its elevator and into every
 * result row. No method shown validates or changes a field, so any value, including null, is
 * carried exactly as given.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class MaintainStatisticsEntity {
    /**
     * Times are held as raw strings, so equality and hashing compare their exact text. Two strings
     * naming the same moment in different formats, or with different spacing, make two records
     * unequal.
     */
    private String createTime;
    private String updateTime;
    /**
     * The identifier fields are plain strings compared by exact, case-sensitive text. Nothing in
     * this class relates elevatorId to the nested elevator's own id, so the two may differ without
     * any effect on these methods.
     */
    private String id;
    private String maintainType;
    private String elevatorId;
    private String projectId;
    private String userId;
    private String securityId;
    private String maintainUnitId;
    /**
     * status is a free-form string; equality is exact text, so an empty string and null count as
     * different values.
     */
    private String status;
    /**
     * The rows take part in equality as an ordered list: List.equals checks the size and then
     * compares the rows pairwise with ResultBean.equals. The same rows in another order make two
     * records unequal, and an empty list never equals null.
     */
    private List<ResultBean> result;
    /**
     * These two date fields are strings as well, so they are compared and hashed by text, not by
     * the date they may spell.
     */
    private String ruleDate;
    private String userDate;
    /**
     * A boxed Boolean has three states. equals treats null as distinct from false, and hashCode
     * adds 43 for null, 1231 for true and 1237 for false.
     */
    private Boolean sureStatus;
    /**
     * Boxed Integer, so null and 0 are distinct. Integer.hashCode is the value itself, which is
     * what hashCode folds in for this field.
     */
    private Integer operating;
    /**
     * Declared as Object, so equality defers to whatever runtime type is stored. An Integer 1 and
     * a Long 1 are unequal under their own equals, and a String holding the digit 1 differs from
     * both.
     */
    private Object maintaintName;
    /**
     * Integer compared by value like operating; null here never equals a record holding 0.
     */
    private Integer gradeApplyType;
    /**
     * Another three-state Boolean: null, true and false are three distinct values for equals and
     * hashCode.
     */
    private Boolean notice;

    /**
     * Compared through ElevatorBean.equals and hashed through ElevatorBean.hashCode, so two outer
     * records holding separate but field-for-field identical elevator objects are equal. A null
     * elevator matches only another null elevator.
     */
    private ElevatorBean elevator;

    /**
     * The Object fields from here to seal may hold values of any runtime type; each value's own
     * equals, hashCode and toString decide how it compares, hashes and prints. Lombok names the
     * getters for fields like pName as getPName, the spelling the methods below call.
     */
    private Object pName;
    private Object pNameImg;
    private Object pNameMobile;
    private Object sName;
    private Object sNameImg;
    private Object code;
    private Object address;
    private Object projectName;
    private Object useName;
    private Object mUnitName;
    private Object useAddress;
    private Object seal;

    /**
     * Four more Object slots with the same rule: a value's runtime type decides equality, so
     * storing a number in one record and its text in another makes them unequal.
     */
    private Object main;
    private Object note;
    private Object eType;
    private Object pDate;

    /**
     * Both are Integer, so only whole numbers fit and equality is exact. They are among the six
     * boxed fields that equals checks and hashCode folds in first, ahead of every string field.
     */
    private Integer accuracy;
    private Integer latitude;
    /**
     * Object slots again; note1 is a separate field from note and both take part in equality.
     */
    private Object number;
    private Object innerCode;
    private Object note1;
    private Object projectAddress;

    /**
     * Last field in equals, hashCode and toString; being Object, its comparison rests on the
     * stored value's type.
     */
    private Object overdueTime;

    /**
     * Lets a subclass refuse equality with this class. equals asks the other object, not itself,
     * whether it accepts a MaintainStatisticsEntity, so a subclass that overrides this to require
     * its own type keeps equals symmetric. As written it accepts any instance, including instances
     * of subclasses.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MaintainStatisticsEntity;
    }

    /**
     * Checks reference identity, then type, then canEqual, then compares all 42 fields through
     * their getters one by one and returns false at the first mismatch. Null on both sides counts
     * as a match. The six boxed fields come first, then the rest roughly in declaration order with
     * elevator checked after seal. elevator and result recurse into the nested classes' equals, so
     * the cost grows with the number of result rows.
     */
    public boolean equals(final Object o) {
        // The same reference is equal at once, skipping every field comparison.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without reading any
        // field.
        if (!(o instanceof MaintainStatisticsEntity)) return false;
        // The cast cannot fail, because the instanceof check above has already passed.
        final MaintainStatisticsEntity other = (MaintainStatisticsEntity) o;
        // Passes this object to the other side's canEqual, so a subclass on the other side can
        // veto the match even though this class would accept it.
        if (!other.canEqual((Object) this)) return false;
        // Every comparison below reads both values through getters, so a subclass that overrides a
        // getter changes what equality sees.
        final Object this$sureStatus = this.getSureStatus();
        final Object other$sureStatus = other.getSureStatus();
        // Shared null-safe pattern: if this side is null the other must be null too; otherwise the
        // value's own equals decides. An empty string therefore never matches null.
        if (this$sureStatus == null ? other$sureStatus != null : !this$sureStatus.equals(other$sureStatus))
            return false;
        final Object this$operating = this.getOperating();
        final Object other$operating = other.getOperating();
        if (this$operating == null ? other$operating != null : !this$operating.equals(other$operating)) return false;
        final Object this$gradeApplyType = this.getGradeApplyType();
        final Object other$gradeApplyType = other.getGradeApplyType();
        if (this$gradeApplyType == null ? other$gradeApplyType != null : !this$gradeApplyType.equals(other$gradeApplyType))
            return false;
        final Object this$notice = this.getNotice();
        final Object other$notice = other.getNotice();
        if (this$notice == null ? other$notice != null : !this$notice.equals(other$notice)) return false;
        final Object this$accuracy = this.getAccuracy();
        final Object other$accuracy = other.getAccuracy();
        if (this$accuracy == null ? other$accuracy != null : !this$accuracy.equals(other$accuracy)) return false;
        final Object this$latitude = this.getLatitude();
        final Object other$latitude = other.getLatitude();
        if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$maintainType = this.getMaintainType();
        final Object other$maintainType = other.getMaintainType();
        if (this$maintainType == null ? other$maintainType != null : !this$maintainType.equals(other$maintainType))
            return false;
        final Object this$elevatorId = this.getElevatorId();
        final Object other$elevatorId = other.getElevatorId();
        if (this$elevatorId == null ? other$elevatorId != null : !this$elevatorId.equals(other$elevatorId))
            return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$securityId = this.getSecurityId();
        final Object other$securityId = other.getSecurityId();
        if (this$securityId == null ? other$securityId != null : !this$securityId.equals(other$securityId))
            return false;
        final Object this$maintainUnitId = this.getMaintainUnitId();
        final Object other$maintainUnitId = other.getMaintainUnitId();
        if (this$maintainUnitId == null ? other$maintainUnitId != null : !this$maintainUnitId.equals(other$maintainUnitId))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        // Equal only with the same size and pairwise equal rows in the same order. For example,
        // lists [a, b] and [b, a] fail here even when a and b are the same rows.
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
        final Object this$ruleDate = this.getRuleDate();
        final Object other$ruleDate = other.getRuleDate();
        if (this$ruleDate == null ? other$ruleDate != null : !this$ruleDate.equals(other$ruleDate)) return false;
        final Object this$userDate = this.getUserDate();
        final Object other$userDate = other.getUserDate();
        if (this$userDate == null ? other$userDate != null : !this$userDate.equals(other$userDate)) return false;
        final Object this$maintaintName = this.getMaintaintName();
        final Object other$maintaintName = other.getMaintaintName();
        if (this$maintaintName == null ? other$maintaintName != null : !this$maintaintName.equals(other$maintaintName))
            return false;
        final Object this$pName = this.getPName();
        final Object other$pName = other.getPName();
        if (this$pName == null ? other$pName != null : !this$pName.equals(other$pName)) return false;
        final Object this$pNameImg = this.getPNameImg();
        final Object other$pNameImg = other.getPNameImg();
        if (this$pNameImg == null ? other$pNameImg != null : !this$pNameImg.equals(other$pNameImg)) return false;
        final Object this$pNameMobile = this.getPNameMobile();
        final Object other$pNameMobile = other.getPNameMobile();
        if (this$pNameMobile == null ? other$pNameMobile != null : !this$pNameMobile.equals(other$pNameMobile))
            return false;
        final Object this$sName = this.getSName();
        final Object other$sName = other.getSName();
        if (this$sName == null ? other$sName != null : !this$sName.equals(other$sName)) return false;
        final Object this$sNameImg = this.getSNameImg();
        final Object other$sNameImg = other.getSNameImg();
        if (this$sNameImg == null ? other$sNameImg != null : !this$sNameImg.equals(other$sNameImg)) return false;
        final Object this$code = this.getCode();
        final Object other$code = other.getCode();
        if (this$code == null ? other$code != null : !this$code.equals(other$code)) return false;
        final Object this$address = this.getAddress();
        final Object other$address = other.getAddress();
        if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
        final Object this$projectName = this.getProjectName();
        final Object other$projectName = other.getProjectName();
        if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
            return false;
        final Object this$useName = this.getUseName();
        final Object other$useName = other.getUseName();
        if (this$useName == null ? other$useName != null : !this$useName.equals(other$useName)) return false;
        final Object this$mUnitName = this.getMUnitName();
        final Object other$mUnitName = other.getMUnitName();
        if (this$mUnitName == null ? other$mUnitName != null : !this$mUnitName.equals(other$mUnitName)) return false;
        final Object this$useAddress = this.getUseAddress();
        final Object other$useAddress = other.getUseAddress();
        if (this$useAddress == null ? other$useAddress != null : !this$useAddress.equals(other$useAddress))
            return false;
        final Object this$seal = this.getSeal();
        final Object other$seal = other.getSeal();
        if (this$seal == null ? other$seal != null : !this$seal.equals(other$seal)) return false;
        // Deep comparison: this runs ElevatorBean.equals across all of its fields, not a reference
        // check.
        final Object this$elevator = this.getElevator();
        final Object other$elevator = other.getElevator();
        if (this$elevator == null ? other$elevator != null : !this$elevator.equals(other$elevator)) return false;
        final Object this$main = this.getMain();
        final Object other$main = other.getMain();
        if (this$main == null ? other$main != null : !this$main.equals(other$main)) return false;
        final Object this$note = this.getNote();
        final Object other$note = other.getNote();
        if (this$note == null ? other$note != null : !this$note.equals(other$note)) return false;
        final Object this$eType = this.getEType();
        final Object other$eType = other.getEType();
        if (this$eType == null ? other$eType != null : !this$eType.equals(other$eType)) return false;
        final Object this$pDate = this.getPDate();
        final Object other$pDate = other.getPDate();
        if (this$pDate == null ? other$pDate != null : !this$pDate.equals(other$pDate)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$innerCode = this.getInnerCode();
        final Object other$innerCode = other.getInnerCode();
        if (this$innerCode == null ? other$innerCode != null : !this$innerCode.equals(other$innerCode)) return false;
        final Object this$note1 = this.getNote1();
        final Object other$note1 = other.getNote1();
        if (this$note1 == null ? other$note1 != null : !this$note1.equals(other$note1))
            return false;
        final Object this$projectAddress = this.getProjectAddress();
        final Object other$projectAddress = other.getProjectAddress();
        if (this$projectAddress == null ? other$projectAddress != null : !this$projectAddress.equals(other$projectAddress))
            return false;
        final Object this$overdueTime = this.getOverdueTime();
        final Object other$overdueTime = other.getOverdueTime();
        if (this$overdueTime == null ? other$overdueTime != null : !this$overdueTime.equals(other$overdueTime))
            return false;
        // Reached only when every one of the 42 comparisons above has matched.
        return true;
    }

    /**
     * Folds each field's hash into a running int, starting at 1 and multiplying by 59 before each
     * addition, with 43 standing in for null. It reads the same fields in the same order as
     * equals, so equal records always give equal hashes. Setters change these fields, so a record
     * changed after being put into a HashSet or used as a HashMap key gives a new hash and can no
     * longer be found there.
     */
    public int hashCode() {
        // The fixed multiplier. Changing it changes every hash value but not which records are
        // equal.
        final int PRIME = 59;
        // Starting at 1 rather than 0 means leading null fields still shift the result, so the
        // position of each field matters.
        int result = 1;
        final Object $sureStatus = this.getSureStatus();
        // Worked start: a null sureStatus gives 1*59+43 = 102, while TRUE gives 1*59+1231 = 1290
        // because Boolean.hashCode is 1231 for true and 1237 for false.
        result = result * PRIME + ($sureStatus == null ? 43 : $sureStatus.hashCode());
        final Object $operating = this.getOperating();
        // Integer.hashCode is the value itself. After a null sureStatus (102), an operating of 3
        // gives 102*59+3 = 6021, and a null operating gives 102*59+43 = 6061.
        result = result * PRIME + ($operating == null ? 43 : $operating.hashCode());
        final Object $gradeApplyType = this.getGradeApplyType();
        result = result * PRIME + ($gradeApplyType == null ? 43 : $gradeApplyType.hashCode());
        final Object $notice = this.getNotice();
        result = result * PRIME + ($notice == null ? 43 : $notice.hashCode());
        final Object $accuracy = this.getAccuracy();
        result = result * PRIME + ($accuracy == null ? 43 : $accuracy.hashCode());
        final Object $latitude = this.getLatitude();
        result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $maintainType = this.getMaintainType();
        result = result * PRIME + ($maintainType == null ? 43 : $maintainType.hashCode());
        final Object $elevatorId = this.getElevatorId();
        result = result * PRIME + ($elevatorId == null ? 43 : $elevatorId.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $securityId = this.getSecurityId();
        result = result * PRIME + ($securityId == null ? 43 : $securityId.hashCode());
        final Object $maintainUnitId = this.getMaintainUnitId();
        result = result * PRIME + ($maintainUnitId == null ? 43 : $maintainUnitId.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $result = this.getResult();
        // List.hashCode combines the row hashes in order, so row order changes the hash just as it
        // changes equality. An empty list hashes to 1 here, which differs from the 43 used for a
        // null list.
        result = result * PRIME + ($result == null ? 43 : $result.hashCode());
        final Object $ruleDate = this.getRuleDate();
        result = result * PRIME + ($ruleDate == null ? 43 : $ruleDate.hashCode());
        final Object $userDate = this.getUserDate();
        result = result * PRIME + ($userDate == null ? 43 : $userDate.hashCode());
        final Object $maintaintName = this.getMaintaintName();
        result = result * PRIME + ($maintaintName == null ? 43 : $maintaintName.hashCode());
        final Object $pName = this.getPName();
        result = result * PRIME + ($pName == null ? 43 : $pName.hashCode());
        final Object $pNameImg = this.getPNameImg();
        result = result * PRIME + ($pNameImg == null ? 43 : $pNameImg.hashCode());
        final Object $pNameMobile = this.getPNameMobile();
        result = result * PRIME + ($pNameMobile == null ? 43 : $pNameMobile.hashCode());
        final Object $sName = this.getSName();
        result = result * PRIME + ($sName == null ? 43 : $sName.hashCode());
        final Object $sNameImg = this.getSNameImg();
        result = result * PRIME + ($sNameImg == null ? 43 : $sNameImg.hashCode());
        final Object $code = this.getCode();
        result = result * PRIME + ($code == null ? 43 : $code.hashCode());
        final Object $address = this.getAddress();
        result = result * PRIME + ($address == null ? 43 : $address.hashCode());
        final Object $projectName = this.getProjectName();
        result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
        final Object $useName = this.getUseName();
        result = result * PRIME + ($useName == null ? 43 : $useName.hashCode());
        final Object $mUnitName = this.getMUnitName();
        result = result * PRIME + ($mUnitName == null ? 43 : $mUnitName.hashCode());
        final Object $useAddress = this.getUseAddress();
        result = result * PRIME + ($useAddress == null ? 43 : $useAddress.hashCode());
        final Object $seal = this.getSeal();
        result = result * PRIME + ($seal == null ? 43 : $seal.hashCode());
        final Object $elevator = this.getElevator();
        // Hashing the outer record also runs ElevatorBean.hashCode over every field of the nested
        // elevator.
        result = result * PRIME + ($elevator == null ? 43 : $elevator.hashCode());
        final Object $main = this.getMain();
        result = result * PRIME + ($main == null ? 43 : $main.hashCode());
        final Object $note = this.getNote();
        result = result * PRIME + ($note == null ? 43 : $note.hashCode());
        final Object $eType = this.getEType();
        result = result * PRIME + ($eType == null ? 43 : $eType.hashCode());
        final Object $pDate = this.getPDate();
        result = result * PRIME + ($pDate == null ? 43 : $pDate.hashCode());
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $innerCode = this.getInnerCode();
        result = result * PRIME + ($innerCode == null ? 43 : $innerCode.hashCode());
        final Object $note1 = this.getNote1();
        result = result * PRIME + ($note1 == null ? 43 : $note1.hashCode());
        final Object $projectAddress = this.getProjectAddress();
        result = result * PRIME + ($projectAddress == null ? 43 : $projectAddress.hashCode());
        final Object $overdueTime = this.getOverdueTime();
        result = result * PRIME + ($overdueTime == null ? 43 : $overdueTime.hashCode());
        // The repeated multiplications overflow int silently and wrap around, so the result may be
        // negative. That is acceptable, because the result only has to agree with equals.
        return result;
    }

    /**
     * Builds one line listing each field as name=value, in declaration order except that elevator
     * appears after seal. The result list prints its rows' own text inside brackets and the
     * elevator prints its full ElevatorBean text, so the output can be long.
     */
    public String toString() {
        // String concatenation turns a null field into the text null instead of throwing, so a
        // freshly built record with every field null still prints.
        return "MaintainStatisticsEntity(createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", id=" + this.getId() + ", maintainType=" + this.getMaintainType() + ", elevatorId=" + this.getElevatorId() + ", projectId=" + this.getProjectId() + ", userId=" + this.getUserId() + ", securityId=" + this.getSecurityId() + ", maintainUnitId=" + this.getMaintainUnitId() + ", status=" + this.getStatus() + ", result=" + this.getResult() + ", ruleDate=" + this.getRuleDate() + ", userDate=" + this.getUserDate() + ", sureStatus=" + this.getSureStatus() + ", operating=" + this.getOperating() + ", maintaintName=" + this.getMaintaintName() + ", gradeApplyType=" + this.getGradeApplyType() + ", notice=" + this.getNotice() + ", pName=" + this.getPName() + ", pNameImg=" + this.getPNameImg() + ", pNameMobile=" + this.getPNameMobile() + ", sName=" + this.getSName() + ", sNameImg=" + this.getSNameImg() + ", code=" + this.getCode() + ", address=" + this.getAddress() + ", projectName=" + this.getProjectName() + ", useName=" + this.getUseName() + ", mUnitName=" + this.getMUnitName() + ", useAddress=" + this.getUseAddress() + ", seal=" + this.getSeal() + ", elevator=" + this.getElevator() + ", main=" + this.getMain() + ", note=" + this.getNote() + ", eType=" + this.getEType() + ", pDate=" + this.getPDate() + ", accuracy=" + this.getAccuracy() + ", latitude=" + this.getLatitude() + ", number=" + this.getNumber() + ", innerCode=" + this.getInnerCode() + ", note1=" + this.getNote1() + ", projectAddress=" + this.getProjectAddress() + ", overdueTime=" + this.getOverdueTime() + ")";
    }

    @Data
    public static class ElevatorBean {
        /**
         * These share names with outer fields but are separate values; the outer equals reaches
         * them only through the elevator field.
         */
        private String createTime;
        private String updateTime;
        /**
         * id is compared like any other field, so two elevators with the same id but any other
         * difference are unequal.
         */
        private String id;
        private String deviceId;
        private String number;
        private String driveType;
        private String driveMode;
        private String variety;
        /**
         * model is Object while the neighbouring fields are String, so its comparison rests on
         * whatever runtime type is stored.
         */
        private Object model;
        private String manufacturingUnit;
        private String elevatorModel;
        /**
         * Double.equals compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, unlike
         * the == operator; hashCode follows the same rule.
         */
        private Double speed;
        private String annualIns;
        private String annualInsCode;
        private String useUnitId;
        private String maintenanceUnitId;
        private String maintenanceStaffId;
        private String projectId;
        private String innerCode;
        private String location;
        private String serialNumber;
        /**
         * Boxed Integer: null and 0 are distinct for equality and hashing.
         */
        private Integer ratedLoad;
        /**
         * Kept as a string, so "2" and "02" compare unequal even though they read as the same
         * number.
         */
        private String doorNumbers;
        private String annualInsUnit;
        /**
         * install is Object, so a value given as text in one record and as a number in another
         * makes the records unequal.
         */
        private Object install;
        private String securityId;
        /**
         * This run of Object fields up to note follows the same rule: each stored value's own
         * equals and hashCode decide how it compares.
         */
        private Object liftHeight;
        private Object nominalWidth;
        private Object slope;
        private Object nominalSpeed;
        private Object monitorRate;
        private Object sectionLength;
        private Object cylindersNum;
        private Object jackType;
        private Object note;
        /**
         * age is a string, compared by exact text rather than numeric value.
         */
        private String age;
        private String useSign;
        private String insReport;
        private String selfReport;
        /**
         * Object slots through others; when they hold collections, equality and hashing follow
         * those collections' own rules.
         */
        private Object maintenanceRecord;
        private Object serviceRecord;
        private Object emergencyDrills;
        private Object letters;
        private Object others;
        /**
         * Four Integer fields compared by exact value. null is separate from 0, so a record with
         * no value set never equals one holding 0.
         */
        private Integer halfMonthTime;
        private Integer quarterTime;
        private Integer halfYearTime;
        private Integer yearTime;
        private String license;
        /**
         * Unlike the outer class's Integer fields of the same names, these are Object, so they may
         * hold any type and are compared by that type's equals.
         */
        private Object accuracy;
        private Object latitude;
        /**
         * Object slot; if it holds another bean, equality depends on that bean having a
         * value-based equals.
         */
        private Object elevatorEndEntity;
        /**
         * Integer fields, part of the boxed group that equals checks before the strings.
         */
        private Integer ins;
        private Integer liability;
        /**
         * Three-state Boolean: null, true and false all count as different values.
         */
        private Boolean deactivate;
        /**
         * Object slot compared by its runtime type's equals.
         */
        private Object deactivateId;
        /**
         * Integer compared by value; null differs from 0.
         */
        private Integer renew;
        /**
         * Plain strings compared by exact text, each taking part in equality and hashing like the
         * ids.
         */
        private String projectName;
        private String customName;
        private String manufacturingUnitName;
        private Object installUnitName;
        private Object checkUser;
        /**
         * Integer fields, also in the boxed group compared first.
         */
        private Integer nextTime;
        private Integer lastTime;
        /**
         * type is Object, so its equality depends on the stored value's class.
         */
        private Object type;
        private String maintainUnitName;
        private Object maintainUnitPhone;
        private Object maintenanceStaff;
        private Object maintenanceStaffPhone;
        private String address;

        /**
         * Last field in equals, hashCode and toString; an Object whose stored type decides how it
         * compares.
         */
        private Object deviceNumber;

        /**
         * Same veto hook as the outer class: a subclass can override it to refuse equality with a
         * plain ElevatorBean.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ElevatorBean;
        }

        /**
         * Same scheme as the outer equals: identity, then type, then canEqual on the other side,
         * then a field-by-field null-safe comparison that stops at the first mismatch. The twelve
         * boxed fields, from speed to lastTime, are checked first, and the rest follow in
         * declaration order.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ElevatorBean)) return false;
            final ElevatorBean other = (ElevatorBean) o;
            if (!other.canEqual((Object) this)) return false;
            // Speed is the first field checked, so two elevators that differ only in speed are
            // rejected before any string is read.
            final Object this$speed = this.getSpeed();
            final Object other$speed = other.getSpeed();
            if (this$speed == null ? other$speed != null : !this$speed.equals(other$speed)) return false;
            final Object this$ratedLoad = this.getRatedLoad();
            final Object other$ratedLoad = other.getRatedLoad();
            if (this$ratedLoad == null ? other$ratedLoad != null : !this$ratedLoad.equals(other$ratedLoad))
                return false;
            final Object this$halfMonthTime = this.getHalfMonthTime();
            final Object other$halfMonthTime = other.getHalfMonthTime();
            if (this$halfMonthTime == null ? other$halfMonthTime != null : !this$halfMonthTime.equals(other$halfMonthTime))
                return false;
            final Object this$quarterTime = this.getQuarterTime();
            final Object other$quarterTime = other.getQuarterTime();
            if (this$quarterTime == null ? other$quarterTime != null : !this$quarterTime.equals(other$quarterTime))
                return false;
            final Object this$halfYearTime = this.getHalfYearTime();
            final Object other$halfYearTime = other.getHalfYearTime();
            if (this$halfYearTime == null ? other$halfYearTime != null : !this$halfYearTime.equals(other$halfYearTime))
                return false;
            final Object this$yearTime = this.getYearTime();
            final Object other$yearTime = other.getYearTime();
            if (this$yearTime == null ? other$yearTime != null : !this$yearTime.equals(other$yearTime)) return false;
            final Object this$ins = this.getIns();
            final Object other$ins = other.getIns();
            if (this$ins == null ? other$ins != null : !this$ins.equals(other$ins)) return false;
            final Object this$liability = this.getLiability();
            final Object other$liability = other.getLiability();
            if (this$liability == null ? other$liability != null : !this$liability.equals(other$liability))
                return false;
            final Object this$deactivate = this.getDeactivate();
            final Object other$deactivate = other.getDeactivate();
            if (this$deactivate == null ? other$deactivate != null : !this$deactivate.equals(other$deactivate))
                return false;
            final Object this$renew = this.getRenew();
            final Object other$renew = other.getRenew();
            if (this$renew == null ? other$renew != null : !this$renew.equals(other$renew)) return false;
            final Object this$nextTime = this.getNextTime();
            final Object other$nextTime = other.getNextTime();
            if (this$nextTime == null ? other$nextTime != null : !this$nextTime.equals(other$nextTime)) return false;
            final Object this$lastTime = this.getLastTime();
            final Object other$lastTime = other.getLastTime();
            if (this$lastTime == null ? other$lastTime != null : !this$lastTime.equals(other$lastTime)) return false;
            final Object this$createTime = this.getCreateTime();
            final Object other$createTime = other.getCreateTime();
            if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
                return false;
            final Object this$updateTime = this.getUpdateTime();
            final Object other$updateTime = other.getUpdateTime();
            if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
                return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$deviceId = this.getDeviceId();
            final Object other$deviceId = other.getDeviceId();
            if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) return false;
            final Object this$number = this.getNumber();
            final Object other$number = other.getNumber();
            if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
            final Object this$driveType = this.getDriveType();
            final Object other$driveType = other.getDriveType();
            if (this$driveType == null ? other$driveType != null : !this$driveType.equals(other$driveType))
                return false;
            final Object this$driveMode = this.getDriveMode();
            final Object other$driveMode = other.getDriveMode();
            if (this$driveMode == null ? other$driveMode != null : !this$driveMode.equals(other$driveMode))
                return false;
            final Object this$variety = this.getVariety();
            final Object other$variety = other.getVariety();
            if (this$variety == null ? other$variety != null : !this$variety.equals(other$variety)) return false;
            final Object this$model = this.getModel();
            final Object other$model = other.getModel();
            if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
            final Object this$manufacturingUnit = this.getManufacturingUnit();
            final Object other$manufacturingUnit = other.getManufacturingUnit();
            if (this$manufacturingUnit == null ? other$manufacturingUnit != null : !this$manufacturingUnit.equals(other$manufacturingUnit))
                return false;
            final Object this$elevatorModel = this.getElevatorModel();
            final Object other$elevatorModel = other.getElevatorModel();
            if (this$elevatorModel == null ? other$elevatorModel != null : !this$elevatorModel.equals(other$elevatorModel))
                return false;
            final Object this$annualIns = this.getAnnualIns();
            final Object other$annualIns = other.getAnnualIns();
            if (this$annualIns == null ? other$annualIns != null : !this$annualIns.equals(other$annualIns))
                return false;
            final Object this$annualInsCode = this.getAnnualInsCode();
            final Object other$annualInsCode = other.getAnnualInsCode();
            if (this$annualInsCode == null ? other$annualInsCode != null : !this$annualInsCode.equals(other$annualInsCode))
                return false;
            final Object this$useUnitId = this.getUseUnitId();
            final Object other$useUnitId = other.getUseUnitId();
            if (this$useUnitId == null ? other$useUnitId != null : !this$useUnitId.equals(other$useUnitId))
                return false;
            final Object this$maintenanceUnitId = this.getMaintenanceUnitId();
            final Object other$maintenanceUnitId = other.getMaintenanceUnitId();
            if (this$maintenanceUnitId == null ? other$maintenanceUnitId != null : !this$maintenanceUnitId.equals(other$maintenanceUnitId))
                return false;
            final Object this$maintenanceStaffId = this.getMaintenanceStaffId();
            final Object other$maintenanceStaffId = other.getMaintenanceStaffId();
            if (this$maintenanceStaffId == null ? other$maintenanceStaffId != null : !this$maintenanceStaffId.equals(other$maintenanceStaffId))
                return false;
            final Object this$projectId = this.getProjectId();
            final Object other$projectId = other.getProjectId();
            if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
                return false;
            final Object this$innerCode = this.getInnerCode();
            final Object other$innerCode = other.getInnerCode();
            if (this$innerCode == null ? other$innerCode != null : !this$innerCode.equals(other$innerCode))
                return false;
            final Object this$location = this.getLocation();
            final Object other$location = other.getLocation();
            if (this$location == null ? other$location != null : !this$location.equals(other$location))
                return false;
            final Object this$serialNumber = this.getSerialNumber();
            final Object other$serialNumber = other.getSerialNumber();
            if (this$serialNumber == null ? other$serialNumber != null : !this$serialNumber.equals(other$serialNumber))
                return false;
            final Object this$doorNumbers = this.getDoorNumbers();
            final Object other$doorNumbers = other.getDoorNumbers();
            if (this$doorNumbers == null ? other$doorNumbers != null : !this$doorNumbers.equals(other$doorNumbers))
                return false;
            final Object this$annualInsUnit = this.getAnnualInsUnit();
            final Object other$annualInsUnit = other.getAnnualInsUnit();
            if (this$annualInsUnit == null ? other$annualInsUnit != null : !this$annualInsUnit.equals(other$annualInsUnit))
                return false;
            final Object this$install = this.getInstall();
            final Object other$install = other.getInstall();
            if (this$install == null ? other$install != null : !this$install.equals(other$install)) return false;
            final Object this$securityId = this.getSecurityId();
            final Object other$securityId = other.getSecurityId();
            if (this$securityId == null ? other$securityId != null : !this$securityId.equals(other$securityId))
                return false;
            final Object this$liftHeight = this.getLiftHeight();
            final Object other$liftHeight = other.getLiftHeight();
            if (this$liftHeight == null ? other$liftHeight != null : !this$liftHeight.equals(other$liftHeight))
                return false;
            final Object this$nominalWidth = this.getNominalWidth();
            final Object other$nominalWidth = other.getNominalWidth();
            if (this$nominalWidth == null ? other$nominalWidth != null : !this$nominalWidth.equals(other$nominalWidth))
                return false;
            final Object this$slope = this.getSlope();
            final Object other$slope = other.getSlope();
            if (this$slope == null ? other$slope != null : !this$slope.equals(other$slope)) return false;
            final Object this$nominalSpeed = this.getNominalSpeed();
            final Object other$nominalSpeed = other.getNominalSpeed();
            if (this$nominalSpeed == null ? other$nominalSpeed != null : !this$nominalSpeed.equals(other$nominalSpeed))
                return false;
            final Object this$monitorRate = this.getMonitorRate();
            final Object other$monitorRate = other.getMonitorRate();
            if (this$monitorRate == null ? other$monitorRate != null : !this$monitorRate.equals(other$monitorRate))
                return false;
            final Object this$sectionLength = this.getSectionLength();
            final Object other$sectionLength = other.getSectionLength();
            if (this$sectionLength == null ? other$sectionLength != null : !this$sectionLength.equals(other$sectionLength))
                return false;
            final Object this$cylindersNum = this.getCylindersNum();
            final Object other$cylindersNum = other.getCylindersNum();
            if (this$cylindersNum == null ? other$cylindersNum != null : !this$cylindersNum.equals(other$cylindersNum))
                return false;
            final Object this$jackType = this.getJackType();
            final Object other$jackType = other.getJackType();
            if (this$jackType == null ? other$jackType != null : !this$jackType.equals(other$jackType)) return false;
            final Object this$note = this.getNote();
            final Object other$note = other.getNote();
            if (this$note == null ? other$note != null : !this$note.equals(other$note)) return false;
            final Object this$age = this.getAge();
            final Object other$age = other.getAge();
            if (this$age == null ? other$age != null : !this$age.equals(other$age)) return false;
            final Object this$useSign = this.getUseSign();
            final Object other$useSign = other.getUseSign();
            if (this$useSign == null ? other$useSign != null : !this$useSign.equals(other$useSign)) return false;
            final Object this$insReport = this.getInsReport();
            final Object other$insReport = other.getInsReport();
            if (this$insReport == null ? other$insReport != null : !this$insReport.equals(other$insReport))
                return false;
            final Object this$selfReport = this.getSelfReport();
            final Object other$selfReport = other.getSelfReport();
            if (this$selfReport == null ? other$selfReport != null : !this$selfReport.equals(other$selfReport))
                return false;
            final Object this$maintenanceRecord = this.getMaintenanceRecord();
            final Object other$maintenanceRecord = other.getMaintenanceRecord();
            if (this$maintenanceRecord == null ? other$maintenanceRecord != null : !this$maintenanceRecord.equals(other$maintenanceRecord))
                return false;
            final Object this$serviceRecord = this.getServiceRecord();
            final Object other$serviceRecord = other.getServiceRecord();
            if (this$serviceRecord == null ? other$serviceRecord != null : !this$serviceRecord.equals(other$serviceRecord))
                return false;
            final Object this$emergencyDrills = this.getEmergencyDrills();
            final Object other$emergencyDrills = other.getEmergencyDrills();
            if (this$emergencyDrills == null ? other$emergencyDrills != null : !this$emergencyDrills.equals(other$emergencyDrills))
                return false;
            final Object this$letters = this.getLetters();
            final Object other$letters = other.getLetters();
            if (this$letters == null ? other$letters != null : !this$letters.equals(other$letters)) return false;
            final Object this$others = this.getOthers();
            final Object other$others = other.getOthers();
            if (this$others == null ? other$others != null : !this$others.equals(other$others)) return false;
            final Object this$license = this.getLicense();
            final Object other$license = other.getLicense();
            if (this$license == null ? other$license != null : !this$license.equals(other$license)) return false;
            final Object this$accuracy = this.getAccuracy();
            final Object other$accuracy = other.getAccuracy();
            if (this$accuracy == null ? other$accuracy != null : !this$accuracy.equals(other$accuracy)) return false;
            final Object this$latitude = this.getLatitude();
            final Object other$latitude = other.getLatitude();
            if (this$latitude == null ? other$latitude != null : !this$latitude.equals(other$latitude)) return false;
            final Object this$elevatorEndEntity = this.getElevatorEndEntity();
            final Object other$elevatorEndEntity = other.getElevatorEndEntity();
            if (this$elevatorEndEntity == null ? other$elevatorEndEntity != null : !this$elevatorEndEntity.equals(other$elevatorEndEntity))
                return false;
            final Object this$deactivateId = this.getDeactivateId();
            final Object other$deactivateId = other.getDeactivateId();
            if (this$deactivateId == null ? other$deactivateId != null : !this$deactivateId.equals(other$deactivateId))
                return false;
            final Object this$projectName = this.getProjectName();
            final Object other$projectName = other.getProjectName();
            if (this$projectName == null ? other$projectName != null : !this$projectName.equals(other$projectName))
                return false;
            final Object this$customName = this.getCustomName();
            final Object other$customName = other.getCustomName();
            if (this$customName == null ? other$customName != null : !this$customName.equals(other$customName))
                return false;
            final Object this$manufacturingUnitName = this.getManufacturingUnitName();
            final Object other$manufacturingUnitName = other.getManufacturingUnitName();
            if (this$manufacturingUnitName == null ? other$manufacturingUnitName != null : !this$manufacturingUnitName.equals(other$manufacturingUnitName))
                return false;
            final Object this$installUnitName = this.getInstallUnitName();
            final Object other$installUnitName = other.getInstallUnitName();
            if (this$installUnitName == null ? other$installUnitName != null : !this$installUnitName.equals(other$installUnitName))
                return false;
            final Object this$checkUser = this.getCheckUser();
            final Object other$checkUser = other.getCheckUser();
            if (this$checkUser == null ? other$checkUser != null : !this$checkUser.equals(other$checkUser))
                return false;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$maintainUnitName = this.getMaintainUnitName();
            final Object other$maintainUnitName = other.getMaintainUnitName();
            if (this$maintainUnitName == null ? other$maintainUnitName != null : !this$maintainUnitName.equals(other$maintainUnitName))
                return false;
            final Object this$maintainUnitPhone = this.getMaintainUnitPhone();
            final Object other$maintainUnitPhone = other.getMaintainUnitPhone();
            if (this$maintainUnitPhone == null ? other$maintainUnitPhone != null : !this$maintainUnitPhone.equals(other$maintainUnitPhone))
                return false;
            final Object this$maintenanceStaff = this.getMaintenanceStaff();
            final Object other$maintenanceStaff = other.getMaintenanceStaff();
            if (this$maintenanceStaff == null ? other$maintenanceStaff != null : !this$maintenanceStaff.equals(other$maintenanceStaff))
                return false;
            final Object this$maintenanceStaffPhone = this.getMaintenanceStaffPhone();
            final Object other$maintenanceStaffPhone = other.getMaintenanceStaffPhone();
            if (this$maintenanceStaffPhone == null ? other$maintenanceStaffPhone != null : !this$maintenanceStaffPhone.equals(other$maintenanceStaffPhone))
                return false;
            final Object this$address = this.getAddress();
            final Object other$address = other.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
            final Object this$deviceNumber = this.getDeviceNumber();
            final Object other$deviceNumber = other.getDeviceNumber();
            if (this$deviceNumber == null ? other$deviceNumber != null : !this$deviceNumber.equals(other$deviceNumber))
                return false;
            // Reached only when every field pair has matched.
            return true;
        }

        /**
         * Same fold as the outer hashCode: start at 1, multiply by 59, and add each field's hash
         * or 43 for null, in the same order as equals so that equal elevators hash the same.
         * Mutating a field through its setter changes the hash, and with it the outer record's
         * hash.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $speed = this.getSpeed();
            // Double.hashCode folds the upper and lower 32 bits of the value's bit pattern. For a
            // speed of 1.0 that gives 1072693248, so the running value becomes 1*59+1072693248 =
            // 1072693307.
            result = result * PRIME + ($speed == null ? 43 : $speed.hashCode());
            final Object $ratedLoad = this.getRatedLoad();
            // Worked case: a null speed gives 102, and a ratedLoad of 1000 then gives 102*59+1000
            // = 7018.
            result = result * PRIME + ($ratedLoad == null ? 43 : $ratedLoad.hashCode());
            final Object $halfMonthTime = this.getHalfMonthTime();
            result = result * PRIME + ($halfMonthTime == null ? 43 : $halfMonthTime.hashCode());
            final Object $quarterTime = this.getQuarterTime();
            result = result * PRIME + ($quarterTime == null ? 43 : $quarterTime.hashCode());
            final Object $halfYearTime = this.getHalfYearTime();
            result = result * PRIME + ($halfYearTime == null ? 43 : $halfYearTime.hashCode());
            final Object $yearTime = this.getYearTime();
            result = result * PRIME + ($yearTime == null ? 43 : $yearTime.hashCode());
            final Object $ins = this.getIns();
            result = result * PRIME + ($ins == null ? 43 : $ins.hashCode());
            final Object $liability = this.getLiability();
            result = result * PRIME + ($liability == null ? 43 : $liability.hashCode());
            final Object $deactivate = this.getDeactivate();
            result = result * PRIME + ($deactivate == null ? 43 : $deactivate.hashCode());
            final Object $renew = this.getRenew();
            result = result * PRIME + ($renew == null ? 43 : $renew.hashCode());
            final Object $nextTime = this.getNextTime();
            result = result * PRIME + ($nextTime == null ? 43 : $nextTime.hashCode());
            final Object $lastTime = this.getLastTime();
            result = result * PRIME + ($lastTime == null ? 43 : $lastTime.hashCode());
            final Object $createTime = this.getCreateTime();
            result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
            final Object $updateTime = this.getUpdateTime();
            result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $deviceId = this.getDeviceId();
            result = result * PRIME + ($deviceId == null ? 43 : $deviceId.hashCode());
            final Object $number = this.getNumber();
            result = result * PRIME + ($number == null ? 43 : $number.hashCode());
            final Object $driveType = this.getDriveType();
            result = result * PRIME + ($driveType == null ? 43 : $driveType.hashCode());
            final Object $driveMode = this.getDriveMode();
            result = result * PRIME + ($driveMode == null ? 43 : $driveMode.hashCode());
            final Object $variety = this.getVariety();
            result = result * PRIME + ($variety == null ? 43 : $variety.hashCode());
            final Object $model = this.getModel();
            result = result * PRIME + ($model == null ? 43 : $model.hashCode());
            final Object $manufacturingUnit = this.getManufacturingUnit();
            result = result * PRIME + ($manufacturingUnit == null ? 43 : $manufacturingUnit.hashCode());
            final Object $elevatorModel = this.getElevatorModel();
            result = result * PRIME + ($elevatorModel == null ? 43 : $elevatorModel.hashCode());
            final Object $annualIns = this.getAnnualIns();
            result = result * PRIME + ($annualIns == null ? 43 : $annualIns.hashCode());
            final Object $annualInsCode = this.getAnnualInsCode();
            result = result * PRIME + ($annualInsCode == null ? 43 : $annualInsCode.hashCode());
            final Object $useUnitId = this.getUseUnitId();
            result = result * PRIME + ($useUnitId == null ? 43 : $useUnitId.hashCode());
            final Object $maintenanceUnitId = this.getMaintenanceUnitId();
            result = result * PRIME + ($maintenanceUnitId == null ? 43 : $maintenanceUnitId.hashCode());
            final Object $maintenanceStaffId = this.getMaintenanceStaffId();
            result = result * PRIME + ($maintenanceStaffId == null ? 43 : $maintenanceStaffId.hashCode());
            final Object $projectId = this.getProjectId();
            result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
            final Object $innerCode = this.getInnerCode();
            result = result * PRIME + ($innerCode == null ? 43 : $innerCode.hashCode());
            final Object $location = this.getLocation();
            result = result * PRIME + ($location == null ? 43 : $location.hashCode());
            final Object $serialNumber = this.getSerialNumber();
            result = result * PRIME + ($serialNumber == null ? 43 : $serialNumber.hashCode());
            final Object $doorNumbers = this.getDoorNumbers();
            result = result * PRIME + ($doorNumbers == null ? 43 : $doorNumbers.hashCode());
            final Object $annualInsUnit = this.getAnnualInsUnit();
            result = result * PRIME + ($annualInsUnit == null ? 43 : $annualInsUnit.hashCode());
            final Object $install = this.getInstall();
            result = result * PRIME + ($install == null ? 43 : $install.hashCode());
            final Object $securityId = this.getSecurityId();
            result = result * PRIME + ($securityId == null ? 43 : $securityId.hashCode());
            final Object $liftHeight = this.getLiftHeight();
            result = result * PRIME + ($liftHeight == null ? 43 : $liftHeight.hashCode());
            final Object $nominalWidth = this.getNominalWidth();
            result = result * PRIME + ($nominalWidth == null ? 43 : $nominalWidth.hashCode());
            final Object $slope = this.getSlope();
            result = result * PRIME + ($slope == null ? 43 : $slope.hashCode());
            final Object $nominalSpeed = this.getNominalSpeed();
            result = result * PRIME + ($nominalSpeed == null ? 43 : $nominalSpeed.hashCode());
            final Object $monitorRate = this.getMonitorRate();
            result = result * PRIME + ($monitorRate == null ? 43 : $monitorRate.hashCode());
            final Object $sectionLength = this.getSectionLength();
            result = result * PRIME + ($sectionLength == null ? 43 : $sectionLength.hashCode());
            final Object $cylindersNum = this.getCylindersNum();
            result = result * PRIME + ($cylindersNum == null ? 43 : $cylindersNum.hashCode());
            final Object $jackType = this.getJackType();
            result = result * PRIME + ($jackType == null ? 43 : $jackType.hashCode());
            final Object $note = this.getNote();
            result = result * PRIME + ($note == null ? 43 : $note.hashCode());
            final Object $age = this.getAge();
            result = result * PRIME + ($age == null ? 43 : $age.hashCode());
            final Object $useSign = this.getUseSign();
            result = result * PRIME + ($useSign == null ? 43 : $useSign.hashCode());
            final Object $insReport = this.getInsReport();
            result = result * PRIME + ($insReport == null ? 43 : $insReport.hashCode());
            final Object $selfReport = this.getSelfReport();
            result = result * PRIME + ($selfReport == null ? 43 : $selfReport.hashCode());
            final Object $maintenanceRecord = this.getMaintenanceRecord();
            result = result * PRIME + ($maintenanceRecord == null ? 43 : $maintenanceRecord.hashCode());
            final Object $serviceRecord = this.getServiceRecord();
            result = result * PRIME + ($serviceRecord == null ? 43 : $serviceRecord.hashCode());
            final Object $emergencyDrills = this.getEmergencyDrills();
            result = result * PRIME + ($emergencyDrills == null ? 43 : $emergencyDrills.hashCode());
            final Object $letters = this.getLetters();
            result = result * PRIME + ($letters == null ? 43 : $letters.hashCode());
            final Object $others = this.getOthers();
            result = result * PRIME + ($others == null ? 43 : $others.hashCode());
            final Object $license = this.getLicense();
            result = result * PRIME + ($license == null ? 43 : $license.hashCode());
            final Object $accuracy = this.getAccuracy();
            result = result * PRIME + ($accuracy == null ? 43 : $accuracy.hashCode());
            final Object $latitude = this.getLatitude();
            result = result * PRIME + ($latitude == null ? 43 : $latitude.hashCode());
            final Object $elevatorEndEntity = this.getElevatorEndEntity();
            result = result * PRIME + ($elevatorEndEntity == null ? 43 : $elevatorEndEntity.hashCode());
            final Object $deactivateId = this.getDeactivateId();
            result = result * PRIME + ($deactivateId == null ? 43 : $deactivateId.hashCode());
            final Object $projectName = this.getProjectName();
            result = result * PRIME + ($projectName == null ? 43 : $projectName.hashCode());
            final Object $customName = this.getCustomName();
            result = result * PRIME + ($customName == null ? 43 : $customName.hashCode());
            final Object $manufacturingUnitName = this.getManufacturingUnitName();
            result = result * PRIME + ($manufacturingUnitName == null ? 43 : $manufacturingUnitName.hashCode());
            final Object $installUnitName = this.getInstallUnitName();
            result = result * PRIME + ($installUnitName == null ? 43 : $installUnitName.hashCode());
            final Object $checkUser = this.getCheckUser();
            result = result * PRIME + ($checkUser == null ? 43 : $checkUser.hashCode());
            final Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $maintainUnitName = this.getMaintainUnitName();
            result = result * PRIME + ($maintainUnitName == null ? 43 : $maintainUnitName.hashCode());
            final Object $maintainUnitPhone = this.getMaintainUnitPhone();
            result = result * PRIME + ($maintainUnitPhone == null ? 43 : $maintainUnitPhone.hashCode());
            final Object $maintenanceStaff = this.getMaintenanceStaff();
            result = result * PRIME + ($maintenanceStaff == null ? 43 : $maintenanceStaff.hashCode());
            final Object $maintenanceStaffPhone = this.getMaintenanceStaffPhone();
            result = result * PRIME + ($maintenanceStaffPhone == null ? 43 : $maintenanceStaffPhone.hashCode());
            final Object $address = this.getAddress();
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            final Object $deviceNumber = this.getDeviceNumber();
            result = result * PRIME + ($deviceNumber == null ? 43 : $deviceNumber.hashCode());
            // The result may be negative after int overflow; only agreement with equals matters.
            return result;
        }

        /**
         * Lists every field as name=value in declaration order, prefixed with the outer class
         * name; null fields print as null.
         */
        public String toString() {
            return "MaintainStatisticsEntity.ElevatorBean(createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", id=" + this.getId() + ", deviceId=" + this.getDeviceId() + ", number=" + this.getNumber() + ", driveType=" + this.getDriveType() + ", driveMode=" + this.getDriveMode() + ", variety=" + this.getVariety() + ", model=" + this.getModel() + ", manufacturingUnit=" + this.getManufacturingUnit() + ", elevatorModel=" + this.getElevatorModel() + ", speed=" + this.getSpeed() + ", annualIns=" + this.getAnnualIns() + ", annualInsCode=" + this.getAnnualInsCode() + ", useUnitId=" + this.getUseUnitId() + ", maintenanceUnitId=" + this.getMaintenanceUnitId() + ", maintenanceStaffId=" + this.getMaintenanceStaffId() + ", projectId=" + this.getProjectId() + ", innerCode=" + this.getInnerCode() + ", location=" + this.getLocation() + ", serialNumber=" + this.getSerialNumber() + ", ratedLoad=" + this.getRatedLoad() + ", doorNumbers=" + this.getDoorNumbers() + ", annualInsUnit=" + this.getAnnualInsUnit() + ", install=" + this.getInstall() + ", securityId=" + this.getSecurityId() + ", liftHeight=" + this.getLiftHeight() + ", nominalWidth=" + this.getNominalWidth() + ", slope=" + this.getSlope() + ", nominalSpeed=" + this.getNominalSpeed() + ", monitorRate=" + this.getMonitorRate() + ", sectionLength=" + this.getSectionLength() + ", cylindersNum=" + this.getCylindersNum() + ", jackType=" + this.getJackType() + ", note=" + this.getNote() + ", age=" + this.getAge() + ", useSign=" + this.getUseSign() + ", insReport=" + this.getInsReport() + ", selfReport=" + this.getSelfReport() + ", maintenanceRecord=" + this.getMaintenanceRecord() + ", serviceRecord=" + this.getServiceRecord() + ", emergencyDrills=" + this.getEmergencyDrills() + ", letters=" + this.getLetters() + ", others=" + this.getOthers() + ", halfMonthTime=" + this.getHalfMonthTime() + ", quarterTime=" + this.getQuarterTime() + ", halfYearTime=" + this.getHalfYearTime() + ", yearTime=" + this.getYearTime() + ", license=" + this.getLicense() + ", accuracy=" + this.getAccuracy() + ", latitude=" + this.getLatitude() + ", elevatorEndEntity=" + this.getElevatorEndEntity() + ", ins=" + this.getIns() + ", liability=" + this.getLiability() + ", deactivate=" + this.getDeactivate() + ", deactivateId=" + this.getDeactivateId() + ", renew=" + this.getRenew() + ", projectName=" + this.getProjectName() + ", customName=" + this.getCustomName() + ", manufacturingUnitName=" + this.getManufacturingUnitName() + ", installUnitName=" + this.getInstallUnitName() + ", checkUser=" + this.getCheckUser() + ", nextTime=" + this.getNextTime() + ", lastTime=" + this.getLastTime() + ", type=" + this.getType() + ", maintainUnitName=" + this.getMaintainUnitName() + ", maintainUnitPhone=" + this.getMaintainUnitPhone() + ", maintenanceStaff=" + this.getMaintenanceStaff() + ", maintenanceStaffPhone=" + this.getMaintenanceStaffPhone() + ", address=" + this.getAddress() + ", deviceNumber=" + this.getDeviceNumber() + ")";
        }
    }

    /**
     * Nested static type for each row of the outer result list. It has eight fields and the same
     * accessor, equality, hashing and text pattern as the other two classes.
     */
    @Data
    public static class ResultBean {
        /**
         * Boxed Integer checked first in equals, so rows with different ids are rejected before
         * any string is compared.
         */
        private Integer id;
        /**
         * Strings compared by exact text; an empty string differs from null.
         */
        private String attribute;
        private String claim;
        /**
         * Three-state Boolean compared second, with null distinct from false.
         */
        private Boolean important;
        /**
         * A row-level string; the outer class's result field is the list that holds these rows,
         * not this value.
         */
        private String result;
        /**
         * Three Object slots whose runtime types decide equality, hashing and printing.
         */
        private Object type;
        private Object remark;
        private Object unit;

        /**
         * Veto hook letting a subclass refuse equality with a plain ResultBean.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ResultBean;
        }

        /**
         * Identity, then type, then canEqual, then all eight fields null-safely: id and important
         * first, then attribute, claim, result, type, remark and unit. This is the method
         * List.equals calls for each pair of rows when two outer records are compared.
         */
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof ResultBean)) return false;
            final ResultBean other = (ResultBean) o;
            // Asks the other row whether it accepts this one, so a subclass row can refuse to
            // match.
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$important = this.getImportant();
            final Object other$important = other.getImportant();
            if (this$important == null ? other$important != null : !this$important.equals(other$important))
                return false;
            final Object this$attribute = this.getAttribute();
            final Object other$attribute = other.getAttribute();
            if (this$attribute == null ? other$attribute != null : !this$attribute.equals(other$attribute))
                return false;
            final Object this$claim = this.getClaim();
            final Object other$claim = other.getClaim();
            if (this$claim == null ? other$claim != null : !this$claim.equals(other$claim)) return false;
            final Object this$result = this.getResult();
            final Object other$result = other.getResult();
            if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$remark = this.getRemark();
            final Object other$remark = other.getRemark();
            if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
            final Object this$unit = this.getUnit();
            final Object other$unit = other.getUnit();
            if (this$unit == null ? other$unit != null : !this$unit.equals(other$unit)) return false;
            return true;
        }

        /**
         * Folds the eight fields in the same order as equals, so equal rows give equal hashes and
         * the outer list hash stays consistent with list equality.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            // Worked case: an id of 5 gives 1*59+5 = 64. An important of TRUE then gives
            // 64*59+1231 = 5007, and a null attribute after that gives 5007*59+43 = 295456.
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $important = this.getImportant();
            result = result * PRIME + ($important == null ? 43 : $important.hashCode());
            final Object $attribute = this.getAttribute();
            result = result * PRIME + ($attribute == null ? 43 : $attribute.hashCode());
            final Object $claim = this.getClaim();
            result = result * PRIME + ($claim == null ? 43 : $claim.hashCode());
            final Object $result = this.getResult();
            result = result * PRIME + ($result == null ? 43 : $result.hashCode());
            final Object $type = this.getType();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $remark = this.getRemark();
            result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
            final Object $unit = this.getUnit();
            result = result * PRIME + ($unit == null ? 43 : $unit.hashCode());
            // Each row's hash feeds into the List.hashCode of the outer result field.
            return result;
        }

        /**
         * Prints all eight fields as name=value in declaration order, prefixed with the outer
         * class name; this is the text each row shows inside the outer toString's list brackets.
         */
        public String toString() {
            return "MaintainStatisticsEntity.ResultBean(id=" + this.getId() + ", attribute=" + this.getAttribute() + ", claim=" + this.getClaim() + ", important=" + this.getImportant() + ", result=" + this.getResult() + ", type=" + this.getType() + ", remark=" + this.getRemark() + ", unit=" + this.getUnit() + ")";
        }
    }
}
