/*
 * Lombok data holder for one camera video feed, linked to a project and an elevator.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class VideoMonitorEntity {
    private String id;
    private String projectId;
    private String elevatorId;
    private String videoUrl;
    private String projectName;
    private String innerCode;
    private String cameraNumber;
}
