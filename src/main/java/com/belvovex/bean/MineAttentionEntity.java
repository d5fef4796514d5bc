/*
 * Lombok @Data holder of three strings; each field stays null until its setter runs.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MineAttentionEntity {
    private String number;
    private String projectAddress;
    private String maintainCompany;


}
