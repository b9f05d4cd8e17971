/*
 * Robolectric test of the enterprise repeat-prescription order list and its detail. The
 * RecyclerView is laid out by hand so that its child views exist. One row's tv_button accepts an
 * order, and clicking another row opens the detail activity, whose btn_caozuo confirms delivery.
 * Each action is checked both in the UI or result code and in the status field of the stub
 * server's entXufangOrders table.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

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
public class XufangOrderActivityTest {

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

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** enterprise: accept a repeat-prescription order from the list, then confirm the other's delivery on its detail */
    @Test
    public void acceptAndDeliver() {
        XufangOrderActivity list = Robolectric.buildActivity(XufangOrderActivity.class).setup().get();
        UserSession.settle();
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.rlv_xufang_order);
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls getChildAt would have nothing to return. The 720 by 1280 bounds must hold at
        // least the five rows used below.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        assertEquals(6, rows.getAdapter().getItemCount());
        // getChildAt indexes laid-out views, not adapter positions. The two match here because
        // nothing has scrolled.
        TextView accept = rows.getChildAt(2).findViewById(R.id.tv_button);
        assertEquals("  确认接单  ", accept.getText().toString());
        accept.performClick();
        UserSession.settle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.store().find("entXufangOrders", "id", 401).getString("status"));

        rows.getChildAt(4).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        XufangOrderDetailActivity detail = Robolectric.buildActivity(XufangOrderDetailActivity.class, opened).setup().get();
        UserSession.settle();
        assertEquals("配送中", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("共1件", text(detail.getWindow().getDecorView(), R.id.tv_number_detail));
        detail.findViewById(R.id.btn_caozuo).performClick();
        UserSession.settle();
        // Delivery is checked on both sides: the detail finishes with RESULT_OK, and order 402's
        // stored status becomes 3.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("3", server.store().find("entXufangOrders", "id", 402).getString("status"));
    }
}
