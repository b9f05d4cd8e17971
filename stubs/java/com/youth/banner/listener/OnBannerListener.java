// Stands in for com.youth.banner.listener.OnBannerListener (youth banner 1.x, not on Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The tapped image's index in the list given to setImages. */
    void OnBannerClick(int position);
}
