/*
 * Complaint record holder whose accessors, equals, hashCode and toString Lombok generates.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class TodayComplaintEntity {

    private String number;
    private String maintainName;
    private String complaintUser;
    private String phone;
    private String content;
}
