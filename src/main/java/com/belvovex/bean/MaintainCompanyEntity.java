/*
 * Lombok data holder pairing a company id and name with an elevatorNum string.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MaintainCompanyEntity {

    private String companyId;
    private String companyName;
    private String elevatorNum;
}
