/*
 * Carries the same five fields as MaintainEntity, and Lombok generates its accessors, equals and
 * toString.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class MaintainSubmitParams {
    private String elevatorId;
    private String number;
    private String id;
    private String type;
    private List<MaintainDetailsEntity> details;




}
