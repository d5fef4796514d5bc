/*
 * One input entry: a key/value pair with a unit, a dialog type and required/enabled flags, all set
 * through the constructor.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class ElevatorEnter {
    private boolean isMustInput;

    private String key;
    private String value;

    private int dialogType;
    private boolean isEnable;
    private String unit;

    /**
     * Unit comes before dialogType here, unlike the field order, so callers must pass arguments in
     * this sequence.
     */
    public ElevatorEnter(boolean isMustInput,String key, String value,String unit, int dialogType, boolean isEnable) {
        this.isMustInput=isMustInput;
        this.key = key;
        this.value = value;
        this.dialogType = dialogType;
        this.isEnable = isEnable;
        this.unit = unit;
    }
}
