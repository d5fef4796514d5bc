/*
 * Twelve int counters that Gson fills from a JSON object whose keys are the strings "1" through
 * "12"; Lombok generates getters and setters.
 */
package com.belvovex.bean;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

/**
 * Fault counts keyed by month number (1-12).
 */
@Getter
@Setter
public class FaultStatisticsEntity {

    @SerializedName("1")
    private int _$1;
    @SerializedName("2")
    private int _$2;
    @SerializedName("3")
    private int _$3;
    @SerializedName("4")
    private int _$4;
    @SerializedName("5")
    private int _$5;
    @SerializedName("6")
    private int _$6;
    @SerializedName("7")
    private int _$7;
    @SerializedName("8")
    private int _$8;
    @SerializedName("9")
    private int _$9;
    @SerializedName("10")
    private int _$10;
    @SerializedName("11")
    private int _$11;
    @SerializedName("12")
    private int _$12;
}
