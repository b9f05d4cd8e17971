// Stands in for com.lzy.okgo.request.GetRequest (OkGo 3, not on Maven Central): the params go
// into the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url, "GET");
    }

    @Override
    protected HttpUrl httpUrl() {
        HttpUrl.Builder b = super.httpUrl().newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        return b.build();
    }

    @Override
    protected RequestBody body(AbsCallback<T> callback) {
        return null;
    }
}
