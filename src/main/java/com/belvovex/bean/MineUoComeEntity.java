/*
 * Holds a flat record of mostly string fields, with some boolean, integer and untyped ones;
 * Lombok's @Data generates getters, setters, equals, hashCode and toString, and time and date
 * values stay unparsed strings.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class MineUoComeEntity {
	private String createTime;
	private String updateTime;
	private String id;
	private String maintainType;
	private String elevatorId;
	private String projectId;
	private String userId;
	private String securityId;
	private String maintainUnitId;
	private String status;
	/**
	 * Typed as Object, like maintaintName and mStatus, so any value can be stored here and callers
	 * must cast on reading.
	 */
	private Object result;
	private String ruleDate;
	private String userDate;
	private Boolean sureStatus;
	private Integer operating;
	private Object maintaintName;
	private Integer gradeApplyType;
	private Boolean notice;
	private String projectName;
	private String customName;
	private String startTime;
	private String endTime;
	private String execStatus;
	private String num;
	private String innerCode;
	private String useD;
	private Object mStatus;
	private String projectAddress;
}
