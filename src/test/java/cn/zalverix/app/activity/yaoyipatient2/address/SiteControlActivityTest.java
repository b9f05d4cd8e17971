/*
 * Opens the region picker with the jsxx and jsyy coordinate extras after a patient login, then
 * types a search term. It checks that no results list is built while the map search cannot reach
 * its service, and that going back leaves with RESULT_CANCELED.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** the region picker over the real AMap search: its service cannot be reached, so no place is offered */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SiteControlActivityTest {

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
    public void unreachableSearchOffersNoPlace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteControlActivity.class)
                .putExtra("jsxx", "39.9910").putExtra("jsyy", "116.3459");
        SiteControlActivity a = Robolectric.buildActivity(SiteControlActivity.class, intent).setup().get();
        UserSession.settle();
        ((EditText) a.findViewById(R.id.edittext)).setText("学院路");
        UserSession.settle();
        // The map_list adapter stays null rather than empty, because no search answer arrives.
        assertNull(((ListView) a.findViewById(R.id.map_list)).getAdapter());

        a.findViewById(R.id.back).performClick();
        // Leaving by the back button gives RESULT_CANCELED, so the caller receives no picked
        // place.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
