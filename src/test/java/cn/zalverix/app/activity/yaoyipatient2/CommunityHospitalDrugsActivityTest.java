/*
 * Robolectric tests for the patient's community-hospital drug list and drug reservation, against a
 * StubServer started per test with a patient login. Reserving only works once a booking for today
 * exists in the store. The tests check the list rows through Views.rows, the dialog text, the
 * drugRequests rows stored on the server, and the new request at the head of the patient's
 * applications.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.Dialog;
import android.view.View;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CommunityHospitalDrugsActivityTest {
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

    /** a drug the community hospital lacks is reserved once the patient has a booking */
    @Test
    public void reserveADrugTheHospitalLacks() {
        // A booking for the logged-in patient's id card, status N and today's date is inserted
        // before the screen loads, so the reservation is allowed.
        JSONObject booking = new JSONObject();
        booking.put("idCard", "110105198001010016");
        booking.put("status", "N");
        booking.put("appointmentDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        server.store().insert("bookings", booking);
        CommunityHospitalDrugsActivity a = Robolectric.buildActivity(CommunityHospitalDrugsActivity.class).setup().get();
        UserSession.settle();
        ListView list = a.findViewById(R.id.drugs_commity_list);
        String rows = Views.rows(list.getAdapter());
        assertEquals(4, list.getAdapter().getCount());
        // The assertions read each row as fields joined by |. The last field is the row's action:
        // in-hospital stock, or a reservation button.
        assertTrue(rows, rows.contains("苯磺酸氨氯地平片|5mg*7片|辉瑞制药有限公司|¥30.00元|院内有药|"));
        assertTrue(rows, rows.contains("复方氨酚烷胺片|12片|吉林省吴太感康药业有限公司|¥12.0元|预约|"));

        // Row 3 is built through the adapter with a fresh FrameLayout as its parent, so its button
        // can be clicked without being laid out.
        list.getAdapter().getView(3, null, new FrameLayout(a)).findViewById(R.id.drugs_yuyue).performClick();
        UserSession.settle();

        assertTrue(Views.texts(latestDialog().getWindow().getDecorView()).contains("已预约，该药品不能当场取药"));
        List<JSONObject> requests = server.store().where("drugRequests", "drugId", "504");
        assertEquals(1, requests.size());
        // Exactly one request is stored for drug 504, with adopt 1.
        assertEquals(1, requests.get(0).getIntValue("adopt"));
        // After reserving, the row ends with a newline right after the price, so it no longer
        // shows the reservation action.
        assertTrue(Views.rows(list.getAdapter()).contains("复方氨酚烷胺片|12片|吉林省吴太感康药业有限公司|¥12.0元|\n"));

        // the request heads the patient's applications, waiting
        DrugApplicationActivity apps = Robolectric.buildActivity(DrugApplicationActivity.class).setup().get();
        UserSession.settle();
        // The first fragment of the applications screen holds the full list, headed by the new
        // request.
        ListView all = apps.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_recipe);
        assertTrue(Views.rows(all.getAdapter()), Views.rows(all.getAdapter()).startsWith("复方氨酚烷胺片|12片|吉林省吴太感康药业有限公司|待审核|"));
    }

    /** without a booking the reservation is refused with the hint to book first */
    @Test
    public void reservingNeedsABooking() {
        // No booking is inserted, so the same click is refused and no request is stored.
        CommunityHospitalDrugsActivity a = Robolectric.buildActivity(CommunityHospitalDrugsActivity.class).setup().get();
        UserSession.settle();
        ListView list = a.findViewById(R.id.drugs_commity_list);
        list.getAdapter().getView(3, null, new FrameLayout(a)).findViewById(R.id.drugs_yuyue).performClick();
        UserSession.settle();

        assertTrue(Views.texts(latestDialog().getWindow().getDecorView()).contains("该功能预约挂号后可以使用"));
        assertTrue(server.store().where("drugRequests", "drugId", "504").isEmpty());
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
