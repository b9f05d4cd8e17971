/*
 * Robolectric tests of ordering repeat prescriptions for delivery, against the stub server with
 * the patient logged in. openTheFirstOfNovember passes an institution as a ThirdModel extra to the
 * overview screen, taps its second date, and builds XufangV2Activity from the recorded intent. The
 * first test picks a prescription by its header, then goes through the cart and the confirm
 * screen. It submits the order and checks the order stored in the server. The second test adds
 * prescriptions so the day has a second page, then scrolls to the end while that page fails once
 * and again after it is repaired.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity.XufangOverviewActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean.ThirdModel;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: order the 2026-11-01 western prescriptions of 第一社区卫生服务中心 for home delivery */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class XufangV2ActivityTest {

    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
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

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A RecyclerView binds no holders until it is measured and laid out. The height is UNSPECIFIED
     * so every row is bound, and findViewHolderForAdapterPosition then finds a row at the given
     * position.
     */
    private static View row(Activity a, int listId, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** the institution's dates; the second, 2026-11-01, opens its western prescriptions */
    private static XufangV2Activity openTheFirstOfNovember() {
        ThirdModel institution = new ThirdModel();
        institution.setName("第一社区卫生服务中心");
        institution.setHospitalCode("H1001");
        // The number 3 set here comes back as the stored order's "number".
        institution.setNumber(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XufangOverviewActivity.class).putExtra(ThirdModel.FLAG, institution);
        XufangOverviewActivity overview = Robolectric.buildActivity(XufangOverviewActivity.class, intent).setup().get();
        UserSession.settle();
        ListView dates = (ListView) overview.findViewById(R.id.lv_recipe);
        assertEquals(2, dates.getAdapter().getCount());
        View second = dates.getAdapter().getView(1, null, dates);
        assertEquals("2026-11-01", ((TextView) second.findViewById(R.id.pres_date)).getText().toString());
        // The click's listener starts the prescription screen. Robolectric only records that
        // start, which is read from the overview's shadow.
        dates.performItemClick(second, 1, 1);

        XufangV2Activity v2 = Robolectric.buildActivity(XufangV2Activity.class, shadowOf(overview).getNextStartedActivity()).setup().get();
        UserSession.settle();
        return v2;
    }

    /** date -> prescriptions; none chosen is refused; one chosen -> preview -> confirm -> stored order */
    @Test
    public void orderARepeatPrescription() throws Exception {
        XufangV2Activity v2 = openTheFirstOfNovember();
        // With nothing chosen, the cart shows a toast and starts nothing.
        v2.findViewById(R.id.cart_shopp_moular).performClick();
        assertEquals("请选择处方", ShadowToast.getTextOfLatestToast());

        // Position 0 is the first prescription's header, which shows its diagnosis.
        View header = ((RecyclerView) v2.findViewById(R.id.rlv_prescription_order)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("高血压", ((TextView) header.findViewById(R.id.tv_diagnose_name)).getText().toString());
        // Tapping the diagnosis name chooses that prescription, and the cart total becomes 72.80.
        UserSession.tap(header.findViewById(R.id.tv_diagnose_name));
        UserSession.settle();
        assertEquals("¥72.80", text(v2, R.id.cart_money));
        // A real 2.1 s pause lies between the first cart tap and the second, so the second tap
        // does not come within two seconds of the first.
        Thread.sleep(2100);
        v2.findViewById(R.id.cart_shopp_moular).performClick();
        UserSession.settle();

        XuFangOrderConfirmActivity confirm = Robolectric.buildActivity(XuFangOrderConfirmActivity.class, shadowOf(v2).getNextStartedActivity()).setup().get();
        UserSession.settle();
        assertEquals("张晓明", text(confirm, R.id.receiver));
        // The confirm screen shows 77.80, which is 5.00 more than the 72.80 in the cart; the
        // stored amount below stays at 72.80.
        assertEquals("¥77.80", text(confirm, R.id.cart_money));
        // Row 0 of the confirm list is not a drug; the first drug is at position 1.
        View drug = row(confirm, R.id.rlv_order, 1);
        assertEquals("苯磺酸氨氯地平片", ((TextView) drug.findViewById(R.id.tv_name)).getText().toString());
        // The orders are counted before submitting, so the check below holds whatever size the
        // seeded table has.
        int seedOrders = server.store().table("orders").size();
        confirm.findViewById(R.id.btn_submit).performClick();
        UserSession.settle();
        assertEquals("提交成功，请等待医生审核", ShadowToast.getTextOfLatestToast());

        JSONArray orders = server.store().table("orders");
        assertEquals(seedOrders + 1, orders.size());
        // The new order is taken to be the last entry of the table.
        JSONObject order = orders.getJSONObject(orders.size() - 1);
        assertEquals("10", order.getString("status"));
        assertEquals("72.80", order.getString("amount"));
        assertEquals("第一社区卫生服务中心", order.getString("orgName"));
        assertEquals("3", order.getString("number"));
        assertEquals(2, order.getJSONArray("prescriptionOrderDetails").size());
        assertEquals("学院路30号3单元501", order.getString("address"));
    }

    /** 11 prescriptions that day: scrolled to the end, a second page that fails is asked for again at the next end */
    @Test
    public void failedPageIsAskedForAgainAtTheEnd() {
        JSONObject copy = null;
        for (int i = 0; i < 9; i++) {
            // Nine clones of one seeded prescription, numbered with suffixes 10 to 18, give eleven
            // that day; copy is left holding the last clone.
            copy = (JSONObject) server.store().find("hisPrescriptions", "presNo", "HP2026110102").clone();
            copy.put("presNo", "HP20261101" + (10 + i));
            server.store().insert("hisPrescriptions", copy);
        }
        XufangV2Activity v2 = openTheFirstOfNovember();
        RecyclerView list = (RecyclerView) v2.findViewById(R.id.rlv_prescription_order);
        // firstPage counts adapter items (headers, drugs and ends), not prescriptions.
        int firstPage = list.getAdapter().getItemCount();

        Object details = copy.remove("details"); // the server fails on it (500)
        scrollToTheEnd(list);
        // The details are put back before the second scroll, so the retried page succeeds.
        copy.put("details", details);
        scrollToTheEnd(list);
        assertEquals(firstPage + 3, list.getAdapter().getItemCount()); // the 11th: its header, its drug and its end
    }

    private static void scrollToTheEnd(RecyclerView list) {
        // With a fixed 720 by 1280 viewport, the list has an end to reach; the 100000 px scroll
        // goes far past it, and settle then handles the scroll and any page request it starts.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.smoothScrollBy(0, 100000);
        UserSession.settle();
    }
}
