package com.belvovex.reponsitory;

/**
 * Common contract for API envelopes, so callers can check the code before reading the result.
 */
public interface CheckResponse<T> {
    /**
     * 判断code状态值是否是成功
     *
     * @return true代表状态成功，false为失败
     */
    boolean isCodeOk();

    /**
     * 获取结果
     *
     * @return 返回T对象
     */
    T getResult();

    /**
     * 获取code
     *
     * @return code
     */
    int getCode();

    /**
     * 获取msg
     *
     * @return msg
     */
    String getMsg();
}
