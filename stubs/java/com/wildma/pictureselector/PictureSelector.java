// Stands in for com.wildma.pictureselector.PictureSelector (wildma PictureSelector, not on Maven
// Central): opens PictureSelectActivity, whose result reaches the caller's onActivityResult.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** With cut, the image is cropped to aspectX:aspectY and scaled to width x height. */
    public void selectPicture(boolean cut, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class)
                .putExtra("cut", cut)
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
