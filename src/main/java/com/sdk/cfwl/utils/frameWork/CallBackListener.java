/*
 * Receives one request's outcome: data on success, the Throwable on failure, and an onOver signal.
 */
package com.sdk.cfwl.utils.frameWork;

/**
 * 请求回调：成功、失败、结束
 */
public interface CallBackListener<T> {
    void onRequestSucess(T data);

    void onError(Throwable error);

    void onOver();
}
