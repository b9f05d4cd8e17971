// Stand-in for the Tencent IM SDK (com.tencent.imsdk); the IM service isn't rebuilt.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
