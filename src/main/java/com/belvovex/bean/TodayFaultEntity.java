/*
 * Fault record with nested node-type entries; Lombok supplies accessors and equality.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class TodayFaultEntity {
    private String number;
    private String companyName;
    private String createTime;
    private int faultType;
    private int faultStatus;
    /**
     * Stays null until set; nothing here initializes it.
     */
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private String nodeType;
    }
}
