/*
 * Plain data holder for a record with an id, an sDate string and a nested ElevatorBean of four
 * strings; Lombok @Data generates the accessors.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class ElevatorRepairEntity {

    private String id;
    private String sDate;
    private ElevatorBean elevator;

    @Data
    public static class ElevatorBean {
        private String innerCode;
        private String number;
        private String projectName;
        private String customName;
    }
}
