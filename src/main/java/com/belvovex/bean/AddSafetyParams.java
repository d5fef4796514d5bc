/*
 * Carries a company id, phone and real name as unchecked, nullable strings.
 */
package com.belvovex.bean;

import lombok.Data;

@Data
public class AddSafetyParams {

    /**
     * 单位id
     */
    private String companyId;

    /**
     * 电话
     */
    private String phone;

    /**
     * 姓名
     */
    private String realName;
}
