package com.belvovex.activity.scan;

import com.belvovex.base.BaseView;
import com.belvovex.bean.ElevatorInfoEntity;

/**
 * Callbacks for the elevator info lookup and the QR code number lookup.
 */
public interface ScanSearchView extends BaseView {
    /**
     * 返回获取到的电梯基础信息
     *
     * @param responseEntity 获取到的电梯基础信息实体类
     */
    void onInfoResponse(ElevatorInfoEntity responseEntity);

    /**
     * 返回获取到的电梯编号
     *
     * @param number 电梯编号
     */
    void onNumResponse(String number);
}
