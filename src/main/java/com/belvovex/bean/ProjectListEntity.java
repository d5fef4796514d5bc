/*
 * Lombok @Data bean holding a project's id, name and useUnitId.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class ProjectListEntity {

    private String id;
    private String projectName;
    private String useUnitId;
}
