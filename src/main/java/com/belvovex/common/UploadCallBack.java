/*
 * Callbacks an upload reports through: begin, progress as current and total size, success with a
 * URL, fault with OSS client and service exceptions, and finish.
 */
package com.belvovex.common;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface UploadCallBack {
    void onFinish();

    void onSuccess(String url);

    void onFault(ClientException clientException, ServiceException serviceException);
    void onBegin();
    void onProgress(long currentSize, long totalSize);
}
