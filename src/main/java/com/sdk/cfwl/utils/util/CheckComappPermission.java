/*
 * Checks whether a runtime permission is granted and, when it is not, shows a short toast telling
 * the user to enable the camera, storage or audio recording permission in settings; other
 * permissions get no toast. The context passed to checkPermission is kept in a static field that
 * toastPer later uses.
 */
package com.sdk.cfwl.utils.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class CheckComappPermission {

    /**
     * Set only by checkPermission, so toastPer called before any check has no context to show the
     * toast with.
     */
    static Context con;
    public static boolean checkPermission(Context context,String permission) {
        boolean permissonGranted = ContextCompat.checkSelfPermission(context,
                permission) == PackageManager.PERMISSION_GRANTED;
        con=context;
        if (!permissonGranted)
            toastPermission(permission);
        return permissonGranted;
    }

    private static void toastPermission(String permission) {
        if (permission.equals(Manifest.permission.CAMERA)) {
            toastPer("缺少相机权限，请到设置中打开");
        }
        if(permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
            toastPer("缺少sd卡权限，请到设置中打开");
        }
        if(permission.equals(Manifest.permission.RECORD_AUDIO)){
            toastPer("缺少录音权限，请到设置中打开");
        }
    }
    public static void toastPer(String message){
        Toast.makeText(con, message, Toast.LENGTH_SHORT).show();
    }

}
