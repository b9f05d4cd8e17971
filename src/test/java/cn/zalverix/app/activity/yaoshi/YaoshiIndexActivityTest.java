/*
 * Exercises the pharmacist home screen against a stub server. Before each test, setUp starts the
 * server and logs in a staff account, and tearDown stops the server afterwards. The single test
 * reads the dashboard counters, switches the date range, then walks two bottom-navigation tabs.
 * Each step that reloads data is followed by UserSession.settle before any view is read. The two
 * helpers read a TextView by id and search a view tree for one exact text.
 */
package cn.zalverix.app.activity.yaoshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** pharmacist 13800000004: the dashboard's counts by date range, the doctors of the org, then 我的 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class YaoshiIndexActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // The login runs after the start because it is handed the running server.
        StaffLogin.login(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if the id is absent from the layout.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns true as soon as any TextView in the tree shows exactly this
     * text. A partial match, or a tree with no TextView, yields false.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void dashboardCountsAndDoctorList() {
        Activity home = Robolectric.buildActivity(YaoshiIndexActivity.class).setup().get();
        UserSession.settle();
        assertEquals("1", text(home, R.id.daifa_1));
        assertEquals("1", text(home, R.id.daiyan_1));
        assertEquals("1", text(home, R.id.daishangjia_1));
        assertEquals("2", text(home, R.id.count_tv));
        assertEquals("2", text(home, R.id.xiaoxinum_tv));
        // isShown also requires every ancestor to be visible, so this proves the two badges are
        // displayed and not just filled.
        assertTrue(home.findViewById(R.id.count_tv).isShown() && home.findViewById(R.id.xiaoxinum_tv).isShown());

        // After switching to the today_week range, the first two counters are expected to change
        // from 1 to 2.
        home.findViewById(R.id.today_week).performClick();
        UserSession.settle();
        assertEquals("2", text(home, R.id.daifa_1));
        assertEquals("2", text(home, R.id.daiyan_1));

        ((BottomNavigationView) home.findViewById(R.id.yaoshi_nav)).setSelectedItemId(R.id.yaoshi_doctor);
        UserSession.settle();
        View contacts = home.findViewById(R.id.contact_layout);
        assertTrue(shows(contacts, "王建国"));
        assertTrue(shows(contacts, "李医生"));

        // 我的: a pharmacist with no picture sees the default one
        ((BottomNavigationView) home.findViewById(R.id.yaoshi_nav)).setSelectedItemId(R.id.yaoshi_mine);
        UserSession.settle();
        ImageView avatar = home.findViewById(R.id.img_user);
        // getCreatedFromResId reports which drawable resource the shown image came from, so the
        // default picture is identified without comparing bitmaps.
        assertEquals(R.drawable.mantou, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }
}
