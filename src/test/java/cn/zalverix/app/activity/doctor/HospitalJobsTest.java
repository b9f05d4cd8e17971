package cn.zalverix.app.activity.doctor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.index_xin.Yaoyi_xin_Activity;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** The hospital's home counts (J1), dispatch (J3) and acceptance (J4), logged in as the seed hospital. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HospitalJobsTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        StaffLogin.login(server, "13800000006");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String ddzt(int id) {
        return server.store().find("hospitalPrescriptions", "id", id).getString("ddzt");
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J1: today's counts of the hospital's prescriptions, then yesterday's */
    @Test
    public void homeCountsTodayAndYesterday() {
        Yaoyi_xin_Activity home = Robolectric.buildActivity(Yaoyi_xin_Activity.class).setup().get();
        UserSession.settle();
        assertEquals("2", text(home, R.id.daifa_1));
        assertEquals("3", text(home, R.id.daiyan_1));
        assertEquals("1", text(home, R.id.daishangjia_1));

        home.findViewById(R.id.today_yes).performClick();
        UserSession.settle();
        assertEquals("1", text(home, R.id.daifa_1));
        assertEquals("0", text(home, R.id.daiyan_1));
    }

    private Herbal_details_Activity dispatch(String id, int enterprise) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Herbal_details_Activity.class)
                .putExtra("id", id).putExtra("type", "2");
        Herbal_details_Activity detail = Robolectric.buildActivity(Herbal_details_Activity.class, intent).setup().get();
        UserSession.settle();
        detail.findViewById(R.id.her_paifa).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner firms = (Spinner) dialog.findViewById(R.id.paifa_qy);
        firms.setSelection(enterprise);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.queren).performClick();
        UserSession.settle();
        return detail;
    }

    /** J3: a herbal prescription goes to the chosen enterprise */
    @Test
    public void herbalPrescriptionIsDispatched() {
        Herbal_details_Activity detail = dispatch("1", 1);
        assertEquals("HP001", text(detail, R.id.presno));
        assertEquals("已派发！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.her_yipaifa).getVisibility());
        assertEquals("50", ddzt(1));
        assertEquals("2003", server.store().find("hospitalPrescriptions", "id", 1).getString("enterpriseId"));
    }

    /** a prescription without a delivery address is not dispatched */
    @Test
    public void prescriptionWithoutAddressIsRefused() {
        dispatch("2", 0);
        assertEquals("处方没有配送地址，无法配发！", ShadowToast.getTextOfLatestToast());
        assertEquals("20", ddzt(2));
    }

    private Acceptance_herbal_Activity acceptance(String id, String presNo, String ztCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Acceptance_herbal_Activity.class)
                .putExtra("id", id).putExtra("pres_no", presNo).putExtra("status", ztCode).putExtra("ztCode", ztCode);
        Acceptance_herbal_Activity a = Robolectric.buildActivity(Acceptance_herbal_Activity.class, intent).setup().get();
        UserSession.settle();
        return a;
    }

    /** J4: a delivered herbal prescription is taken into stock */
    @Test
    public void deliveryIsAccepted() {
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
        Acceptance_herbal_Activity a = acceptance("6", "HP006", "110");
        a.findViewById(R.id.jushou).performClick();
        UserSession.settle();
        assertEquals("拒收操作失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals("120", ddzt(6));
    }
}
