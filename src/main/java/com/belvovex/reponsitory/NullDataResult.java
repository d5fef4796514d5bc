/*
 * Response envelope whose data is a plain string; code 200 means success.
 */
package com.belvovex.reponsitory;

import lombok.Data;

@Data
public class NullDataResult {
    private String msg;
    private int code;
    private String data;

    public boolean isCodeOk(){
        return code == 200;
    }
}
