/*
 * Lombok @Data bean that the explicit no-argument constructor creates with the field defaults
 * below.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class RealPlaySquareInfo {
    public RealPlaySquareInfo(){
    }
    private int squareId;
    private String coverUrl=null;
    private String deviceSerial=null;
    /**
     * Starts at channel 1, not 0.
     */
    private int channelNo=1;
    private String cameraName=null;
    private int soundType=0;
}
