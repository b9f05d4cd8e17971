// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the voice-message player. The
// stand-in chat has no voice messages, so nothing is ever playing.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlay() {
    }
}
