/*
 * Plain Lombok data holder for a safety officer's identity and mobile.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class SafetyOfficerEntity {
    private String id;
    private String username;
    private String realName;
    private String mobile;
}
