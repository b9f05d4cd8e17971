/*
 * Drives the SDK's activities under Robolectric against a StubServer started for each test, after
 * SDKUtils.init has logged in the doctor 13800000003; two tests log in again as the patient
 * 13800000001. Each test builds an activity, clicks through it and calls UserSession.settle after
 * steps whose outcome depends on the server. It then checks the screen, the latest toast, the
 * intents that were started or the server's store. Robolectric does not launch the activities a
 * screen starts, so the test takes the recorded intent, builds the next activity from it and,
 * where a result is expected, hands that result back with receiveResult. Three helpers read a
 * TextView's text, reach the RecyclerView of a ViewPager tab, and run a scan through
 * CaptureActivity by typing the code.
 */
package com.sdk.cfwl.utils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.adapter.MyViewPagerAdapter;
import com.sdk.cfwl.utils.util.SDKUtils;
import com.sdk.cfwl.utils.zxinglib.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Base64;

import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** The SDK module's screens as a host opens them after SDKUtils.init (doctor 13800000003). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SdkScreensTest {

    /**
     * A new stub backend for each test; tests read its store to see what the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Started before SDKUtils.init and the settle after it, so any request they make reaches
        // the stub.
        server = StubServer.startAtProxy();
        SDKUtils.init(RuntimeEnvironment.getApplication(), "ak-zx-demo", "app-zx-demo", "13800000003",
                SDKUtils.LOGIN_USER_TYPE_DOCTOR, null);
        UserSession.settle();
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp can start its own.
        server.stop();
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView, and
     * NullPointerException if root does not contain it.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Goes through the adapter's fragment for the tab, so that fragment's view must already exist;
     * callers first make the activity visible or switch to the tab.
     */
    private static RecyclerView list(ViewPager pager, int tab) {
        return (RecyclerView) ((MyViewPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
    }

    private static void scan(SDKMainActivity main, String code) {
        main.findViewById(R.id.doctor_qrcode).performClick();
        // Robolectric records startActivityForResult in both of its queues; the for-result queue
        // gives the capture intent together with its request code.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Drops the same intent from the plain queue, so a test's next getNextStartedActivity sees
        // only what main starts after the scan: the detail, or nothing.
        shadowOf(main).getNextStartedActivity();
        // The capture screen is built by hand from that intent, and the code is typed into
        // capture_input instead of being read by a camera.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        ((EditText) capture.findViewById(R.id.capture_input)).setText(code);
        capture.findViewById(R.id.capture_ok).performClick();
        // Gives main the capture's result code and intent under the scan intent, which Robolectric
        // matches to the original request code.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        // Waits out whatever main sends to the server with the scanned code.
        UserSession.settle();
    }

    /** doctor: scans a prescription code, the server decodes it, its detail opens */
    @Test
    public void scanOpensTheDecodedPrescription() {
        // Granted before main is built, because scan expects the doctor_qrcode click to start the
        // capture screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SDKMainActivity main = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
        UserSession.settle();
        // The doctor's title shows that the login from setUp took effect.
        assertEquals("医生端", text(main.getWindow().getDecorView(), R.id.common_title));

        // The code is the Base64 text of the id, while the detail receives the plain id, so the id
        // comes back decoded.
        scan(main, Base64.getEncoder().encodeToString("R20240005".getBytes()));

        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(PrescribeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R20240005", detail.getStringExtra(PrescribeDetailActivity.INTENT_KEY_ID));
    }

    /** a code that names no prescription: the server's message, no detail */
    @Test
    public void unknownCodeIsRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SDKMainActivity main = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
        // This is not the Base64 form of an id; the toast asserted below is the message text the
        // stub answers with.
        scan(main, "XYZ-123");
        assertEquals("无法识别的处方码", ShadowToast.getTextOfLatestToast());
        // This is null only because scan has already drained the capture intent from this queue.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** doctor: the 新建 tab lists only new prescriptions; the full list pages by 10 */
    @Test
    public void listFiltersByTabAndPages() {
        // user_type 1 opens the doctor's list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyPrescribeActivity.class).putExtra("user_type", 1);
        MyPrescribeActivity a = Robolectric.buildActivity(MyPrescribeActivity.class, i).setup().visible().get();
        UserSession.settle();
        ViewPager pager = a.findViewById(R.id.viewpage);
        RecyclerView all = list(pager, 0);
        // The first page holds 10 rows, the page size.
        assertEquals(10, all.getAdapter().getItemCount());
        assertEquals("R20240012", text(all.getLayoutManager().findViewByPosition(0), R.id.item_no));
        // Each round scrolls to the top and then far past the end to trigger the next load. The
        // first round brings page 1 again and the second brings page 2 with the last 2 rows,
        // giving 10 + 2 = 12.
        for (int page = 1; page <= 2; page++) { // the app asks page 1 after page 0: the first page again
            // Returning to the top lets the following scrollBy travel from position 0 and reach
            // the end again.
            all.scrollToPosition(0);
            UserSession.settle();
            // 100000 px is far beyond the list's height in a 640dp window, so the last row comes
            // into view.
            all.scrollBy(0, 100000);
            UserSession.settle();
        }
        assertEquals(12, all.getAdapter().getItemCount());

        // item_label1 is the 新建 tab's header, and the click moves the pager to index 1.
        a.findViewById(R.id.item_label1).performClick();
        UserSession.settle();
        RecyclerView fresh = list(pager, 1);
        assertEquals(1, pager.getCurrentItem());
        // Only 5 of the doctor's prescriptions are new.
        assertEquals(5, fresh.getAdapter().getItemCount());
        assertEquals("新建", text(fresh.getLayoutManager().findViewByPosition(0), R.id.item_btn));
    }

    /** patient: 我的处方's 已记账 tab lists the booked prescriptions */
    @Test
    public void patientTabListsItsState() {
        // user_type 0 opens the patient's tabs.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyPrescribeActivity.class).putExtra("user_type", 0);
        MyPrescribeActivity a = Robolectric.buildActivity(MyPrescribeActivity.class, i).setup().visible().get();
        // item_label2 switches the pager to tab 2, the 已记账 list.
        a.findViewById(R.id.item_label2).performClick();
        UserSession.settle();
        RecyclerView booked = list(a.findViewById(R.id.viewpage), 2);
        assertEquals(3, booked.getAdapter().getItemCount());
        assertEquals("已记账", text(booked.getLayoutManager().findViewByPosition(0), R.id.item_btn));
    }

    /** doctor: hands out a new prescription; the server stores it as 已派发 (104) */
    @Test
    public void handOutStoresTheNewStatus() {
        // R20240002 is still new, so its detail offers 派发; user_type 1 opens it as the doctor.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PrescribeDetailActivity.class)
                .putExtra("prescribe_id", "R20240002").putExtra("user_type", 1);
        PrescribeDetailActivity d = Robolectric.buildActivity(PrescribeDetailActivity.class, i).setup().visible().get();
        UserSession.settle();
        RecyclerView rv = d.findViewById(R.id.detail_recycler);
        // Row 0 of the detail list is the header that carries the prescription number.
        assertEquals("处方号：R20240002", text(rv.getLayoutManager().findViewByPosition(0), R.id.item_no));

        d.findViewById(R.id.detail_btn).performClick();
        UserSession.settle();

        assertEquals("派发成功", ShadowToast.getTextOfLatestToast());
        // The detail closes itself after showing the success toast.
        assertTrue(d.isFinishing());
        // Read from the server's store, which shows the request reached the stub and did not only
        // change the screen.
        JSONObject order = server.store().find("sdkOrders", "ordid", "R20240002");
        assertEquals(104, order.getIntValue("orderStatus"));
        // Both drug lines of R20240002 are recorded as handed out, in order.
        assertEquals(Arrays.asList("R20240002-1", "R20240002-2"), order.getJSONArray("handOutItems"));
    }

    /** an order already given out offers no 派发 */
    @Test
    public void dispensedOrderCannotBeHandedOut() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PrescribeDetailActivity.class)
                .putExtra("prescribe_id", "R20240003").putExtra("user_type", 1);
        // Not made visible, because only the button's visibility value is read.
        PrescribeDetailActivity d = Robolectric.buildActivity(PrescribeDetailActivity.class, i).setup().get();
        UserSession.settle();
        // The button is GONE, not just disabled.
        assertEquals(View.GONE, d.findViewById(R.id.detail_btn).getVisibility());
    }

    /** user: opens 新建地址 from the address list; the form refuses to save without a region */
    @Test
    public void addressFormAsksForTheRegion() {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        list.findViewById(R.id.address_submit).performClick();
        // The form is started for result; the request code is checked before the form is built
        // from the same intent.
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddressListActivity.INTENT_REQUEST_CODE, add.requestCode);
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, add.intent).setup().get();
        // The title 新建地址 marks the form as opened for a new address.
        assertEquals("新建地址", text(form.getWindow().getDecorView(), R.id.common_title));

        ((EditText) form.findViewById(R.id.receive_p_name)).setText("张晓明");
        // The name is filled but the phone is empty, so the phone is the first field refused.
        form.findViewById(R.id.save_tv).performClick();
        assertEquals("请输入收件人电话", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.send_phone_no)).setText("13800000001");
        ((EditText) form.findViewById(R.id.detail_address_edit)).setText("幸福路8号");
        // Phone and street are now filled and no region is picked, so the region check is the one
        // left. Both toasts are read without settle, as both refusals are expected before any
        // server answer.
        form.findViewById(R.id.save_tv).performClick();
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
    }

    /** user: 编辑 changes the saved address in place */
    @Test
    public void editedAddressIsSavedInPlace() {
        // Logs in again as the patient 13800000001, whose one saved address has id 1.
        SDKUtils.init(RuntimeEnvironment.getApplication(), "ak-zx-demo", "app-zx-demo", "13800000001",
                SDKUtils.LOGIN_USER_TYPE_PAITENT, null);
        UserSession.settle();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().visible().get();
        UserSession.settle();
        RecyclerView rows = list.findViewById(R.id.address_recycler);
        // Row 0's 编辑 button starts the form for result with that address.
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.edit_tv).performClick();
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) form.findViewById(R.id.detail_address_edit)).setText("中关村大街2号");
        // Only the street changes here; name, phone and region come from the opened address, or
        // the save would be refused as in addressFormAsksForTheRegion.
        form.findViewById(R.id.save_tv).performClick();
        UserSession.settle();
        assertTrue(form.isFinishing());
        // There is still one row: the save updated id 1 instead of adding a row.
        assertEquals(1, server.store().table("sdkAddresses").size());
        assertEquals("中关村大街2号", server.store().find("sdkAddresses", "id", 1).getString("detail"));
    }

    /** user: 地址管理 lists the saved address, adds one and makes it the default */
    @Test
    public void addressIsAddedAndMadeDefault() {
        SDKUtils.init(RuntimeEnvironment.getApplication(), "ak-zx-demo", "app-zx-demo", "13800000001",
                SDKUtils.LOGIN_USER_TYPE_PAITENT, null);
        UserSession.settle();
        SDKMainActivity main = Robolectric.buildActivity(SDKMainActivity.class).setup().get();
        // The patient's home opens 地址管理, and the list below is built from the intent it started.
        main.findViewById(R.id.paitent_address).performClick();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        UserSession.settle();
        RecyclerView rows = list.findViewById(R.id.address_recycler);
        // Only the seeded address is listed.
        assertEquals(1, rows.getAdapter().getItemCount());

        list.findViewById(R.id.address_submit).performClick();
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        AddressAddActivity form = Robolectric.buildActivity(AddressAddActivity.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.receive_p_name)).setText("刘芳");
        ((EditText) form.findViewById(R.id.send_phone_no)).setText("13900000002");
        ((EditText) form.findViewById(R.id.detail_address_edit)).setText("幸福路8号");
        // Opens the region dialog. Its positive button accepts whatever it shows by default, which
        // fills the region that the save requires.
        form.findViewById(R.id.receive_address_tv).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSession.settle();
        form.findViewById(R.id.save_tv).performClick();
        UserSession.settle();
        assertTrue(form.isFinishing());
        // The list receives the form's result code with no data and reloads, which the settle then
        // waits out.
        shadowOf(list).receiveResult(add.intent, shadowOf(form).getResultCode(), null);
        UserSession.settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        // The new address is row 1, after the seeded one.
        assertEquals("刘芳", text(rows.getLayoutManager().findViewByPosition(1), R.id.userinfo_tv));

        // The row's view is looked up again after the settle, since the adapter may have rebound
        // it.
        rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.set_default).performClick();
        UserSession.settle();
        // The old default (id 1) is cleared, so only one address stays default.
        assertEquals(0, server.store().find("sdkAddresses", "id", 1).getIntValue("isDefault"));
        assertEquals(1, server.store().find("sdkAddresses", "name", "刘芳").getIntValue("isDefault"));
        // The row's tick follows the new default.
        assertTrue(rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.image_select).isSelected());
    }
}
