/*
 * Holds distinct request codes 1001 to 1003 so onActivityResult can tell the photo actions apart.
 */
package cn.zalverix.app.util.box;

/**
 * activityResult  聊天界面发送图片的requestCode 管理类
 */

public class RequestCodeBox {
    public static final int REMOVE_PHOTO = 1001 ;
    public static final int INVOKE_CAMERA = 1002 ;
    public static final int SELECT_PIC_FROM_GALLERY = 1003 ;
}
