// Stands in for com.lzy.okgo.request.base.Request (OkGo 3, not on Maven Central): collects the
// url, headers, params and cache settings and sends the request through okhttp3; the callback
// runs on the Android main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final String method;
    protected Object tag;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected long cacheTime = -1;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        // isReplace is ignored and a repeated key always overwrites, whereas OkGo keeps both
        // values when isReplace is false.
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map, boolean... isReplace) {
        for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** the body to send, or null for a request without one */
    protected abstract RequestBody body(AbsCallback<T> callback);

    protected HttpUrl httpUrl() {
        return HttpUrl.get(url);
    }

    public void execute(final AbsCallback<T> callback) {
        final String key = cacheKey != null ? cacheKey : url;
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            final T cached = (T) OkGo.readCache(key);
            if (cached != null) {
                post(new Runnable() {
                    public void run() {
                        callback.onCacheSuccess(new Response<T>(cached, null));
                        callback.onFinish();
                    }
                });
                return;
            }
        }
        okhttp3.Request request;
        try {
            request = new okhttp3.Request.Builder().url(httpUrl()).headers(headers.build())
                    .method(method, body(callback)).tag(tag).build();
        } catch (RuntimeException e) {
            fail(callback, key, e);
            return;
        }
        OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, key, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    fail(callback, key, new IOException("HTTP " + response.code() + " " + response.message()));
                    return;
                }
                final T body;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable t) {
                    fail(callback, key, t);
                    return;
                }
                if (cacheMode != CacheMode.NO_CACHE && body != null) OkGo.writeCache(key, body, cacheTime);
                post(new Runnable() {
                    public void run() {
                        callback.onSuccess(new Response<T>(body, null));
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private void fail(final AbsCallback<T> callback, String key, Throwable e) {
        final Throwable error = e.getMessage() != null ? e : new IOException(e.toString(), e);
        final T cached = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? (T) OkGo.readCache(key) : null;
        post(new Runnable() {
            public void run() {
                if (cached != null) {
                    callback.onCacheSuccess(new Response<T>(cached, null));
                } else {
                    callback.onError(new Response<T>(null, error));
                }
                callback.onFinish();
            }
        });
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
