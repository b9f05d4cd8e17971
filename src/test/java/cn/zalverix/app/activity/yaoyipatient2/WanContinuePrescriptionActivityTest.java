/*
 * Checks the western original-prescription screen while the patient's family-doctor contract is
 * still under review. The test edits the stub store's sign applications before the screen opens,
 * so the screen's request sees the changed status. It then checks the header values and that the
 * consultation block is hidden.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: the original of western HIS prescription 11, as the repeat order's row opens it */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WanContinuePrescriptionActivityTest {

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

    /** while the family-doctor contract is under review (status 1) the consultation stays hidden */
    @Test
    public void noConsultationBeforeTheContractIsApproved() {
        // Every application with the patient's ID number gets status 1. The objects returned by
        // the store are changed, and this must happen before the activity is built.
        for (JSONObject apply : server.store().where("signApplications", "cardId", "110105198001010016")) {
            apply.put("status", 1);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WanContinuePrescriptionActivity.class)
                .putExtra("id", "11").putExtra("type", "2");
        WanContinuePrescriptionActivity a = Robolectric.buildActivity(WanContinuePrescriptionActivity.class, intent).setup().get();
        // Lets the prescription request finish before the fields are read.
        UserSession.settle();
        assertEquals("HP2026110101", ((TextView) a.findViewById(R.id.or_rescription_number)).getText().toString());
        // The price is shown with the yuan sign and two decimals.
        assertEquals("¥72.80", ((TextView) a.findViewById(R.id.or_price)).getText().toString());
        // INVISIBLE, not GONE, so the hidden block still keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.media).getVisibility());
    }
}
