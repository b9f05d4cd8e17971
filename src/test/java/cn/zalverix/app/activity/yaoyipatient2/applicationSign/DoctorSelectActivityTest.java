/*
 * Covers a patient applying to sign with a family doctor, starting from two screens. One is the
 * hospital list, which loads only after a location fix. The other is a centre's doctor list, where
 * signing is confirmed in a dialog and stored as a sign application. open passes
 * DoctorSelectActivity a Hospital with an id and a name through the "hospital" extra, which is the
 * same extra the hospital list sends. RecyclerView rows exist only after an explicit measure and
 * layout, so both tests do that before reading a child view.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Hospital;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.OrgNavigation.OrgNavigationActivityTest;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DoctorSelectActivityTest {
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

    private DoctorSelectActivity open() {
        Hospital hospital = new Hospital();
        hospital.setId("1001");
        hospital.setName("第一社区卫生服务中心");
        DoctorSelectActivity a = Robolectric.buildActivity(DoctorSelectActivity.class,
                new Intent().putExtra("hospital", hospital)).setup().get();
        UserSession.settle();
        return a;
    }

    private static void signFirstDoctor(DoctorSelectActivity a) {
        RecyclerView list = a.findViewById(R.id.rlv_doctor);
        // Without measure and layout the RecyclerView has no child views and getChildAt(0) returns
        // null. A 720x1280 layout leaves room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.sign).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSession.settle();
    }

    /** a patient without a family doctor applies to sign with one of the centre's doctors */
    @Test
    public void applyToSignWithADoctor() {
        // Removes any applications already stored for the patient's card id, so the patient starts
        // with none and the doctor list offers signing.
        server.store().table("signApplications").removeAll(server.store().where("signApplications", "cardId", "110105198001010016"));
        DoctorSelectActivity a = open();
        RecyclerView list = a.findViewById(R.id.rlv_doctor);
        // The centre is expected to list two doctors.
        assertEquals(2, list.getAdapter().getItemCount());

        signFirstDoctor(a);

        List<JSONObject> applications = server.store().where("signApplications", "cardId", "110105198001010016");
        // The newest application is the last matching row. Its status 1 and doctorUserId 3 tie it
        // to the first doctor in the list.
        JSONObject applied = applications.get(applications.size() - 1);
        assertEquals(1, applied.getIntValue("status"));
        assertEquals(3, applied.getIntValue("doctorUserId"));
        assertEquals("张晓明", applied.getString("patName"));
    }

    /** signing up starts with the hospital list: tapping a hospital opens its doctors */
    @Test
    public void pickAHospitalToSignWith() {
        ApplicationSignActivity a = Robolectric.buildActivity(ApplicationSignActivity.class).setup().get();
        UserSession.settle();
        RecyclerView list = a.findViewById(R.id.rlv_hospital);
        // the hospitals load once the location answers
        a.mLocationListener.onLocationChanged(OrgNavigationActivityTest.fix());
        UserSession.settle();
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.hospital_select).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DoctorSelectActivity.class.getName(), next.getComponent().getClassName());
        // The tapped hospital travels as a serializable Hospital under "hospital", the same extra
        // open uses.
        assertEquals("第一社区卫生服务中心", ((Hospital) next.getSerializableExtra("hospital")).getName());
    }
}
