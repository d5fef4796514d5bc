/*
 * Returns a new random UUID on every call, so the same device gets a different id each time unless
 * the caller stores the first one.
 */
package com.belvovex.util;

import java.util.UUID;

/**
 * 设备标识工具
 */
public class DeviceUtil {

    /**
     * 生成一个随机 UUID 作为设备 id（由调用方保存）
     */
    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
