/*
 * Carries five work-order counts by category as plain ints with hand-written getters and setters;
 * each count stays zero until its setter is called.
 */
package com.belvovex.bean;

/**
 * @Description 工单数据统计
 */
public class DataStatisticsEntity {

    /**
     * fault : 0
     * normal : 0
     * things : 0
     * language : 0
     * video : 0
     */

    private int fault;//故障单
    private int normal;//按月检修
    private int things;//三定
    private int language;//语音
    private int video;//视频

    /**
     * Getters return the stored count unchanged; nothing computes a total or validates values, so
     * negative counts pass through.
     */
    public int getFault() {
        return fault;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public int getNormal() {
        return normal;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public int getThings() {
        return things;
    }

    public void setThings(int things) {
        this.things = things;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }
}
