/*
 * Trip record holding nested entries of type, user id and stamp.
 */
package com.belvovex.bean;

import java.util.List;

import lombok.Data;

@Data
public class TodayTripEntity {
    /**
     * Lombok names this field's accessors getENum and setENum.
     */
    private String eNum;
    private String companyName;
    private String createTime;
    private List<ResultEntity> result;

    @Data
    public static class ResultEntity {
        private String type;
        private String userId;
        private String stamp;
    }
}
