/*
 * Lombok @Data holder for ids, codes, titles and a URL string; its boxed Integer fields start as
 * null, not zero.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MaintainJsonEntity {

    private Integer id;
    private String driveModelTitle;
    private Integer driveMode;
    private String type;
    private String typeTitle;
    private String urlJson;
    private Integer gradeApplyType;



}
