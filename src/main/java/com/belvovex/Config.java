/*
 * Returns the backend and EZVIZ Open Platform base URLs from string resources through the global
 * application instance, so MineApplication.onCreate must have run first.
 */
package com.belvovex;

/**
 * 服务器地址配置，取自 res/values/config.xml
 */
public class Config {

    /**
     * 后台接口地址
     */
    public static String getUrl() {
        return MineApplication.getApplication().getString(R.string.server_url);
    }

    /**
     * 萤石开放平台接口地址
     */
    public static String getEzUrl() {
        return MineApplication.getApplication().getString(R.string.ez_open_url);
    }
}
