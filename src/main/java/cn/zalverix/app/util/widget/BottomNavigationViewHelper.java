package cn.zalverix.app.util.widget;

import cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity;

/**
 * 底部导航栏关闭切换动画: the helper the enterprise home keeps as a nested class, shared with the
 * other homes.
 */
public class BottomNavigationViewHelper extends YaoyiEnterpriseActivity.BottomNavigationViewHelper {
}
