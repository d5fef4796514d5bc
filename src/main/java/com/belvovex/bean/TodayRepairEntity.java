/*
 * Repair record holder; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class TodayRepairEntity {

    private String number;
    private String maintainName;
    private String repairUser;
    private String phone;
    private String status;
}
