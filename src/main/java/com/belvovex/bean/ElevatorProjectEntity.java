/*
 * Data bean for one project entry with an icon, title, count, color and type, all set through the
 * constructor.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class ElevatorProjectEntity {
    private int icon;
    private String title;
    private int count;
    private int color;

    private String type;

    /**
     * Because this constructor is declared, Lombok adds no no-arg constructor.
     */
    public ElevatorProjectEntity(int icon, String title, int count, int color, String type) {
        this.icon = icon;
        this.title = title;
        this.count = count;
        this.color = color;
        this.type = type;
    }
}
