/*
 * Launches CommonPhotoActivity to browse a list of image paths, starting at a chosen index. The
 * path list is handed over through the static CommonPhotoActivity.pathes field rather than the
 * Intent, so it is shared state that each call overwrites. Only the start index and the isFull
 * flag travel as Intent extras.
 */
package cn.zalverix.app.util.view.intent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import cn.zalverix.app.activity.common.CommonPhotoActivity;

import java.util.List;

public class Mind {
	
    /**
     * 显示图片查看进行中使用的viewPager.
     *
     * @param context
     * @param v           当前选中的imageView对象
     * @param pathes4Big  显示用的图片地址列表
     * @param isFull     判断是否需要加全URL
     */
    public static void showPhotoViewPager(Context context, View v, List<String> pathes4Big,int isFull){
        Intent intent = new Intent(context, CommonPhotoActivity.class);
        // 以下3项，依次为：当前选中图片index，是否全URL标识, 显示用图片地址
        intent.putExtra("curIndex", ((ViewGroup)v.getParent()).indexOfChild(v));
        intent.putExtra("isFull", isFull);
        CommonPhotoActivity.pathes = pathes4Big;
        context.startActivity(intent);
    }

    /**
     * 显示图片查看进行中使用的viewPager.
     *
     * @param context
     * @param pathes4Big 显示用的图片地址列表
     * @param isFull    判断是否需要加全URL
     */
    public static void showPhotoViewPager(Context context, List<String> pathes4Big, int isFull,int itemIndex){
        Intent intent = new Intent(context, CommonPhotoActivity.class);
        // 以下3项，依次为：当前选中图片index，是否全URL标识, 显示用图片地址
        intent.putExtra("curIndex", itemIndex);
        intent.putExtra("isFull", isFull);
        CommonPhotoActivity.pathes = pathes4Big;
        context.startActivity(intent);
    }

}
