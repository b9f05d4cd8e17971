// Stands in for com.lzy.okgo.cache.CacheMode (OkGo 3, not on Maven Central): the cache modes
// the app's requests ask for.
package com.lzy.okgo.cache;

/**
 * Only three of OkGo's cache modes.
 */
public enum CacheMode {
    /** never read or write the cache */
    NO_CACHE,
    /** ask the network; if that fails, answer from the cache */
    REQUEST_FAILED_READ_CACHE,
    /** answer from the cache when it holds the key, else ask the network */
    IF_NONE_CACHE_REQUEST
}
