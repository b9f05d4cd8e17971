/*
 * Checks the pharmacist's delivery orders against a StubServer, with staff user 13800000004 logged
 * in. One test opens a waiting 续方配送 order from its list and checks the amount and payment time on
 * its detail screen. The other checks that the order search lists orders in all states and narrows
 * them when a state tab is picked.
 */
package cn.zalverix.app.activity.doctor.xufang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.order.OrderSearchItemActivity;
import cn.zalverix.app.activity.doctor.order.OrderSearchActivity;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** the pharmacist's delivery orders (续方配送 waiting ones, the order search by state). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class XuFangDeliveryActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        StaffLogin.login(server, "13800000004");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void waitingOrdersOpenTheirDetail() {
        XuFangDeliveryActivity delivery = Robolectric.buildActivity(XuFangDeliveryActivity.class).setup().get();
        UserSession.settle();
        RecyclerView list = (RecyclerView) delivery.findViewById(R.id.rlv_order_list);
        // The seed data gives this user two orders waiting for delivery.
        assertEquals(2, list.getAdapter().getItemCount());
        // Lays the RecyclerView out, so its first row view exists and can be read and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("待配送", ((TextView) list.getChildAt(0).findViewById(R.id.tv_order_status)).getText().toString());
        // The detail button starts the next screen with the row's OrderInfo as a Serializable
        // extra.
        list.getChildAt(0).findViewById(R.id.btn_toDetail).performClick();
        Intent open = shadowOf(delivery).getNextStartedActivity();
        assertEquals("XF2026120101", ((OrderInfo) open.getSerializableExtra("orderInfo")).getCode());

        OrderSearchItemActivity detail = Robolectric.buildActivity(OrderSearchItemActivity.class, open).setup().get();
        UserSession.settle();
        // The detail screen shows the amount with a ¥ sign and two decimals, and the payment time
        // in full.
        assertEquals("¥73.00", ((TextView) detail.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals("2026-12-01 11:00:00", ((TextView) detail.findViewById(R.id.tv_payment_time)).getText().toString());
    }

    @Test
    public void ordersAreSearchedByState() {
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        UserSession.settle();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.rlv_order_list);
        // With no state picked, the search lists all three of the user's orders.
        assertEquals(3, list.getAdapter().getItemCount());
        // The peisongzhong tab narrows the list to the one order in that state, once the server
        // has answered.
        search.findViewById(R.id.peisongzhong).performClick();
        UserSession.settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
