// Stands in for com.youth.banner.loader.ImageLoader (youth banner 1.x, not on Maven Central).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner item (the object given to Banner.setImages) into the banner's ImageView. */
public abstract class ImageLoader {
    /**
     * Only displayImage is declared in this stub; banner 1.x's ImageLoader also implements
     * ImageLoaderInterface<ImageView> and creates the ImageView in createImageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
