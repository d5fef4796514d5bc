/*
 * Integer message codes for playback: UI update, automatic start and preview start, each with its
 * own value.
 */
package com.belvovex.common;

/**
 * 播放相关的消息代码
 */
public class VideoPlayCode {
    public static final int MSG_PLAY_UI_UPDATE = 200;   // 播放UI更新
    public static final int MSG_AUTO_START_PLAY = 202;  // 自动开始播放
    public static final int MSG_PREVIEW_START_PLAY = 207;  // 预览开始播放
}
