// Stands in for com.lzy.okgo.OkGo (OkGo 3, not on Maven Central): makes the requests, holds the
// one okhttp3 client and the in-memory response cache (keyed by cacheKey).
package com.lzy.okgo;

import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Held only in memory and lost when the process ends, unlike OkGo, which keeps its cache in a
     * database.
     */
    private static final Map<String, Object[]> cache = new HashMap<>();

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<>(url);
    }

    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<>(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    /** the cached body under key, or null when there is none or it has expired */
    public static synchronized Object readCache(String key) {
        Object[] entry = cache.get(key);
        if (entry == null) return null;
        long expires = (Long) entry[1];
        if (expires >= 0 && System.currentTimeMillis() > expires) {
            cache.remove(key);
            return null;
        }
        return entry[0];
    }

    /** cacheTime in ms, -1 for never expiring */
    public static synchronized void writeCache(String key, Object body, long cacheTime) {
        cache.put(key, new Object[]{body, cacheTime < 0 ? -1L : System.currentTimeMillis() + cacheTime});
    }
}
