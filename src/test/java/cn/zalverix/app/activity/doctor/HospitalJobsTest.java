/*
 * Robolectric tests that drive the hospital-side screens against a StubServer started before each
 * test and stopped after it, with a staff login in setUp. Each test builds an activity, calls
 * UserSession.settle() after every action that reaches the server, and then checks both what the
 * screen shows (texts, toasts, list counts, visibility) and what the server's store holds, mostly
 * the ddzt field of hospitalPrescriptions rows. The helpers dispatch, acceptance and
 * openThePendingRequest open a detail screen from an Intent built by hand or captured from the
 * screen before, so several tests share one path. Some tests edit the store directly, inserting
 * copied rows or removing a field, to set up paging and failure cases.
 */
package cn.zalverix.app.activity.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.appointment.Appointment_pendingFragment;
import cn.zalverix.app.activity.doctor.appointment.Approval_appointment_Activity;
import cn.zalverix.app.activity.doctor.doctor_smark.Doctor_smarkActivity;
import cn.zalverix.app.activity.doctor.herbal_prescription.Query_prescription_herbal_Activity;
import cn.zalverix.app.activity.doctor.herbal_prescription.Query_undispensinFragmentg;
import cn.zalverix.app.activity.doctor.doctor_smark.DputAwayFragment;
import cn.zalverix.app.activity.doctor.doctor_smark.DsoldFragment;
import cn.zalverix.app.activity.doctor.AllQuery.AllQuery_receiveFragment;
import cn.zalverix.app.activity.doctor.AllQuery.All_queryActivity;
import cn.zalverix.app.activity.doctor.index_xin.QueryFragment;
import cn.zalverix.app.activity.doctor.my.My_informationActivity;
import cn.zalverix.app.activity.doctor.my.SystemMessage2_2Activity;
import cn.zalverix.app.activity.doctor.my.SystemMessageNewActivity;
import cn.zalverix.app.activity.doctor.storageroom.storagerQueryActivity;
import cn.zalverix.app.activity.doctor.index_xin.Yaoyi_xin_Activity;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** The hospital's home counts, dispatch and acceptance, logged in as the seed hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HospitalJobsTest {

    /**
     * Holds a fresh stub for each test; its store() is read and edited by the tests and helpers
     * below.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before the login, because the login is given the server.
        server = StubServer.startAtProxy();
        StaffLogin.login(server, "13800000006");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, passed or failed, so each test gets its own server.
        server.stop();
    }

    /**
     * Reads the status straight from the server's store, so a test sees what the screen's requests
     * changed rather than what the screen displays.
     */
    private String ddzt(int id) {
        return server.store().find("hospitalPrescriptions", "id", id).getString("ddzt");
    }

    /**
     * Returns the first fragment of the given type. Throwing an AssertionError that names the type
     * turns a missing tab into a clear test failure instead of a NullPointerException further on.
     */
    private static Fragment fragment(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Fails with a ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** today's counts of the hospital's prescriptions, then yesterday's; back on the home, today's again under 今天 */
    @Test
    public void homeCountsTodayAndYesterday() {
        // The controller is kept, not just the activity, because the test pauses and resumes it
        // later.
        ActivityController<Yaoyi_xin_Activity> controller = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup();
        Yaoyi_xin_Activity home = controller.get();
        UserSession.settle();
        assertEquals("2", text(home, R.id.daifa_1));
        assertEquals("3", text(home, R.id.daiyan_1));
        assertEquals("1", text(home, R.id.daishangjia_1));

        // After the switch to yesterday only two of the three counts are checked again.
        home.findViewById(R.id.today_yes).performClick();
        UserSession.settle();
        assertEquals("1", text(home, R.id.daifa_1));
        assertEquals("0", text(home, R.id.daiyan_1));

        // Pausing and resuming makes the home show today's counts again. The background is cast to
        // ColorDrawable, so the check also fails if the tab's background is some other kind of
        // drawable.
        controller.pause().resume();
        UserSession.settle();
        assertEquals("2", text(home, R.id.daifa_1));
        assertEquals(Color.parseColor("#FDE4D5"), ((ColorDrawable) home.findViewById(R.id.today_one).getBackground()).getColor());
    }

    /**
     * Opens a herbal detail with type "2", presses dispatch, picks the given spinner position in
     * the dialog and confirms. For example, dispatch("1", 1) picks the second enterprise, which
     * the test below expects to be stored as enterpriseId 2003; position 0 is used for the refused
     * case.
     */
    private Herbal_details_Activity dispatch(String id, int enterprise) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Herbal_details_Activity.class)
                .putExtra("id", id).putExtra("type", "2");
        Herbal_details_Activity detail = Robolectric.buildActivity(Herbal_details_Activity.class, intent).setup().get();
        UserSession.settle();
        detail.findViewById(R.id.her_paifa).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner firms = (Spinner) dialog.findViewById(R.id.paifa_qy);
        firms.setSelection(enterprise);
        // The looper is idled so that any selection callback posted by setSelection has run before
        // the confirm button reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.queren).performClick();
        UserSession.settle();
        return detail;
    }

    /** a herbal prescription goes to the chosen enterprise */
    @Test
    public void herbalPrescriptionIsDispatched() {
        Herbal_details_Activity detail = dispatch("1", 1);
        assertEquals("HP001", text(detail, R.id.presno));
        assertEquals("已派发！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.her_yipaifa).getVisibility());
        // Both the new status and the chosen enterprise are read back from the stored row.
        assertEquals("50", ddzt(1));
        assertEquals("2003", server.store().find("hospitalPrescriptions", "id", 1).getString("enterpriseId"));
    }

    /** a western prescription: the ticked drug goes to the chosen enterprise, and with it the prescription */
    @Test
    public void westernPrescriptionIsDispatched() {
        // The western detail takes different extras from the herbal one (pres_no, id2, status) and
        // type "1".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Western_details_Activity.class)
                .putExtra("pres_no", "WP003").putExtra("id2", "3").putExtra("status", "20").putExtra("type", "1");
        Western_details_Activity detail = Robolectric.buildActivity(Western_details_Activity.class, intent).setup().get();
        UserSession.settle();
        ((ListView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.kuang).performClick();
        detail.findViewById(R.id.her_paifa).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.paifa_qy)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.queren).performClick();
        UserSession.settle();
        assertEquals("派发成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("50", ddzt(3));
        // For a western prescription the enterprise is recorded on the first item as vendorId, not
        // on the prescription itself.
        assertEquals("2002", server.store().find("hospitalPrescriptions", "id", 3).getJSONArray("items").getJSONObject(0).getString("vendorId"));
    }

    /** a prescription without a delivery address is not dispatched */
    @Test
    public void prescriptionWithoutAddressIsRefused() {
        // Spinner position 0 is enough here, because the refusal is about the missing address. The
        // status stays at 20.
        dispatch("2", 0);
        assertEquals("处方没有配送地址，无法配发！", ShadowToast.getTextOfLatestToast());
        assertEquals("20", ddzt(2));
    }

    /**
     * The same ztCode value is passed as both the status extra and the ztCode extra.
     */
    private Acceptance_herbal_Activity acceptance(String id, String presNo, String ztCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Acceptance_herbal_Activity.class)
                .putExtra("id", id).putExtra("pres_no", presNo).putExtra("status", ztCode).putExtra("ztCode", ztCode);
        Acceptance_herbal_Activity a = Robolectric.buildActivity(Acceptance_herbal_Activity.class, intent).setup().get();
        UserSession.settle();
        return a;
    }

    /** a delivered herbal prescription is taken into stock */
    @Test
    public void deliveryIsAccepted() {
        // Accepting moves the stored status from 110 to 120 and hides the reject button.
        Acceptance_herbal_Activity a = acceptance("4", "HP004", "110");
        assertEquals("刘芳", text(a, R.id.huanzhe));
        a.findViewById(R.id.ruku).performClick();
        UserSession.settle();
        assertEquals("入库成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.jushou).getVisibility());
        assertEquals("120", ddzt(4));
    }

    /** a prescription already taken into stock can no longer be rejected */
    @Test
    public void acceptedDeliveryCannotBeRejected() {
        // The extras still claim 110, but the stored row stays at 120. The refusal therefore
        // depends on the server's state, not on what the screen was told.
        Acceptance_herbal_Activity a = acceptance("6", "HP006", "110");
        a.findViewById(R.id.jushou).performClick();
        UserSession.settle();
        assertEquals("拒收操作失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals("120", ddzt(6));
    }

    /** herbal prescriptions of the last 7 days (the default dates), then one opened */
    @Test
    public void herbalPrescriptionsAreSearchedAndOpened() {
        Yaoyi_xin_Activity home = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup().get();
        UserSession.settle();
        ((BottomNavigationView) home.findViewById(R.id.yaoyi2)).setSelectedItemId(R.id.yaoyi2_chufang);
        // The switch to the prescription tab is only applied once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.spinner_type).performClick();
        Fragment query = fragment(home, QueryFragment.class);
        // Reads the private pop1 field by reflection; renaming that field in QueryFragment breaks
        // this test.
        PopupWindow types = ReflectionHelpers.getField(query, "pop1");
        ListView typeList = (ListView) types.getContentView().findViewById(R.id.lv_pop);
        assertEquals("草药", ((TextView) typeList.getAdapter().getView(1, null, typeList)).getText().toString()); // each row is a TextView
        // Clicks position 1 with id 1 and no view, which is the same row whose text is checked
        // above.
        typeList.performItemClick(null, 1, 1);
        assertEquals("草药", text(home, R.id.spinner_type_2));
        home.findViewById(R.id.chufang_query).performClick();

        // The search screen is built from the Intent the home started, so the type and default
        // dates put on it drive the search.
        Intent search = shadowOf(home).getNextStartedActivity();
        Query_prescription_herbal_Activity herbal = Robolectric.buildActivity(Query_prescription_herbal_Activity.class, search).setup().get();
        UserSession.settle();
        ListView rows = (ListView) herbal.findViewById(R.id.lv_recipe);
        assertEquals(2, rows.getAdapter().getCount()); // HP009 (待配药) and HP008 (待领取); other states and the western ones are not listed
        // The undispensed tab has its own lv_recipe and lists only HP009, one of the two rows
        // above.
        ListView undispensed = (ListView) fragment(herbal, Query_undispensinFragmentg.class).getView().findViewById(R.id.lv_recipe);
        assertEquals(1, undispensed.getAdapter().getCount());
        assertEquals("HP009", ((TextView) undispensed.getAdapter().getView(0, null, undispensed).findViewById(R.id.herbs_id)).getText().toString());
        // Row 0 of the full list is HP008, as the detail's prescription number checked below
        // shows.
        rows.getChildAt(0).findViewById(R.id.hrebs_detail).performClick();

        Query_details_Activity detail = Robolectric.buildActivity(Query_details_Activity.class, shadowOf(herbal).getNextStartedActivity()).setup().get();
        UserSession.settle();
        assertEquals("HP008", text(detail, R.id.chufang));
        assertEquals("气血两虚", text(detail, R.id.zhenduan));
    }

    /** after an earlier end date is picked, 1个月 is the month up to today */
    @Test
    public void oneMonthRangeEndsToday() {
        Yaoyi_xin_Activity home = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup().get();
        UserSession.settle();
        ((BottomNavigationView) home.findViewById(R.id.yaoyi2)).setSelectedItemId(R.id.yaoyi2_chufang);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.text_date2).performClick();
        DatePickerDialog end = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, so month 0 appears as 01 in the formatted text.
        end.updateDate(2026, 0, 31);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-01-31", text(home, R.id.text_date2_2));

        // The expected dates are worked out with Calendar when the test runs, so the test does not
        // depend on the day it runs.
        home.findViewById(R.id.one).performClick();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        assertEquals(day.format(c.getTime()), text(home, R.id.text_date2_2));
        // Calendar.add clamps the day when the earlier month is shorter; for example, going one
        // month back from the 31st into a 30-day month gives the 30th. The screen has to produce
        // the same result.
        c.add(Calendar.MONTH, -1);
        assertEquals(day.format(c.getTime()), text(home, R.id.text_date_2));
    }

    /** copies of HP008 (待领取, in the cabinet), the last one returned */
    private JSONObject copiesOfHP008(int n) {
        // Each copy gets id 100 + i; n = 9 gives ids 100 to 108 and returns id 108, while n = 0
        // returns null. The callers later edit the returned object to break that row on the
        // server, which relies on the store keeping the inserted object itself.
        JSONObject copy = null;
        for (int i = 0; i < n; i++) {
            copy = (JSONObject) server.store().find("hospitalPrescriptions", "code", "HP008").clone();
            copy.put("id", 100 + i);
            server.store().insert("hospitalPrescriptions", copy);
        }
        return copy;
    }

    /** on tab n, a list of 11 shows 10; a pull-up that fails (the server errs on the broken row), then one that works, shows all 11 */
    private static void failedPageIsAskedForAgain(FragmentActivity a, int pager, int n, Class<?> tab, JSONObject row) {
        ((ViewPager) a.findViewById(pager)).setCurrentItem(n, false);
        UserSession.settle();
        ListView list = (ListView) fragment(a, tab).getView().findViewById(R.id.lv_recipe);
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        // remove returns the old value, which is put back unchanged after the failed pull-up.
        Object hospital = row.remove("hospitalId");
        UserSession.pullUp(list);
        UserSession.settle();
        row.put("hospitalId", hospital);
        UserSession.pullUp(list);
        UserSession.settle();
        assertEquals(11, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** the cabinet's 已上架 (HP008, P…10 and 9 copies): a second page that fails is asked for again */
    @Test
    public void shelvedListAsksForAFailedPageAgain() {
        // HP008, the other shelved row and 9 copies make the 11 rows the helper expects on tab 1.
        JSONObject last = copiesOfHP008(9);
        Doctor_smarkActivity smark = Robolectric.buildActivity(Doctor_smarkActivity.class).setup().get();
        UserSession.settle();
        failedPageIsAskedForAgain(smark, R.id.tvviewpager, 1, DsoldFragment.class, last);
    }

    /** the query's 待领取 tab (HP008 and 10 copies): a second page that fails is asked for again */
    @Test
    public void queryListAsksForAFailedPageAgain() {
        // HP008 and 10 copies make the 11 rows the helper expects on tab 4 of the query screen.
        JSONObject last = copiesOfHP008(10);
        Yaoyi_xin_Activity home = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup().get();
        UserSession.settle();
        ((BottomNavigationView) home.findViewById(R.id.yaoyi2)).setSelectedItemId(R.id.yaoyi2_chufang);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.chufang_query).performClick();
        All_queryActivity query = Robolectric.buildActivity(All_queryActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        UserSession.settle();
        failedPageIsAskedForAgain(query, R.id.In_tvviewpager, 4, AllQuery_receiveFragment.class, last);
    }

    /** the patients' address changes (2 and 19 copies): each pull-up adds the next page, not the first again */
    @Test
    public void addressChangesLoadTheNextPage() {
        for (int i = 0; i < 19; i++) {
            // Each copy is a clone of the first stored address change with a new id from 100
            // upward.
            JSONObject copy = (JSONObject) server.store().table("addressChanges").getJSONObject(0).clone();
            copy.put("id", 100 + i);
            server.store().insert("addressChanges", copy);
        }
        SystemMessage2_2Activity changes = Robolectric.buildActivity(SystemMessage2_2Activity.class).setup().get();
        UserSession.settle();
        ListView list = (ListView) changes.findViewById(R.id.lv_recipe);
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());
        // With 21 rows in pages of 10, the first pull-up adds 10 and the second adds 1, giving 21.
        // A pull that fetched page 1 again would add another 10 instead of the last row.
        for (int pull = 0; pull < 2; pull++) {
            UserSession.pullUp(list);
            UserSession.settle();
        }
        assertEquals(21, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** an accepted prescription waiting for the cabinet is shelved; the list empties */
    @Test
    public void prescriptionIsShelvedIntoTheCabinet() {
        Doctor_smarkActivity smark = Robolectric.buildActivity(Doctor_smarkActivity.class).setup().get();
        UserSession.settle();
        // The fragment is looked up directly, without switching the pager, and its list holds the
        // single prescription waiting to be shelved.
        ListView rows = (ListView) fragment(smark, DputAwayFragment.class).getView().findViewById(R.id.lv_recipe);
        assertEquals(1, rows.getAdapter().getCount());
        rows.getChildAt(0).findViewById(R.id.shangjia).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Shelving only happens after the confirm dialog's positive button. Afterwards the status
        // becomes 130 and the same adapter is reloaded to empty.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        UserSession.settle();
        assertEquals("1号柜门已打开", ShadowToast.getTextOfLatestToast());
        assertEquals("130", ddzt(6));
        assertEquals(0, rows.getAdapter().getCount());
    }

    /** a pending drug request is approved with a remark (an emoji typed into it is dropped) */
    @Test
    public void drugRequestIsApproved() {
        Appointment_details_Activity detail = openThePendingRequest();
        assertEquals("格列美脲片", text(detail, R.id.tv_drug_name));
        EditText remark = (EditText) detail.findViewById(R.id.shenhe);
        remark.setText("同意备药");
        // The appended surrogate pair is one character outside the Basic Multilingual Plane. The
        // assertion expects the field to keep only the typed text.
        remark.getText().append("\ud83d\ude00");
        assertEquals("同意备药", text(detail, R.id.shenhe));
        detail.findViewById(R.id.ok).performClick();
        UserSession.settle();

        assertEquals("审批已通过！", ShadowToast.getTextOfLatestToast());
        // The screen the detail starts next is given status "2", matching the adopt value stored
        // on the request.
        assertEquals("2", shadowOf(detail).getNextStartedActivity().getStringExtra("status"));
        JSONObject request = server.store().find("drugRequests", "id", 2);
        assertEquals("2", request.getString("adopt"));
        assertEquals("同意备药", request.getString("remark"));
    }

    /**
     * Expects exactly one pending request, opens row 0 and builds the detail from the Intent that
     * the approval screen started.
     */
    private Appointment_details_Activity openThePendingRequest() {
        Approval_appointment_Activity approval = Robolectric.buildActivity(Approval_appointment_Activity.class).setup().get();
        UserSession.settle();
        ListView pending = (ListView) fragment(approval, Appointment_pendingFragment.class).getView().findViewById(R.id.lv_recipe);
        assertEquals(1, pending.getAdapter().getCount());
        pending.getChildAt(0).findViewById(R.id.manufacturers2).performClick();

        Intent open = shadowOf(approval).getNextStartedActivity();
        Appointment_details_Activity detail = Robolectric.buildActivity(Appointment_details_Activity.class, open).setup().get();
        UserSession.settle();
        return detail;
    }

    /** 通过 with a picture is refused; the picture removed, 通过 again sends none */
    @Test
    public void removedPictureIsNotSentAgain() throws Exception {
        Appointment_details_Activity detail = openThePendingRequest();
        detail.findViewById(R.id.image).performClick();
        // Picking "from phone" starts an activity, whose Intent is captured just below and
        // answered with RESULT_OK and the picture's file Uri.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.select_from_phone, 0);
        Intent picked = new Intent().setData(Uri.fromFile(EnterpriseLogin.picture()));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, picked);
        UserSession.settle();
        JSONObject request = server.store().find("drugRequests", "id", 2);
        request.put("adopt", "0"); // refused meanwhile: the server turns the 通过 down
        detail.findViewById(R.id.ok).performClick();
        UserSession.settle();
        // The turned-down approval still leaves approveDrugStatus at "1" in the stored request.
        assertEquals("1", request.getString("approveDrugStatus"));

        // adopt is set back to "1" so the second 通过 can pass. After remove_icon is pressed, an
        // empty file field shows that the picture was not sent again.
        request.put("adopt", "1");
        detail.findViewById(R.id.remove_icon).performClick();
        detail.findViewById(R.id.ok).performClick();
        UserSession.settle();
        assertEquals("2", request.getString("adopt"));
        assertEquals("", request.getString("file"));
    }

    /** the hospital's stock, then one warehouse's, largest stock first */
    @Test
    public void stockIsShownByWarehouse() {
        storagerQueryActivity stock = Robolectric.buildActivity(storagerQueryActivity.class).setup().get();
        UserSession.settle();
        ListView rows = (ListView) stock.findViewById(R.id.list_Views);
        // Before a warehouse is chosen, all 4 stock rows of the hospital are listed.
        assertEquals(4, rows.getAdapter().getCount());

        stock.findViewById(R.id.warehouse).performClick();
        // Reads the private pop2 popup by reflection and clicks its row 1, which narrows the list
        // to 3 rows.
        PopupWindow rooms = ReflectionHelpers.getField(stock, "pop2");
        ((ListView) rooms.getContentView().findViewById(R.id.lv_pop)).performItemClick(null, 1, 1);
        UserSession.settle();
        assertEquals(3, rows.getAdapter().getCount());
        stock.findViewById(R.id.paixu).performClick();
        UserSession.settle();
        // The looper is idled after settle so that the sorted rows are laid out before
        // getChildAt(0) reads the first one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("二甲双胍片", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("西药库", ((TextView) rows.getChildAt(0).findViewById(R.id.hospitals)).getText().toString());
    }

    /** the cabinet notice (an order uncollected for 3 days) and its list */
    @Test
    public void cabinetNoticeIsRead() {
        My_informationActivity notices = Robolectric.buildActivity(My_informationActivity.class).setup().get();
        UserSession.settle();
        ListView rows = (ListView) notices.findViewById(R.id.me_recipe_list);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        assertEquals("【智能柜】订单已超时3天未领取，请及时处理！【箱号：3】市中心医院",
                ((TextView) row.findViewById(R.id.me_content)).getText().toString());
        // tv_number shows the row's count of notices, here 1.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_number)).getText().toString());
        row.findViewById(R.id.yuyue_message).performClick();

        SystemMessageNewActivity detail = Robolectric.buildActivity(SystemMessageNewActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        UserSession.settle();
        ListView details = (ListView) detail.findViewById(R.id.me_recipe_list);
        assertEquals("HP008", ((TextView) details.getChildAt(0).findViewById(R.id.tv_presc_no)).getText().toString());
    }

    /** the hospital's "mine" tab names it and opens the settings */
    @Test
    public void profileTabShowsTheHospital() {
        Yaoyi_xin_Activity home = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup().get();
        UserSession.settle();
        ((BottomNavigationView) home.findViewById(R.id.yaoyi2)).setSelectedItemId(R.id.yaoyi2_geren);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("市中心医院", text(home, R.id.medical_mycenter_name));
        home.findViewById(R.id.shezhi).performClick();
        // The settings screen is compared by class name as a string, so the test does not need
        // that class.
        assertEquals("cn.zalverix.app.activity.yaoyipatient2.SettingDoctorActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** the delivered order of a western prescription is rejected */
    @Test
    public void westernDeliveryIsRejected() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Acceptance_western_Activity.class)
                .putExtra("id", "5").putExtra("pres_no", "P20261201000005").putExtra("status", "110").putExtra("ztCode", "110");
        Acceptance_western_Activity a = Robolectric.buildActivity(Acceptance_western_Activity.class, intent).setup().get();
        UserSession.settle();
        assertEquals("张晓明", text(a, R.id.huanzhe));
        a.findViewById(R.id.jushou).performClick();
        UserSession.settle();
        assertEquals("拒收成功！", ShadowToast.getTextOfLatestToast());
        // Rejecting a delivered western order moves the stored status from 110 to 105.
        assertEquals("105", ddzt(5));
    }
}
