/*
 * Empty implementation of every HttpRespCallBack method, so anonymous subclasses override only the
 * events they need and the rest are ignored.
 */
package cn.zalverix.app.activity.api;

import com.lzy.okgo.model.Progress;

public class HttpRespCallBackAdapter<T> implements HttpRespCallBack<T> {

    @Override
    public void doAfterError(int errCode, String desc) {
    }

    @Override
    public void doAfterSuccess(T callBackObjs) {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }
}
