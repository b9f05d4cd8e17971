/*
 * Callback contract for image actions: show, delete, confirm deletion, update selection and close
 * the dialog.
 */
package cn.zalverix.app.activity.yisheng.myInfo.dao;

import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;

public interface ImageDao {

    void show(Image image);
    void delete(Image image);
    void closeDiag();

    void showDelete(Image image);

    void updateSelect(Image image);
}
