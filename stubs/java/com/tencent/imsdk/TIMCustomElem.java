// Stand-in for the Tencent IM SDK (com.tencent.imsdk): a message element carrying the app's bytes.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] mData;

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }
}
