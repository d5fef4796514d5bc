/*
 * Unchecked exception that carries the numeric code from a response body alongside its message, so
 * callers can branch on getCode.
 */
package com.belvovex.reponsitory;

/**
 * 业务异常：返回体 code 不为 200 时抛出，message 为后台返回的 msg
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
