/*
 * Robolectric tests of the enterprise western purchase-order list and its detail. The list
 * activity is built and its tabs tv1 and tv3 are clicked. A row's detail button starts the detail
 * activity, which is built from that Intent. After dispensing, the test checks the detail's drug
 * list, the xiazai and peiyao buttons, and the order's ddzt field in the stub server. The second
 * test passes the detail's back-key result to the list with receiveResult and compares the row
 * count before and after.
 */
package cn.zalverix.app.activity.indexEnterprise.westChoice;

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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WestChioceNewActivityTest {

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

    /** enterprise: browse western purchase orders, open one, dispense it; the list tab follows the result */
    @Test
    public void browseAndDispense() {
        WestChioceNewActivity list = Robolectric.buildActivity(WestChioceNewActivity.class).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.lv_prescription_list);
        // Each tab click starts a new load, so settle follows every click: tv1 shows three orders
        // and tv3 shows one.
        list.findViewById(R.id.tv1).performClick();
        UserSession.settle();
        assertEquals(3, rows.getAdapter().getCount());
        list.findViewById(R.id.tv3).performClick();
        UserSession.settle();
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("P20261213001", text(row, R.id.western_id));
        row.findViewById(R.id.hrebs_detail).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();

        WestOrderDetailNewActivity detail = Robolectric.buildActivity(WestOrderDetailNewActivity.class, opened).setup().get();
        UserSession.settle();
        ListView drugs = detail.findViewById(R.id.lv_chinese_detail_list);
        assertEquals("二甲双胍片", text(drugs.getAdapter().getView(0, null, drugs), R.id.r_product_name));
        // xiazai is hidden for this order, so only the peiyao path is driven.
        assertEquals(View.GONE, detail.findViewById(R.id.xiazai).getVisibility());
        detail.findViewById(R.id.peiyao).performClick();
        UserSession.settle();
        assertEquals(View.GONE, detail.findViewById(R.id.peiyao).getVisibility());
        // ddzt is read as a string. After peiyao it must read 170 in the entPurchaseOrders table,
        // where the order is found by its order code rather than by id.
        assertEquals("170", server.store().find("entPurchaseOrders", "orderCode", "P20261213001").getString("ddzt"));
    }

    /** the system back key on the detail hands no result data back: the list stays */
    @Test
    public void backKeyOnTheDetailKeepsTheList() {
        WestChioceNewActivity list = Robolectric.buildActivity(WestChioceNewActivity.class).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.lv_prescription_list);
        // The count is taken from whichever tab the list opens on. The test then only needs that
        // count to be the same after back.
        int shown = rows.getAdapter().getCount();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.hrebs_detail).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        WestOrderDetailNewActivity detail = Robolectric.buildActivity(WestOrderDetailNewActivity.class, opened).setup().get();
        UserSession.settle();
        detail.onBackPressed();
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        UserSession.settle();
        assertEquals(shown, rows.getAdapter().getCount());
    }
}
