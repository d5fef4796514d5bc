// 替身：百度地图 SDK 的 com.baidu.mapapi.CoordType（百度地图/定位 SDK 不在可用的仓库中）。
package com.baidu.mapapi;

/**
 * 坐标类型。替身不做坐标转换，只保留调用方用到的常量。
 */
public enum CoordType {
    BD09LL
}
