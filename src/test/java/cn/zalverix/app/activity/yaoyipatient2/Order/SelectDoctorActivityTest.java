/*
 * Robolectric tests of booking a doctor against the stub server. open() launches the doctor list
 * for one hospital and department on tomorrow's date. bookSlot taps the first doctor's booking
 * button, picks a slot in the dialog that opens, and confirms it. The tests then check the toast,
 * that the activity finishes, the bookings table in the server and the patient's appointment list.
 * They also check that the slot dialog still fills after the rows are redrawn, and that a second
 * booking with the same doctor on the same day is refused.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.Views;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SelectDoctorActivityTest {
    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // The patient is logged in before open() is called, because the booking is made by that
        // patient.
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SelectDoctorActivity open() {
        Calendar c = Calendar.getInstance();
        // Adding one day to the current clock gives tomorrow's date, formatted as yyyy-MM-dd for
        // the "time" extra.
        c.add(Calendar.DATE, 1);
        Intent intent = new Intent().putExtra("hospitalcode", "H1001").putExtra("departmentcode", "K01")
                .putExtra("time", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()))
                .putExtra("hospitalName", "第一社区卫生服务中心").putExtra("departmentName", "全科");
        // The intent has no component of its own; buildActivity supplies the class.
        SelectDoctorActivity a = Robolectric.buildActivity(SelectDoctorActivity.class, intent).setup().get();
        UserSession.settle();
        return a;
    }

    private static void bookSlot(SelectDoctorActivity a, int slot) {
        ListView doctors = a.findViewById(R.id.lv_doctor);
        // A row inflated into a throwaway FrameLayout still carries its click handler, so the
        // ListView never needs a layout.
        doctors.getAdapter().getView(0, null, new FrameLayout(a)).findViewById(R.id.btn_yuyue).performClick();
        UserSession.settle();
        // The click opens the slot dialog, and its slot list is filled only after the settle
        // above.
        ListView slots = ShadowDialog.getLatestDialog().findViewById(R.id.lv_yuyue);
        // btn_am is tapped on the chosen slot row: slot 0 in the first booking and slot 1 in the
        // refused one.
        slots.getAdapter().getView(slot, null, new FrameLayout(a)).findViewById(R.id.btn_am).performClick();
        // btn_ok is looked up on whichever dialog is newest after the slot tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        UserSession.settle();
    }

    /** the patient books the department's doctor for a day and lists the appointment */
    @Test
    public void bookADoctorOfTheDepartment() {
        SelectDoctorActivity a = open();
        ListView doctors = a.findViewById(R.id.lv_doctor);
        assertEquals(1, doctors.getAdapter().getCount());
        // The joined row text also serves as the failure message, so a mismatch shows everything
        // that was drawn.
        assertTrue(Views.rows(doctors.getAdapter()), Views.rows(doctors.getAdapter()).startsWith("王建国|主治医师|上午|2|"));

        bookSlot(a, 0);

        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The first booking on schedule S1 is stored with dstId "1" and numNo "1".
        List<JSONObject> bookings = server.store().where("bookings", "scheduleId", "S1");
        assertEquals(1, bookings.size());
        assertEquals("1", bookings.get(0).getString("dstId"));
        assertEquals("1", bookings.get(0).getString("numNo"));

        // The appointment list is a separate activity built after the booking, so it reads the
        // booking back from the server.
        SearchOrderListActivity mine = Robolectric.buildActivity(SearchOrderListActivity.class).setup().get();
        UserSession.settle();
        String rows = Views.rows(((ListView) mine.findViewById(R.id.lv_search_order)).getAdapter());
        assertTrue(rows, rows.startsWith("王建国|"));
        assertTrue(rows, rows.contains("08:00-09:00|第一社区卫生服务中心|"));
    }

    /** the doctor rows drawn again while the slot dialog waits for its replies: the dialog still lists the slots */
    @Test
    public void slotDialogListsTheSlotsAfterTheRowsAreDrawnAgain() {
        SelectDoctorActivity a = open();
        ListView doctors = a.findViewById(R.id.lv_doctor);
        doctors.getAdapter().getView(0, null, new FrameLayout(a)).findViewById(R.id.btn_yuyue).performClick();
        // The row is redrawn after the tap but before the settle, so the replies reach the dialog
        // only after the redraw.
        doctors.getAdapter().getView(0, null, new FrameLayout(a));
        UserSession.settle();
        ListView slots = ShadowDialog.getLatestDialog().findViewById(R.id.lv_yuyue);
        // getChildCount counts the slot rows laid out in the dialog's list: two here.
        assertEquals(2, slots.getChildCount());
    }

    /** one patient books a doctor once a day */
    @Test
    public void secondSlotTheSameDayIsRefused() {
        bookSlot(open(), 0);
        // A second activity instance books another slot with the same doctor; the table still
        // holds one booking for S1.
        bookSlot(open(), 1);
        assertEquals("您当天已预约该医生", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().where("bookings", "scheduleId", "S1").size());
    }
}
