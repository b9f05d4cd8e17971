/*
 * Checks how a delivery clerk is chosen: the screen loads community clerks by default, searches by
 * keyword, switches to the logistics tab with the same keyword, and returns the tapped clerk as
 * the activity's result. The staff user 13800000004 is logged in against a fresh StubServer before
 * each test.
 */
package cn.zalverix.app.activity.doctor.xufang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderClerk;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** choosing a delivery clerk (community or logistics, by keyword). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ClerkSelectActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Logs in staff user 13800000004, so the clerk requests are sent on that user's behalf.
        StaffLogin.login(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clerkIsChosen() {
        ClerkSelectActivity select = Robolectric.buildActivity(ClerkSelectActivity.class).setup().get();
        UserSession.settle();
        RecyclerView list = (RecyclerView) select.findViewById(R.id.rlv_clerk_list);
        // The first load, with no keyword, lists two community clerks.
        assertEquals(2, list.getAdapter().getItemCount());

        // a name no community clerk has finds none; the logistics tab with it finds one
        ((AutoCompleteTextView) select.findViewById(R.id.search)).setText("郑");
        select.findViewById(R.id.iv_searchimg).performClick();
        UserSession.settle();
        // The community search for 郑 returns no clerk and empties the list.
        assertEquals(0, list.getAdapter().getItemCount());
        // Switching to logistics searches again with the keyword still in the box, which finds one
        // clerk.
        select.findViewById(R.id.tv_wuliu).performClick();
        UserSession.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates its row views only when it is laid out, so without measure and
        // layout getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("郑物流", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // Tapping the row ends the screen with RESULT_OK and the clerk as a Serializable extra
        // named orderClerk.
        list.getChildAt(0).findViewById(R.id.clerk_ll).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        OrderClerk clerk = (OrderClerk) shadowOf(select).getResultIntent().getSerializableExtra("orderClerk");
        assertEquals("13900000013", clerk.getTelPhone());
    }
}
