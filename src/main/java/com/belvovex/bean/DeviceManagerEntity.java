/*
 * Data holder for one device; Lombok @Data generates accessors, equals, hashCode and toString for
 * all fields.
 */
package com.belvovex.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * 设备管理实体
 */
@Data
public class DeviceManagerEntity {
    private String numbering;
    private String deviceName;
    private Integer deviceType;
    private String projectName;
    private String innerCode;
    private String elevatorNumber;
    private String sip;

    @Data
    public static class MapBean {

        /**
         * Gson binds this field to the JSON key named here instead of to the field name.
         */
        @SerializedName("2c918085782c51cf01782e6bfb1e015a")
        private String _$2c918085782c51cf01782e6bfb1e015a;

    }
}
