/*
 * Opens the institution navigation screen with an empty "like" extra and feeds it a position
 * through the activity's own mLocationListener instead of a location service. It then reads the
 * grouped institutions from the expandable list adapter. The first child row's route button must
 * start the walking route screen, and that intent is replayed to build the screen. fix() builds
 * the position and is public static.
 */
package cn.zalverix.app.activity.yaoyipatient2.OrgNavigation;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.Views;
import cn.zalverix.app.session.UserSession;
import cn.zalverix.app.taskDetail.WalkRouteActivity;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OrgNavigationActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the patient finds the institutions by level and asks for the walking route to one */
    @Test
    public void institutionsAndAWalkingRoute() {
        OrgNavigationActivity a = Robolectric.buildActivity(OrgNavigationActivity.class, new Intent().putExtra("like", "")).setup().get();
        // The adapter is fetched before the fix arrives and read again after the settle, so the
        // list must refill this same adapter rather than swap in a new one.
        ExpandableListAdapter groups = ((ExpandableListView) a.findViewById(R.id.ls_expandable)).getExpandableListAdapter();
        // the hospitals load once the location answers: the device reports a fix
        a.mLocationListener.onLocationChanged(fix());
        // Flushes the institution request that the location triggers.
        UserSession.settle();
        // A null convertView and a throwaway parent make getChildView build a fresh row for group
        // 0, child 0.
        View first = groups.getChildView(0, 0, false, null, new FrameLayout(a));
        String shown = Views.texts(first);
        assertTrue(shown, shown.startsWith("第一社区卫生服务中心|"));
        // The first institution's sign_text marker must be shown.
        assertEquals(View.VISIBLE, first.findViewById(R.id.sign_text).getVisibility());
        // Group 0 holds ten institutions; group 2's first child is checked as well, so more than
        // one group is filled.
        assertEquals(10, groups.getChildrenCount(0));
        assertTrue(Views.texts(groups.getChildView(2, 0, false, null, new FrameLayout(a))).startsWith("市中心医院|"));

        first.findViewById(R.id.tv_btn_luxian).performClick();
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals(WalkRouteActivity.class.getName(), route.getComponent().getClassName());
        // The coordinate travels as a string. 116.3541 differs from the fix's 116.35, so it is the
        // institution's longitude, not the device's.
        assertEquals("116.3541", route.getStringExtra("longitude"));

        WalkRouteActivity w = Robolectric.buildActivity(WalkRouteActivity.class, route).setup().get();
        // The route screen shows the institution's name carried in the same intent.
        assertEquals("第一社区卫生服务中心", ((TextView) w.findViewById(R.id.tv_location)).getText().toString());
    }

    /** a position near the seeded hospitals, as the location service reports it */
    public static AMapLocation fix() {
        // Only longitude and latitude are set; every other field keeps AMapLocation's defaults.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(116.35);
        fix.setLatitude(39.9);
        return fix;
    }
}
