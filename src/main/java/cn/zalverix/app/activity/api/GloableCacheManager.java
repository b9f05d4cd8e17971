/*
 * Collects the caches of several API managers so that one call can clear them all. The first
 * getInstance call creates the single instance and registers five manager singletons in a fixed
 * order. Every later call returns that same instance without registering anything again.
 * clearCache walks the list in registration order and asks each manager to drop its cache.
 */
package cn.zalverix.app.activity.api;

import cn.zalverix.app.activity.api.chat.GenerateUserSigManager;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.doctorinfo.DoctorInfoManager;
import cn.zalverix.app.activity.api.product.ProductManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton that clears the caches of all registered managers.
 */
public class GloableCacheManager {


    private static GloableCacheManager cacheManager;

    public static GloableCacheManager getInstance() {
        if (cacheManager == null) {
            cacheManager = new GloableCacheManager();
            cacheManager.addCached(GenerateUserSigManager.getInstance());
            cacheManager.addCached(YoeeFriendshipManager.getInstance());
            cacheManager.addCached(ContractManager.getInstance());
            cacheManager.addCached(ProductManager.getInstance());
            cacheManager.addCached(DoctorInfoManager.getInstance());
        }
        return cacheManager;
    }

    private GloableCacheManager() {

    }

    /**
     * Filled only during the first getInstance call, through addCached; it stays null until then.
     */
    private List<Cacheable> cacheMangerList;

    private void addCached(Cacheable cacheable) {
        if (cacheMangerList == null) {
            cacheMangerList = new ArrayList<>();
        }
        cacheMangerList.add(cacheable);
    }

    /**
     * The null check covers an instance with no registered managers, but an instance from
     * getInstance always has five.
     */
    public void clearCache() {
        if (cacheMangerList != null)
            for (Cacheable cacheable : cacheMangerList) {
                cacheable.clearCache();
            }
    }
}
