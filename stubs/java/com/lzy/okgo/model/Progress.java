// Stands in for com.lzy.okgo.model.Progress (OkGo 3, not on Maven Central): upload progress.
package com.lzy.okgo.model;

/**
 * Only fraction, unlike OkGo's Progress.
 */
public class Progress {
    /** share of the request body written so far, 0..1 */
    public float fraction;

    public Progress(float fraction) {
        this.fraction = fraction;
    }
}
