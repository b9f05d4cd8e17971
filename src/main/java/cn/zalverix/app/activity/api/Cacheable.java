/*
 * Contract for components whose cached data can be discarded on demand.
 */
package cn.zalverix.app.activity.api;

public interface Cacheable {

    void clearCache();
}
