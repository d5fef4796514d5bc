/*
 * Error body with status, error and message, with accessors generated by Lombok.
 */
package com.belvovex.reponsitory;

import lombok.Data;

@Data
public class HttpsException {
    private int status;
    private String error;
    private String message;
}
