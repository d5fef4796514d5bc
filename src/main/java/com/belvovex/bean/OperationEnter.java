/*
 * Holds a key, value, unit and must-input flag, all set through one constructor, with Lombok
 * accessors.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class OperationEnter {
    private String key;
    private String value;
    private boolean isMustInput;
    private String unit;

    /**
     * The argument order puts unit before isMustInput, unlike the field order, so check positions
     * at call sites.
     */
    public OperationEnter(String key,  String value,String unit,boolean isMustInput) {
        this.key = key;
        this.value = value;
        this.isMustInput = isMustInput;
        this.unit = unit;
    }
}
