// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the configuration passed to
// TUIKit.init; the stand-in has nothing to configure.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs sConfigs = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return sConfigs;
    }
}
