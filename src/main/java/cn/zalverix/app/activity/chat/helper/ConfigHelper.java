/*
 * Hands out the TUIKit configuration by returning the library's shared TUIKitConfigs, with no
 * settings of its own.
 */
package cn.zalverix.app.activity.chat.helper;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * TUIKit 初始化配置
 */
public class ConfigHelper {

    public ConfigHelper() {
    }

    public TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }
}
