/*
 * Lombok @Data supplies the accessors, and the boxed Integer and Boolean fields stay null until
 * they are set.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MaintainInfoEntity  {

    private String id;
    private String number;
    private Integer driveMode;
    private Boolean deactivate;
    private Integer gradeApplyType;




}
