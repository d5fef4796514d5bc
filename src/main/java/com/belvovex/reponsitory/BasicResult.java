/*
 * Lombok's @Getter generates getCode, getMsg and getData; isCodeOk and getResult are the
 * CheckResponse view of the same fields, with success meaning a code of exactly 200.
 */
package com.belvovex.reponsitory;

import lombok.Getter;

/**
 * 通用返回体：{code, msg, data}，code 为 200 时代表成功，结果即 data
 */
@Getter
public class BasicResult<T> implements CheckResponse<T> {
    private int code;
    private String msg;
    private T data;

    @Override
    public boolean isCodeOk() {
        return code == 200;
    }

    @Override
    public T getResult() {
        // Returns data as is, which may be null even when the code is 200.
        return data;
    }
}
