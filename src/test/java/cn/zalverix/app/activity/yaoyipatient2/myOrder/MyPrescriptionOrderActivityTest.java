/*
 * Exercises the patient's order list, its detail screen, and payment through the Alipay PayTask,
 * against the stub server's orders table. open starts the list for a status tab extra such as
 * "all", "30" or "60". row lays the RecyclerView out at 720 pixels wide with unbounded height, so
 * every position has a bound view holder. confirm presses the positive button of the latest
 * AlertDialog and then settles. Each action is checked three ways: the latest toast, the order's
 * stored status read through status, and the rows as they are rebound afterwards.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrder;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: my orders (seed orders 101..106), their detail and paying */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MyPrescriptionOrderActivityTest {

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

    private MyPrescriptionOrderActivity open(String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPrescriptionOrderActivity.class).putExtra("status", status);
        MyPrescriptionOrderActivity a = Robolectric.buildActivity(MyPrescriptionOrderActivity.class, intent).setup().get();
        UserSession.settle();
        return a;
    }

    private static View row(MyPrescriptionOrderActivity a, int position) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.order_list);
        // Unbounded height lets the list measure every row, so findViewHolderForAdapterPosition
        // finds any position, not only those that fit on one screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSession.settle();
    }

    private String status(int id) {
        // Statuses are stored as strings, so the tests compare against "30", "50" and so on.
        return server.store().find("orders", "id", id).getString("status");
    }

    /** the list shows every order; paying: the payment app answers unpaid, then (test) paid */
    @Test
    public void payAnOrderFromTheList() {
        MyPrescriptionOrderActivity a = open("all");
        // 6 orders: each a header, its drugs and a footer
        assertEquals(19, ((RecyclerView) a.findViewById(R.id.order_list)).getAdapter().getItemCount());
        assertEquals("第一社区卫生服务中心", text(row(a, 0), R.id.tv_org_name));
        assertEquals("待支付", text(row(a, 0), R.id.tv_status));
        assertEquals("苯磺酸氨氯地平片", text(row(a, 1), R.id.tv_product_title));
        View footer = row(a, 3);
        assertEquals("共3件", text(footer, R.id.tv_num));
        assertEquals("立即支付", text(footer, R.id.btn_caozuo));

        footer.findViewById(R.id.btn_caozuo).performClick();
        // Without PayTask.setNextPaid the payment answers unpaid: the test sees a toast, and
        // status 30 is unchanged.
        confirm();
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals("30", status(101));

        // Marks the next payment as paid, so the second attempt moves order 101 from 30 to 50 and
        // its header shows the new status. Row 3 is fetched again because the list has been
        // rebound.
        PayTask.setNextPaid();
        row(a, 3).findViewById(R.id.btn_caozuo).performClick();
        confirm();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("50", status(101));
        assertEquals("待发货", text(row(a, 0), R.id.tv_status));
    }

    /** the tab of orders on their way (55/60/65, as the badge counts them): confirm receipt; tapping one still being shipped only says so */
    @Test
    public void confirmReceiptOnlyOfADeliveredOrder() {
        // Setting order 103 to 60 puts two orders in the tab that "60" opens: 103 at 60 and 104 at
        // 65.
        server.store().find("orders", "id", 103).put("status", "60");
        MyPrescriptionOrderActivity a = open("60");
        // order 103 (60, on its way): rows 0..2; order 104 (65, delivered): rows 3..5
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.order_list)).getAdapter().getItemCount());
        // Row 2 is the footer of order 103. Tapping it while the order is shipping gives a toast,
        // with no dialog to confirm.
        row(a, 2).findViewById(R.id.btn_caozuo).performClick();
        assertEquals("药品正在火速配送中，请耐心等待", ShadowToast.getTextOfLatestToast());

        assertEquals("确认收货", text(row(a, 5), R.id.btn_caozuo));
        row(a, 5).findViewById(R.id.btn_caozuo).performClick();
        confirm();
        assertEquals("收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt moves order 104 from 65 to 70.
        assertEquals("70", status(104));
    }

    /** a rejected order can be deleted; it leaves the list */
    @Test
    public void deleteARejectedOrder() {
        MyPrescriptionOrderActivity a = open("all");
        // Row 18 is the last footer, which belongs to the rejected order.
        assertEquals("删除订单", text(row(a, 18), R.id.btn_caozuo));
        row(a, 18).findViewById(R.id.btn_caozuo).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The deleted order had one drug row, so its header, drug and footer rows all leave the
        // list: 19 - 3 = 16.
        assertEquals(16, ((RecyclerView) a.findViewById(R.id.order_list)).getAdapter().getItemCount());
    }

    /** a footer row without an action (status 40), reused for an unpaid order, shows 立即支付 again */
    @Test
    public void aReusedFooterShowsItsAction() {
        // Status 40 gives order 103 a footer without an action, so the footer holder hides its
        // button when bound to row 9.
        server.store().find("orders", "id", 103).put("status", "40");
        RecyclerView list = (RecyclerView) open("all").findViewById(R.id.order_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creating and binding a holder by hand mimics recycling. The same footer view is bound
        // first to order 103's footer at row 9, then to order 101's footer at row 3.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(9));
        adapter.bindViewHolder(holder, 9);
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.btn_caozuo).getVisibility());
        adapter.bindViewHolder(holder, 3);
        // Rebinding has to set the button back to VISIBLE and restore its text, not only hide it
        // for statuses without an action.
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btn_caozuo).getVisibility());
        assertEquals("立即支付", text(holder.itemView, R.id.btn_caozuo));
    }

    /** a drug row opens the order's detail: address, status, timeline; paying there answers unpaid */
    @Test
    public void detailShowsTheOrderAndStaysUnpaid() {
        MyPrescriptionOrderActivity list = open("30");
        // In the "30" tab, row 5 is the drug row of order 102. Tapping it starts the detail screen
        // for a result, with the PrescriptionOrder serialized in the intent.
        row(list, 5).findViewById(R.id.ll_item_allorder).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("ZF2026120602", ((PrescriptionOrder) intent.getSerializableExtra("prescriptionOrder")).getCode());

        MyPrescriptionOrderDetailActivity d = Robolectric.buildActivity(MyPrescriptionOrderDetailActivity.class, intent).setup().get();
        UserSession.settle();
        View root = d.getWindow().getDecorView();
        assertEquals("待支付", text(root, R.id.tv_order_status));
        assertEquals("自费", text(root, R.id.tv_order_type));
        assertEquals("¥74.00", text(root, R.id.tv_order_amount));
        assertEquals("张晓明", text(root, R.id.tv_address_name));
        assertEquals("2026-12-06 11:00:00", text(root, R.id.tv_check_time));
        // payment_time is GONE for an order that has not been paid yet.
        assertEquals(View.GONE, root.findViewById(R.id.payment_time).getVisibility());

        root.findViewById(R.id.btn_caozuo).performClick();
        confirm();
        // Paying from the detail screen also answers unpaid: the screen stays open and order 102
        // keeps status 30.
        assertFalse(d.isFinishing());
        assertEquals("30", status(102));
    }
}
