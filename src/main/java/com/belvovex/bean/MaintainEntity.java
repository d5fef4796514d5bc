/*
 * Data holder whose getters, setters, equals, hashCode and toString come from Lombok's @Data.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class MaintainEntity {

    private String elevatorId;
    private String number;
    private String id;
    private String type;
    private List<MaintainDetailsEntity> details;




}
