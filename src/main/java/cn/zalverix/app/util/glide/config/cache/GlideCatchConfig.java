/*
 * Holds Glide's disk cache folder name and size, 150,000,000 bytes (about 143 MiB).
 */
package cn.zalverix.app.util.glide.config.cache;

/**
 * glide  缓存配置
 */

public class GlideCatchConfig {

    public static final String GLIDE_CARCH_DIR = "image_manager_disk_cache";//缓存文件夹

    public static final int GLIDE_CATCH_SIZE = 150 * 1000 * 1000;          //缓存大小    byte
}
