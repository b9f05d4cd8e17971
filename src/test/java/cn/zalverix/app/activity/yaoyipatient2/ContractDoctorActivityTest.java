/*
 * Robolectric tests for booking with the contracted doctor, against a StubServer started per test
 * with a patient login. The calendar's day cells are found by tags in yyyy-MM-dd form built by
 * day(). Booking a slot stores a row in bookings, and a booked day then opens
 * BookingDetailsActivity, where cancelling changes that row's status from N to C. Live threads
 * whose names start with "Timer-" are counted before and after the details screen, to check that
 * its Timer ends when the screen is destroyed.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.Dialog;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ContractDoctorActivityTest {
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

    /**
     * Formats today plus offset days in the form used as the calendar cells' tags; for example, 1
     * gives tomorrow.
     */
    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * Counts live threads named like java.util.Timer's default "Timer-" threads.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** the patient books a slot of the contracted doctor, then views and cancels the booking */
    @Test
    public void bookThenCancel() throws InterruptedException {
        ContractDoctorActivity a = Robolectric.buildActivity(ContractDoctorActivity.class).setup().get();
        UserSession.settle();
        assertEquals("王建国", ((TextView) a.findViewById(R.id.tv_doc_name)).getText().toString());
        TextView tomorrow = a.findViewById(R.id.calendar).findViewWithTag(day(1));
        // Tomorrow's cell is expected to show 2 places left.
        assertTrue(tomorrow.getText().toString(), tomorrow.getText().toString().endsWith("余2"));

        tomorrow.performClick();
        UserSession.settle();
        ListView slots = ShadowDialog.getLatestDialog().findViewById(R.id.lv_yuyue);
        assertEquals(2, slots.getAdapter().getCount());
        assertTrue(Views.rows(slots.getAdapter()).startsWith("08:00-09:00|预约|1|"));
        // Slot row 0 is the 08:00-09:00 one; it is built with a fresh FrameLayout parent and its
        // button is clicked.
        slots.getAdapter().getView(0, null, new FrameLayout(a)).findViewById(R.id.btn_am).performClick();
        UserSession.settle();

        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The same list is kept, so the cancellation further down can be checked on the stored
        // booking.
        List<JSONObject> bookings = server.store().where("bookings", "scheduleId", "S1");
        assertEquals(1, bookings.size());
        assertEquals("N", bookings.get(0).getString("status"));

        // the booked day now opens the booking's details, where it is cancelled
        ContractDoctorActivity again = Robolectric.buildActivity(ContractDoctorActivity.class).setup().get();
        UserSession.settle();
        again.findViewById(R.id.calendar).findViewWithTag(day(1)).performClick();
        Intent details = shadowOf(again).getNextStartedActivity();
        assertEquals(BookingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The baseline is taken before the details screen exists, so any Timer it starts shows up
        // as an extra thread.
        long timers = timerThreads();
        ActivityController<BookingDetailsActivity> booking = Robolectric.buildActivity(BookingDetailsActivity.class, details).setup();
        BookingDetailsActivity d = booking.get();
        UserSession.settle();
        assertEquals("王建国", ((TextView) d.findViewById(R.id.bo_doc)).getText().toString());
        assertEquals("08:00-09:00", ((TextView) d.findViewById(R.id.bo_appointment_time1)).getText().toString());
        assertEquals("取消预约", ((TextView) d.findViewById(R.id.cancel_message)).getText().toString());

        d.findViewById(R.id.cancel_message).performClick();
        UserSession.settle();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals("C", bookings.get(0).getString("status"));

        // the screen's Timer, which asks for the queue every minute, ends with it
        booking.destroy();
        // The Timer thread ends on its own after destroy, so the count is polled up to 100 times,
        // 20 ms apart, for about 2 seconds.
        for (int i = 0; i < 100 && timerThreads() > timers; i++) {
            Thread.sleep(20);
        }
        assertEquals(timers, timerThreads());
    }

    /** a day without a schedule cannot be booked */
    @Test
    public void dayWithoutScheduleIsRefused() {
        ContractDoctorActivity a = Robolectric.buildActivity(ContractDoctorActivity.class).setup().get();
        UserSession.settle();
        // The day after tomorrow has no schedule, so a toast is expected and no dialog.
        a.findViewById(R.id.calendar).findViewWithTag(day(2)).performClick();
        assertEquals("该日期暂无可预约", ShadowToast.getTextOfLatestToast());
    }
}
