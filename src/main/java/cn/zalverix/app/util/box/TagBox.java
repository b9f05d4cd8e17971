/*
 * Holds the view tag string used to find the appointment root layout.
 */
package cn.zalverix.app.util.box;

/**
 * tag  常量管理类
 */

public class TagBox {

    public static final String APPIONTCONTAINER = "appointRepairTimeContainer" ; //预约根布局的tag
}
