/*
 * Callback contract for an HTTP call: the parsed success result, an error code with its
 * description, and upload progress.
 */
package cn.zalverix.app.activity.api;

import com.lzy.okgo.model.Progress;

public interface HttpRespCallBack<T>{
    void doAfterSuccess(T callBackObjs);
    void doAfterError(int errCode, String desc);
    void uploadProgress(Progress progress);
}
