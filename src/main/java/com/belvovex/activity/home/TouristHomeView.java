package com.belvovex.activity.home;

import com.belvovex.base.BaseView;

/**
 * 说明 : 游客主页
 */
public interface TouristHomeView extends BaseView {
}
