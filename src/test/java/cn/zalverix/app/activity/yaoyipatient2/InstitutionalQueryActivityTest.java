package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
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

        // the end of the list asks for page 2, which adds none
        UserSession.pullUp(rows);
        UserSession.settle();
        assertEquals(4 + 8, rows.getAdapter().getCount() - rows.getFooterViewsCount());

        // a search lists the institutions whose name holds the words
        ((TextView) a.findViewById(R.id.community_drugs)).setText("市中心");
        a.findViewById(R.id.drugs_searchs).performClick();
        UserSession.settle();
        assertEquals(1, rows.getAdapter().getCount() - rows.getFooterViewsCount());
    }

    /** 21 institutions: page 2 fails once (the server errs on a broken row), then pages 2 and 3 come one after another */
    @Test
    public void laterPagesAreListedInTurn() {
        JSONObject copy = null;
        for (int i = 0; i < 17; i++) {
            copy = (JSONObject) server.store().find("hospitals", "id", 1004).clone();
            copy.put("id", 2000 + i);
            server.store().insert("hospitals", copy);
        }
        InstitutionalQueryActivity a = Robolectric.buildActivity(InstitutionalQueryActivity.class).setup().get();
        UserSession.settle();
        ListView rows = a.findViewById(R.id.list_organ);
        assertEquals(10 + 8, rows.getAdapter().getCount());

        Object code = copy.remove("code");
        UserSession.pullUp(rows);
        UserSession.settle();
        copy.put("code", code);
        for (int pull = 0; pull < 2; pull++) {
            UserSession.pullUp(rows);
            UserSession.settle();
        }
        assertEquals(21 + 8, rows.getAdapter().getCount() - rows.getFooterViewsCount());
    }
}
