/*
 * Follows a patient from the records hub to one outpatient record and its details. Robolectric
 * records started activities instead of launching them, so each step takes the recorded Intent and
 * builds the next activity from it. The record list and the detail screen are read only after
 * UserSession.settle.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord.AdminssionNoteDetailActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord.AdmissionNoteActivity;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CivilianServiceActivityTest {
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

    /** from the records hub the patient opens the outpatient records and one record's details */
    @Test
    public void openMyOutpatientRecord() {
        CivilianServiceActivity hub = Robolectric.buildActivity(CivilianServiceActivity.class).setup().get();
        // Only the Intent is recorded here; the next screen is built explicitly from it.
        hub.findViewById(R.id.dzbl).performClick();
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdmissionNoteActivity.class.getName(), opened.getComponent().getClassName());

        AdmissionNoteActivity list = Robolectric.buildActivity(AdmissionNoteActivity.class, opened).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.ls_adminssionNote);
        assertEquals(1, rows.getAdapter().getCount());
        // The expected string is one row's texts as Views.rows renders them, separated by '|'.
        // Passing the rendered rows as the message prints them all if the check fails.
        assertTrue(Views.rows(rows.getAdapter()), Views.rows(rows.getAdapter()).contains("MZ20261201|就诊时间： 2026-12-01|就诊科室： 全科|诊断医生：王建国"));

        // The row is inflated against a throwaway FrameLayout parent, which is enough to find and
        // click its button.
        rows.getAdapter().getView(0, null, new FrameLayout(list)).findViewById(R.id.button).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        AdminssionNoteDetailActivity d = Robolectric.buildActivity(AdminssionNoteDetailActivity.class, detail).setup().get();
        // Views.texts gathers the detail screen's text, so the complaint and the drug name may
        // appear anywhere on it.
        String shown = Views.texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("头晕三天"));
        assertTrue(shown, shown.contains("苯磺酸氨氯地平片"));
    }
}
