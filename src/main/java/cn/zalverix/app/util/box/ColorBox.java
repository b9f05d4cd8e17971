/*
 * Holds the color resource ids for the four start page backgrounds, numbered 0 to 3, as constants
 * other code can reference.
 */
package cn.zalverix.app.util.box;

import cn.zalverix.app.activity.R;

/**
 * 颜色管理类
 */

public class ColorBox {
    public static final int START_PAGE_COLOR_0 = R.color.start_page_bg_0;//启动页的四个背景颜色
    public static final int START_PAGE_COLOR_1 = R.color.start_page_bg_1;
    public static final int START_PAGE_COLOR_2 = R.color.start_page_bg_2;
    public static final int START_PAGE_COLOR_3 = R.color.start_page_bg_3;
}
