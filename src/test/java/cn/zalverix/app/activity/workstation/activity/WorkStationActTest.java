/*
 * Robolectric test of the workstation home. For each bottom-navigation item, selecting it must
 * move the ViewPager to the matching page, and that page's fragment must show the matching title.
 */
package cn.zalverix.app.activity.workstation.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import cn.zalverix.app.activity.R;

/** workstation user: the five tabs of the home open from the bottom navigation */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WorkStationActTest {

    @Test
    public void eachNavItemOpensItsTab() {
        WorkStationAct home = Robolectric.buildActivity(WorkStationAct.class).setup().get();
        BottomNavigationView nav = (BottomNavigationView) home.findViewById(R.id.nav);
        ViewPager pager = (ViewPager) home.findViewById(R.id.view_pager);
        // items and titles are parallel arrays indexed by pager position 0 to 4, so both must
        // change together.
        int[] items = {R.id.nav_huanzhe, R.id.nav_expert, R.id.nav_xiaoxi, R.id.nav_station, R.id.nav_account};
        String[] titles = {"患者", "专家", "消息", "工作站", "我的"};
        // Walking from the last item back to the first means each selection moves the pager away
        // from where the previous step left it.
        for (int i = items.length - 1; i >= 0; i--) {
            nav.setSelectedItemId(items[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // The fragment for position i is fetched through the adapter so that its view can be
            // searched for station_tab_title.
            Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(titles[i], ((TextView) tab.getView().findViewById(R.id.station_tab_title)).getText().toString());
        }
    }
}
