package com.belvovex.receiver;

/**
 * Callback invoked when the network connection state changes; the flag carries the new state.
 */
public interface ConnectStatusChangedListener {
    /**
     * 网络连接状态改变
     *
     * @param status 状态
     */
    void onConnectStatusChanged(boolean status);
}
