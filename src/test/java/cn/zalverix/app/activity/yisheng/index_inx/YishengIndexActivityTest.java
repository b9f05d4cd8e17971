/*
 * Logs a doctor in through StaffLogin and checks that the doctor home fills its dashboard from the
 * stub server's seed data: the skills text and two pending counts, each read after the screen's
 * requests have been answered.
 */
package cn.zalverix.app.activity.yisheng.index_inx;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** doctor 13800000003: the home's dashboard shows the skills and what waits for an audit */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class YishengIndexActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        StaffLogin.login(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's text as a plain string; an id missing from the screen ends in a
     * NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsSkillsAndPendingCounts() {
        Activity home = Robolectric.buildActivity(YishengIndexActivity.class).setup().get();
        // The dashboard is filled from http answers, so the texts are read only after settling.
        UserSession.settle();

        assertEquals("高血压、糖尿病慢病管理", text(home, R.id.yisheng_skills));
        assertEquals("2", text(home, R.id.tv_prescription_xu_count));
        assertEquals("2", text(home, R.id.tv_pat_sign_count));
    }
}
