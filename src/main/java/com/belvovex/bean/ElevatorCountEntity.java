/*
 * Lombok data bean carrying elevator count totals; the boxed Integer fields stay null when unset
 * instead of defaulting to 0.
 */
package com.belvovex.bean;

import lombok.Data;

//电梯统计
@Data
public class ElevatorCountEntity {
    private Integer count;

    private Integer oneProject;
    private Integer twoProject;
    private Integer threeProject;
    private Integer fourProject;

    private Integer networking;//联网总数
    private Integer complex;//综合评分
    private Integer duty;//月职能检测

}
