/*
 * Shows toasts: toastShort and both toastLong variants use the Application stored by
 * SDKUtils.init, while showToast reuses one shared Toast.
 */
package com.sdk.cfwl.utils.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Shared by showToast so repeated messages replace the visible text instead of queuing new
     * toasts; it keeps the context of its first call.
     */
    private static Toast toast= null;
	
	public static void toastShort(String content) {
		Toast.makeText(SDKUtils.application, "" + content, Toast.LENGTH_SHORT).show();
	}
	public static void toastLong(String content) {
		Toast.makeText(SDKUtils.application,""+content, Toast.LENGTH_LONG).show();
	}
    public static void toastLong(String content,int gravity) {
        Toast toast=Toast.makeText(SDKUtils.application,""+content, Toast.LENGTH_LONG);
        toast.setGravity(gravity,0,0);
        toast.show();
    }

    /**
     * 描述：显示Toast消息(解决Toast可能重复显示问题)
     * @param text  要显示的文本
     */
    public static void showToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context, "" + text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }

}
