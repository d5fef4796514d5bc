/*
 * Lombok data bean pairing a project name with a num String.
 */
package com.belvovex.bean;

import lombok.Data;

/**
 * 电梯项目详细
 */
@Data
public class ElevatorProjectDetailsEntity {
    private String projectName;
    private String num;
}
