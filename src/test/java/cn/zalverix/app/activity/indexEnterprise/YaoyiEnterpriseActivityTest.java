/*
 * Robolectric tests for the enterprise home, run against a StubServer that is started before each
 * test and stopped after it, with the enterprise login in setUp. One test reads the today, week
 * and yesterday counts and the profile's name and phone. The other breaks one entPrescriptions row
 * so that a count request fails, and expects the yesterday tab to show an empty string.
 */
package cn.zalverix.app.activity.indexEnterprise;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class YaoyiEnterpriseActivityTest {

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

    /** enterprise: the home counts today's, yesterday's and the week's prescriptions; "mine" shows name and phone */
    @Test
    public void homeShowsCountsAndProfile() {
        YaoyiEnterpriseActivity a = Robolectric.buildActivity(YaoyiEnterpriseActivity.class).setup().get();
        UserSession.settle();
        assertEquals("2", text(a, R.id.today_pre));
        assertEquals("0", text(a, R.id.today_pei));

        // There is no settle after these tab clicks, so the week's and yesterday's counts must
        // already be loaded with the home.
        a.findViewById(R.id.today_week).performClick();
        assertEquals("4", text(a, R.id.today_pre));
        assertEquals("1", text(a, R.id.today_jian));
        assertEquals("2", text(a, R.id.today_pei));
        a.findViewById(R.id.today_yes).performClick();
        assertEquals("1", text(a, R.id.today_pre));

        assertEquals("李华", text(a, R.id.medical_mycenter_name));
        assertEquals("13800000002", text(a, R.id.phoneTv));
    }

    /** counts that failed to load (the server errs on a broken row): a tab shows none */
    @Test
    public void tabWithoutCountsShowsNone() {
        // The "-" in daysAgo of row 101 is the broken value that makes the server fail. The tab is
        // then expected to show an empty string, not "0".
        server.store().find("entPrescriptions", "id", 101).put("daysAgo", "-");
        YaoyiEnterpriseActivity a = Robolectric.buildActivity(YaoyiEnterpriseActivity.class).setup().get();
        UserSession.settle();
        a.findViewById(R.id.today_yes).performClick();
        assertEquals("", text(a, R.id.today_pre));
    }

    private static String text(YaoyiEnterpriseActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
