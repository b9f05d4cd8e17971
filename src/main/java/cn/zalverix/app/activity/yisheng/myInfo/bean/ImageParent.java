/*
 * Wraps a list of Image so a whole list can travel as one Serializable intent extra; the list is
 * null until setImageList is called.
 */
package cn.zalverix.app.activity.yisheng.myInfo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一组照片，作为 intent 的 Serializable 参数在页面间传递
 */
public class ImageParent implements Serializable {

    private List<Image> imageList;

    public List<Image> getImageList() {
        return imageList;
    }

    public void setImageList(List<Image> imageList) {
        this.imageList = imageList;
    }
}
