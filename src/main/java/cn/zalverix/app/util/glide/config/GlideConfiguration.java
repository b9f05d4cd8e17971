/*
 * Configures Glide's app module so that its disk cache lives in the app's internal cache
 * directory, using the folder name and byte limit from GlideCatchConfig.
 */
package cn.zalverix.app.util.glide.config;

import android.content.Context;

import cn.zalverix.app.util.glide.config.cache.GlideCatchConfig;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

public class GlideConfiguration extends AppGlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        int diskCacheSizeBytes = GlideCatchConfig.GLIDE_CATCH_SIZE;   //缓存大小   字节

        // The limit is 150,000,000 bytes; Glide evicts least recently used entries once the cache
        // grows past it.
        builder.setDiskCache(//内部存储
                new InternalCacheDiskCacheFactory(context,
                        GlideCatchConfig.GLIDE_CARCH_DIR, diskCacheSizeBytes));
    }


}
