// Stands in for com.lzy.okgo.callback.BitmapCallback (OkGo 3, not on Maven Central): decodes the
// response body into a Bitmap.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {
    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws Throwable {
        byte[] bytes = response.body().bytes();
        response.close();
        // Decodes at full size, unlike OkGo's BitmapConvert, which can scale down.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) throw new IOException("not an image: " + response.request().url());
        return bitmap;
    }
}
