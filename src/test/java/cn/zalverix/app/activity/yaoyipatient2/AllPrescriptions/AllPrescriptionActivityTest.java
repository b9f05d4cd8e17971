/*
 * Checks the patient's hospital-prescription list after a patient login against the stub server.
 * It reads the list inside the activity's first fragment and clicks the detail button of two rows.
 * It then inspects the Intent each click would start: which detail activity it targets and which
 * id it carries.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: my hospital prescriptions (four seeded), each opening its western or herbal detail */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AllPrescriptionActivityTest {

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

    @Test
    public void listOpensTheDetailByMedicineType() {
        AllPrescriptionActivity a = Robolectric.buildActivity(AllPrescriptionActivity.class).setup().get();
        UserSession.settle();
        // The list belongs to the activity's first fragment, not to the activity layout, so it is
        // reached through the fragment manager.
        ListView all = (ListView) a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_prescription_list);
        assertEquals(4, all.getAdapter().getCount());
        // Passing a null convertView makes the adapter inflate a fresh row, so a row's button can
        // be clicked without laying out the ListView.
        View western = all.getAdapter().getView(0, null, all);
        assertEquals("HP2026110101", ((TextView) western.findViewById(R.id.his_pres_id)).getText().toString());
        western.findViewById(R.id.deatil).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals("cn.zalverix.app.activity.yaoyipatient2.PrescriptionDetail2Activity", detail.getComponent().getClassName());
        // Row 0 leads to the western detail with id 11, and row 2 to the herbal detail with id 13.
        // The target class follows the row's medicine type, and the id travels as a String extra.
        assertEquals("11", detail.getStringExtra("id"));

        all.getAdapter().getView(2, null, all).findViewById(R.id.deatil).performClick();
        detail = shadowOf(a).getNextStartedActivity();
        assertEquals("cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetail2Activity", detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("id"));
    }
}
