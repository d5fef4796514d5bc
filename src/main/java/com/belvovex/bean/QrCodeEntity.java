/*
 * Lombok @Data bean carrying a message and a success flag.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class QrCodeEntity {

    private String msg;
    private boolean success;
}
