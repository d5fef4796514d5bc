/*
 * Lombok generates the accessors and a constructor that takes icon, title, value and color in that
 * order.
 */
package com.belvovex.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MaintainPersonEntity {

    private int icon;
    private String title;
    private String value;
    private int color;

}
