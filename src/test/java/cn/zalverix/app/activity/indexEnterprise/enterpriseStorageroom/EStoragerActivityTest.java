/*
 * Robolectric test of the enterprise stock screens. It builds the per-hospital list, reads row
 * counts and row figures through the adapter and searches by hospital name. It then follows a
 * row's query button into the drug list activity, built from the Intent the list started. A stub
 * server and enterprise login are set up before each test, and UserSession.settle runs after every
 * step that loads data, before any adapter is read.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class EStoragerActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        EnterpriseLogin.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns the text of the TextView with the given id inside a row view. The cast fails if that
     * id is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** enterprise: stock per hospital, search a hospital, open its drugs (lower limit warnings) */
    @Test
    public void stockPerHospital() {
        EStoragerActivity a = Robolectric.buildActivity(EStoragerActivity.class).setup().get();
        UserSession.settle();
        ListView rows = a.findViewById(R.id.list_Views);
        assertEquals(2, rows.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so the row is checked as the
        // adapter draws it, with no visible layout needed.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("3", text(first, R.id.number_species));
        assertEquals("2", text(first, R.id.early_warning));

        ((TextView) a.findViewById(R.id.search)).setText("市中心");
        a.findViewById(R.id.drugs_searchs).performClick();
        UserSession.settle();
        assertEquals(1, rows.getAdapter().getCount());
        // A second search click straight after the first is refused with the 你点的太快啦！ toast, so the
        // list is not searched again.
        a.findViewById(R.id.drugs_searchs).performClick();
        assertEquals("你点的太快啦！", ShadowToast.getTextOfLatestToast());

        rows.getAdapter().getView(0, null, rows).findViewById(R.id.query).performClick();
        // The started Intent carries the hospital id. Building the query activity from that same
        // Intent gives it the extras a real start would.
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals("1002", opened.getStringExtra("id"));
        EStoragerQueryActivity q = Robolectric.buildActivity(EStoragerQueryActivity.class, opened).setup().get();
        UserSession.settle();
        ListView drugs = q.findViewById(R.id.list_Views);
        assertEquals(1, drugs.getAdapter().getCount());
        assertEquals("二甲双胍片", text(drugs.getAdapter().getView(0, null, drugs), R.id.tv_name));
    }
}
