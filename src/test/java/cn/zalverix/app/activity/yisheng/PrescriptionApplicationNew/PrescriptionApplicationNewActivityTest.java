/*
 * Logs a doctor account in through StaffLogin, opens the order list and plays two audit flows.
 * Each flow opens a row's detail screen from the intent the list started for a result. One edits a
 * line's quantity and passes the order; the other rejects without a remark. The checks read the
 * stub server's store, so they see what the app actually sent, not only what it showed.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import com.alibaba.fastjson.JSONObject;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.PerscriptionApplicationDetailActivity;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** doctor 13800000003 audits patients' repeat-prescription orders (tab 待审核 -> detail) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PrescriptionApplicationNewActivityTest {

    /**
     * Shared by the tests; each test gets a fresh copy from setUp.
     */
    private StubServer server;
    private ListView list;
    private PrescriptionApplicationNewActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Writes the doctor into the local database before the activity is built, so the screen
        // starts as that logged-in user.
        StaffLogin.login(server, "13800000003");
        activity = Robolectric.buildActivity(PrescriptionApplicationNewActivity.class).setup().get();
        // Waits for the list request to answer before the rows are laid out.
        UserSession.settle();
        list = (ListView) activity.findViewById(R.id.lv_recipe);
        // Makes the ListView create its row views; without it getChildAt(row) returns null.
        shadowOf(list).populateItems();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a pending order and opens the detail screen it starts. */
    private PerscriptionApplicationDetailActivity open(int row) {
        list.getChildAt(row).findViewById(R.id.prescription_application_item).performClick();
        // The detail screen is started for a result, so Robolectric only records the intent; the
        // test builds the activity from it by hand.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        PerscriptionApplicationDetailActivity d = Robolectric.buildActivity(PerscriptionApplicationDetailActivity.class, detail).setup().get();
        UserSession.settle();
        return d;
    }

    @Test
    public void passEditedOrderStoresTheNewQuantity() {
        // The stub seeds two pending orders for this doctor.
        assertEquals(2, list.getAdapter().getCount());
        PerscriptionApplicationDetailActivity detail = open(0);
        assertEquals("XF20261213501", ((TextView) detail.findViewById(R.id.tv_code)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_caozuo).getVisibility());

        // 编辑: one more box of the first drug, then 通过 (in edit mode it saves without a remark)
        detail.findViewById(R.id.tv_update).performClick();
        RecyclerView lines = (RecyclerView) detail.findViewById(R.id.rlv_prescription_order);
        // A RecyclerView makes no child rows until it has been measured and laid out; the fixed
        // size gives it room for its first rows.
        lines.measure(0, 0);
        lines.layout(0, 0, 720, 1280);
        // One tap adds one box, so the store's "3" afterwards means the first line held 2 before
        // the edit.
        lines.getChildAt(0).findViewById(R.id.iv_edit_add).performClick();
        // The second tap on tv_update leaves edit mode before the order is passed.
        detail.findViewById(R.id.tv_update).performClick();
        detail.findViewById(R.id.btn_pass).performClick();
        // The remark typed here is what the store later shows as statusDec.
        StaffLogin.answerRemark("同意续方");
        UserSession.settle();

        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        JSONObject order = server.store().find("doctorOrders", "id", 501);
        // A passed order ends with status "2"; the rejected one in the next test stays at "1".
        assertEquals("2", order.getString("status"));
        assertEquals("同意续方", order.getString("statusDec"));
        assertEquals("3", order.getJSONArray("orderDetails").getJSONObject(0).getString("goodsNum"));
    }

    @Test
    public void rejectWithoutRemarkIsRefused() {
        PerscriptionApplicationDetailActivity detail = open(1);

        detail.findViewById(R.id.btn_no_pass).performClick();
        StaffLogin.answerRemark("");
        UserSession.settle();

        assertEquals("审核不通过，必须输入审核意见", ShadowToast.getTextOfLatestToast());
        // The refusal is only a toast: the store still holds the pending status, so no audit
        // request changed it.
        assertEquals("1", server.store().find("doctorOrders", "id", 502).getString("status"));
    }
}
