/*
 * Drives the hospital purchasing screens from one activity to the next against a StubServer, and
 * checks both what the screens show and what the server's store holds afterwards. Before each test
 * the server is started and the seed user 13800000006 is read from its store and saved to the
 * local user database, so the screens send their requests as that user. Each screen is built from
 * the intent its predecessor started, and UserSession.settle() is called after every step that
 * waits on a server answer, before anything is asserted. The plans and lines checked at the end
 * are rows in the server store's hospitalPurchasePlans and hospitalPurchaseLines tables.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListPopupWindow;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.purchase.fragment.NotOrderFrag;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** The hospital's purchasing (warning purchase plan, plan to order, order look-up). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PurchaseTest {

    /**
     * A fresh server is started for each test and stopped after it, so the store's seed data is
     * the same at the start of every test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // The fastjson object is turned into text and parsed again as org.json, because
        // saveUserInfo2DB takes an org.json object.
        JSONObject seed = server.store().find("users", "username", "13800000006");
        DBService.saveUserInfo2DB(new org.json.JSONObject(seed.toJSONString()), RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Stops the server so the next test can start its own.
        server.stop();
    }

    /**
     * Robolectric returns the next intent the activity started and takes it off its queue, so each
     * started intent can be read only once.
     */
    private Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Reads a TextView's text inside a given view, either a list row or the whole activity.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** warehouse, then its drugs under their lower limit; edit, remove one, submit to a warehouse */
    @Test
    public void warningPurchasePlanIsSubmitted() {
        PurchaseAct purchase = Robolectric.buildActivity(PurchaseAct.class).setup().get();
        purchase.findViewById(R.id.purchase).performClick();
        // The warehouse screen is built from the intent PurchaseAct started, so it receives
        // whatever extras the purchase button set.
        WarehouseAct warehouses = Robolectric.buildActivity(WarehouseAct.class, next(purchase)).setup().get();
        // Waits for the warehouse list from the server before the buttons are counted.
        UserSession.settle();
        LinearLayout buttons = (LinearLayout) warehouses.findViewById(R.id.btn_content);
        // The seed data has two warehouses, and one button is added for each of them.
        assertEquals(2, buttons.getChildCount());
        assertEquals("西药库", ((TextView) buttons.getChildAt(0)).getText().toString());
        buttons.getChildAt(0).performClick();

        WarehouseDetailAct detail = Robolectric.buildActivity(WarehouseDetailAct.class, next(warehouses)).setup().get();
        UserSession.settle();
        ListView drugs = (ListView) detail.findViewById(R.id.drug_list);
        // Two drugs in 西药库 are under their lower limit, and each one becomes a row of the plan.
        assertEquals(2, drugs.getAdapter().getCount());
        View first = drugs.getChildAt(0);
        assertEquals("1、阿莫西林胶囊", text(first, R.id.name));
        assertEquals("45", text(first, R.id.quantity));
        // one more than the room left under the upper limit stays at the limit
        first.findViewById(R.id.plus).performClick();
        // Plus at 45 leaves the quantity at 45, so 45 is already the most the row allows.
        assertEquals("45", text(drugs.getChildAt(0), R.id.quantity));
        // Minus takes the first row from 45 to 44, the number later checked in the saved line.
        drugs.getChildAt(0).findViewById(R.id.less).performClick();
        drugs.getChildAt(1).findViewById(R.id.del_btn).performClick();
        // Runs the work posted on the main looper, so the adapter has removed the deleted row
        // before it is counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, drugs.getAdapter().getCount());
        // a typed quantity that is not a number is not taken: minus leaves it, the plan keeps 44
        ((TextView) drugs.getChildAt(0).findViewById(R.id.quantity)).setText("4x");
        drugs.getChildAt(0).findViewById(R.id.less).performClick();
        // The typed text stays on screen as typed, while the plan keeps the 44 set by the buttons.
        assertEquals("4x", text(drugs.getChildAt(0), R.id.quantity));

        // commit_btn opens the list of warehouse rooms the plan can be sent to.
        detail.findViewById(R.id.commit_btn).performClick();
        ListView rooms = (ListView) detail.findViewById(R.id.wareroom_lv);
        assertEquals(2, rooms.getAdapter().getCount());
        // Picks the second room, position 1, which becomes the plan's warehouseId of 2.
        rooms.performItemClick(rooms.getChildAt(1), 1, 1);
        detail.findViewById(R.id.submit_btn).performClick();
        UserSession.settle();

        // After a successful submit the plan list screen is the next one started.
        assertEquals(PurchaseLsitAct.class.getName(), next(detail).getComponent().getClassName());
        // The new plan is stored with id 4.
        JSONObject plan = server.store().find("hospitalPurchasePlans", "id", 4);
        assertEquals("2", plan.getString("warehouseId"));
        // fromWarehouseId 1 is 西药库, the warehouse picked on the first screen; status 0 marks a
        // plan that has no order yet.
        assertEquals("1", plan.getString("fromWarehouseId"));
        assertEquals("0", plan.getString("status"));
        List<JSONObject> lines = server.store().where("hospitalPurchaseLines", "planId", 4);
        assertEquals(1, lines.size());
        // Only the first drug is left, with the 44 set by the buttons rather than the typed "4x".
        assertEquals("44", lines.get(0).getString("goodsNum"));
        assertEquals("P101", lines.get(0).getString("productId"));
        // 550.0 over 44 units is 12.5 each; the 0.001 delta allows for floating-point rounding.
        assertEquals(550.0, lines.get(0).getDoubleValue("goodsSum"), 0.001);
    }

    /** a plan's lines with its total; cancel once, then confirm: the plan becomes an order */
    @Test
    public void planBecomesAnOrder() {
        // The detail screen is opened directly, with the plan id passed as a string and isGenerate
        // 0, without going through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("title", "预警采购计划").putExtra("id", "3").putExtra("isGenerate", 0);
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
        UserSession.settle();
        ListView lines = (ListView) detail.findViewById(R.id.drug_list);
        assertEquals(3, lines.getAdapter().getCount()); // two lines and the footer
        assertEquals("1、阿莫西林胶囊", text(lines.getChildAt(0), R.id.name));
        // The total is read from the footer inside drug_list, not from the activity's own layout.
        assertEquals("总金额：1004.00元", text(detail.findViewById(R.id.drug_list), R.id.total_price));

        detail.findViewById(R.id.commit_btn).performClick();
        detail.findViewById(R.id.cancel).performClick();
        // Cancel only hides the confirm dialog, and the unchanged status 0 shows that no request
        // reached the server.
        assertEquals(View.GONE, detail.findViewById(R.id.confirm_dialog).getVisibility());
        assertEquals("0", server.store().find("hospitalPurchasePlans", "id", 3).getString("status"));

        detail.findViewById(R.id.commit_btn).performClick();
        // Sure sends the order request, which sets the plan's status to 1 and gives it vendorId
        // 2002.
        detail.findViewById(R.id.sure).performClick();
        UserSession.settle();
        JSONObject plan = server.store().find("hospitalPurchasePlans", "id", 3);
        assertEquals("1", plan.getString("status"));
        assertEquals("2002", plan.getString("vendorId"));
        // NotOrderFrag.observe is a static field, and the activity sets it to "1" once the order
        // is made.
        assertEquals("1", NotOrderFrag.observe);
        assertTrue(detail.isFinishing());
    }

    /** from the list: the saved plan under 未生成订单, its lines, 生成订单; 订单查询 then finds it */
    @Test
    public void listedPlanBecomesAnOrder() {
        // The plan list is opened without extras and loads the plans under 未生成订单 from the server.
        PurchaseLsitAct plans = Robolectric.buildActivity(PurchaseLsitAct.class).setup().get();
        UserSession.settle();
        // The list sits inside the purchase_vp pager, so it is found through that view.
        ListView list = (ListView) plans.findViewById(R.id.purchase_vp).findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("P20260103093000000", text(list.getChildAt(0), R.id.order_no));
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent open = next(plans);
        // -1 is used as the default, so that a missing isGenerate extra fails the check instead of
        // passing.
        assertEquals(0, open.getIntExtra("isGenerate", -1));
        // This list opens OrderDetailActivity, a different class from the OrderDetailAct used in
        // the other tests.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        UserSession.settle();
        ListView lines = (ListView) detail.findViewById(R.id.drug_list);
        assertEquals("2、布洛芬缓释胶囊", text(lines.getChildAt(1), R.id.name));
        detail.findViewById(R.id.commit_btn).performClick();
        detail.findViewById(R.id.sure).performClick();
        UserSession.settle();
        assertTrue(detail.isFinishing());

        QueryOrderAct query = Robolectric.buildActivity(QueryOrderAct.class).setup().get();
        UserSession.settle();
        // Three orders are found here, against the two in ordersAreLookedUpByWarehouse, so the
        // order made above was added to the look-up.
        assertEquals(3, ((ListView) query.findViewById(R.id.listview)).getAdapter().getCount());
    }

    /** an order already made cannot be made again */
    @Test
    public void orderedPlanIsRefused() {
        // Plan 1 already has an order, so confirming it again is refused.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailAct.class)
                .putExtra("title", "预警采购计划").putExtra("id", "1").putExtra("isGenerate", 0);
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, intent).setup().get();
        UserSession.settle();
        detail.findViewById(R.id.commit_btn).performClick();
        detail.findViewById(R.id.sure).performClick();
        UserSession.settle();
        assertEquals("生成订单失败", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open, so the user can still see the plan.
        assertTrue(!detail.isFinishing());
    }

    /** the hospital's orders, filtered by warehouse; a row opens its lines */
    @Test
    public void ordersAreLookedUpByWarehouse() {
        QueryOrderAct query = Robolectric.buildActivity(QueryOrderAct.class).setup().get();
        UserSession.settle();
        ListView list = (ListView) query.findViewById(R.id.listview);
        // With no filter, the look-up lists the hospital's two orders from all warehouses.
        assertEquals(2, list.getAdapter().getCount());

        query.findViewById(R.id.tab1).performClick();
        // The warehouse popup is kept in the private field mPopup, so it is read through
        // reflection.
        ListPopupWindow popup = ReflectionHelpers.getField(query, "mPopup");
        assertEquals(3, popup.getListView().getAdapter().getCount()); // 全部库房, 西药库, 中药库
        // Position 2 is 中药库, because 全部库房 comes first and 西药库 second.
        popup.performItemClick(2);
        UserSession.settle();
        assertEquals("中药库", text(query.findViewById(R.id.tab1), R.id.tab1_txt));
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent open = next(query);
        // A row from the look-up opens the detail screen with the title 明细.
        assertEquals("明细", open.getStringExtra("title"));
        OrderDetailAct detail = Robolectric.buildActivity(OrderDetailAct.class, open).setup().get();
        UserSession.settle();
        ListView lines = (ListView) detail.findViewById(R.id.drug_list);
        assertEquals("1、黄芪", text(lines.getChildAt(0), R.id.name));
        assertEquals("总金额：400.00元", text(lines, R.id.total_price));
        // For an order that already exists, the commit bar is hidden, so it cannot be ordered a
        // second time.
        assertEquals(View.GONE, detail.findViewById(R.id.commit_ll).getVisibility());
    }
}
