// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): where a title goes in the title bar.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT, MIDDLE, RIGHT
    }
}
