/*
 * Robolectric tests of a herbal HIS prescription, run against the stub server with the patient
 * logged in. OriginalPrescriptionActivity is opened with id "13" and type "2", and its header
 * fields, dose count and media block are checked. Tapping consult and then the positive button of
 * the dialog starts ChatActivity. The test reads the CustomMessage it carries from the
 * application's record of started activities. A second test opens the detail screen with the same
 * extras and checks the diagnosis and the doctor.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.chat.ChatActivity;
import cn.zalverix.app.activity.chat.helper.CustomMessage;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001 (signed with 王建国): the original of HIS prescription 13 (herbal), then ask the doctor */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class OriginalPrescriptionActivityTest {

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
     * The cast is unchecked; an id that is missing or is not a TextView throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** as the repeat order's herbal row opens it (id, type "2"): header, doses, consult -> chat */
    @Test
    public void viewTheOriginalAndConsultTheDoctor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OriginalPrescriptionActivity.class)
                .putExtra("id", "13").putExtra("type", "2");
        OriginalPrescriptionActivity a = Robolectric.buildActivity(OriginalPrescriptionActivity.class, intent).setup().get();
        UserSession.settle();
        assertEquals("HP2026111501", text(a, R.id.or_rescription_number));
        assertEquals("张晓明", text(a, R.id.or_name));
        assertEquals("脾胃虚弱", text(a, R.id.or_disog));
        assertEquals("第一社区卫生服务中心", text(a, R.id.yiyuan));
        assertEquals("7", text(a, R.id.jishu));
        // For this prescription the media block, which holds the consult button, is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.media).getVisibility());

        a.findViewById(R.id.media_consultation).performClick();
        // Consult asks for confirmation first; the chat opens only after the positive button and a
        // settle.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UserSession.settle();
        // The chat start is read from the application's shadow, not the activity's.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        CustomMessage message = (CustomMessage) chat.getSerializableExtra("customMessage");
        // The message's fields are read by reflection. The text is the prescription number, the
        // name and the diagnosis, each on its own line after a label.
        assertEquals("13", ReflectionHelpers.getField(message, "presId"));
        assertEquals("处方号：HP2026111501\n姓名：张晓明\n诊断：脾胃虚弱", ReflectionHelpers.getField(message, "text"));
    }

    /** the herbal prescription's detail names its doctor, under its diagnosis */
    @Test
    public void herbalDetailNamesTheDoctor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChineseMedicineDetailActivity.class)
                .putExtra("id", "13").putExtra("type", "2");
        // The same id and type as the test above, so both screens show the same prescription.
        ChineseMedicineDetailActivity a = Robolectric.buildActivity(ChineseMedicineDetailActivity.class, intent).setup().get();
        UserSession.settle();
        assertEquals("脾胃虚弱", text(a, R.id.diagnosis));
        assertEquals("王建国", text(a, R.id.tv_doctors));
    }
}
