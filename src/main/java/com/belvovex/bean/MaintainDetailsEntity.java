package com.belvovex.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belvovex.common.Constant;
import com.belvovex.util.StringUtil;

import lombok.Data;

@Data
public class MaintainDetailsEntity implements MultiItemEntity {

    private Integer id;
    private String attribute;
    private String claim;
    private Boolean important;
    private String result;
    private String type;
    private String remark;
    private String unit;

    // Maps the item's type code to the list layout used to show it
    @Override
    public int getItemType() {
        // A null or empty type gets the same ELEVATOR_NORMAL_TYPE layout as any unknown code.
        if (StringUtil.isEmpty(type)) {
            return Constant.ELEVATOR_NORMAL_TYPE;
        } else if ("6".equals(type)) {
            return Constant.ELEVATOR_NORMAL_ONE;
        } else if ("5".equals(type) || "0".equals(type)) {
            // Codes match only as exact strings, so "05" or " 5" falls through to ELEVATOR_NORMAL_TYPE.
            return Constant.ELEVATOR_NORMAL_TWO;
        } else if ("2".equals(type) || "1".equals(type) || "3".equals(type)) {
            return Constant.ELEVATOR_NORMAL_THERE;
        } else {
            return Constant.ELEVATOR_NORMAL_TYPE;
        }
    }
}
