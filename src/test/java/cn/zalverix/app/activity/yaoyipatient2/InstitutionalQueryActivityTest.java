package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001 (signed at 第一社区卫生服务中心): the institutions and how far they are */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class InstitutionalQueryActivityTest {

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

    private static String distance(ListView rows, int n) {
        return ((TextView) rows.getAdapter().getView(n, null, rows).findViewById(R.id.tv_btn_drug)).getText().toString();
    }

    /** a fix by 第一社区卫生服务中心 while the first page loads: each institution once, with its distance, those without coordinates too */
    @Test
    public void institutionsAreListedWithTheirDistance() {
        server.store().find("hospitals", "id", 1004).remove("lat");
        ActivityController<InstitutionalQueryActivity> screen = Robolectric.buildActivity(InstitutionalQueryActivity.class).create();
        InstitutionalQueryActivity a = screen.get();
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(39.9890);
        fix.setLongitude(116.3541);
        a.mLocationListener.onLocationChanged(fix);
        screen.start().postCreate(null).resume().visible();
        UserSession.settle();

        ListView rows = a.findViewById(R.id.list_organ);
        assertEquals(4 + 8, rows.getAdapter().getCount()); // and the 8 not yet online
        assertEquals("0.1km", distance(rows, 0));
        assertEquals("5.5km", distance(rows, 1));
        assertEquals("0.0km", distance(rows, 3));
        assertEquals("0.0km", distance(rows, 11));
        assertTrue(((TextView) a.findViewById(R.id.juli)).getText().toString().startsWith("0.11"));
    }
}
