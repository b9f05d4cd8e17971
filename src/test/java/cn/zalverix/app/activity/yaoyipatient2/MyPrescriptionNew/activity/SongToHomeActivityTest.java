/*
 * Drives the send-home flow end to end: the seeded patient is logged in, the home screen opens,
 * the send-home button on a prescription card is tapped, and the recorded intent is replayed to
 * build the send-home screen. Every network step is flushed with UserSession.settle() before any
 * assertion. The stub store is then read to see whether the prescription's deliveryType and
 * address changed. PayTask.setNextPaid decides whether the following payment counts as paid. The
 * static update flag on PrescriptionFragment outlives a single test, so it is reset first.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: have the pick-up prescription SP2026120101 sent home instead */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SongToHomeActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        PatientLogin.login(server);
        PrescriptionFragment.setIsUpdate("0"); // a payment in an earlier test sets it: the home would open on 送药到家
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the card's "送到家" as the home tab shows it: the check passes, the send-home screen opens */
    private SongToHomeActivity openFromTheTab() {
        Yaoyi2Activity home = Robolectric.buildActivity(Yaoyi2Activity.class).setup().get();
        // Lets the home screen's requests finish so the prescription list is filled before the
        // adapter is read.
        UserSession.settle();
        ListView list = (ListView) home.findViewById(R.id.lv_prescription);
        // Row 1 is taken as the pick-up prescription's card. getView builds a fresh row under the
        // list, so the click reaches the adapter's own listener.
        View card = list.getAdapter().getView(1, null, list);
        card.findViewById(R.id.songdaojia).performClick();
        UserSession.settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SongToHomeActivity.class.getName(), next.getComponent().getClassName());
        // The recorded intent is handed to buildActivity, so the send-home screen gets exactly the
        // extras the home screen put in.
        SongToHomeActivity a = Robolectric.buildActivity(SongToHomeActivity.class, next).setup().get();
        UserSession.settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** hospital, freight and my address show; no payment before the agreement is ticked; unpaid leaves it for pick-up, paid sends it home */
    @Test
    public void payTheFreightToHaveItSentHome() {
        SongToHomeActivity a = openFromTheTab();
        assertEquals("第一社区卫生服务中心", text(a, R.id.tv_hospitalName));
        assertEquals("￥8.00", text(a, R.id.firstline));
        assertEquals("张晓明", text(a, R.id.receiver));

        // A tap before the agreement is ticked only shows a toast; the select_iv tap below ticks
        // it.
        a.findViewById(R.id.goPayment).performClick();
        assertEquals("请先阅读并同意服务协议", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.select_iv).performClick();
        a.findViewById(R.id.goPayment).performClick();
        UserSession.settle();
        // After the unpaid attempt deliveryType stays 1 and the screen stays open.
        assertEquals(1, server.store().find("sharePrescriptions", "id", 1).getIntValue("deliveryType"));
        assertFalse(a.isFinishing());

        // Marks the next payment as paid; the attempt above ran without this and ended unpaid.
        PayTask.setNextPaid();
        a.findViewById(R.id.goPayment).performClick();
        UserSession.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("isPayment"));
        // This test leaves the static flag at "1", which is why setUp resets it.
        assertEquals("1", PrescriptionFragment.getIsUpdate());
        // deliveryType 2 and the address from the patient's address record show the choice was
        // saved on the server.
        assertEquals(2, server.store().find("sharePrescriptions", "id", 1).getIntValue("deliveryType"));
        assertEquals("学院路30号3单元501", server.store().find("sharePrescriptions", "id", 1).getString("address"));
    }

    /** without a delivery address the payment is refused */
    @Test
    public void noAddressNoPayment() {
        // The seeded address is disabled before the screen opens, so it loads with no receiver.
        server.store().find("addresses", "id", 1).put("disabled", true);
        SongToHomeActivity a = openFromTheTab();
        assertEquals("", text(a, R.id.receiver));
        a.findViewById(R.id.select_iv).performClick();
        a.findViewById(R.id.goPayment).performClick();
        UserSession.settle();
        assertEquals("获取支付信息失败", ShadowToast.getTextOfLatestToast());
        // The payments table stays empty, so the refusal comes before any payment is recorded.
        assertEquals(0, server.store().table("payments").size());
    }
}
