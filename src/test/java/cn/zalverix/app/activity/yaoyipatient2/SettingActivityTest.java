/*
 * Logs in at the stub server, opens the settings screen and taps its logout button. It then checks
 * that the login screen is started through the application with "ax" set to "1", that settings
 * finishes, and that the stored user is marked logged out.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logOutReturnsToTheLogin() throws Exception {
        // The login happens inside the test, after setUp has granted the permissions.
        PatientLogin.login(server);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", ((TextView) settings.findViewById(R.id.banbenhao)).getText().toString());

        settings.findViewById(R.id.back_login).performClick();
        // Lets the logout request finish before its effects are checked.
        UserSession.settle();

        // The start is recorded on the application's shadow, so it was made through the
        // application, not the activity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("ax"));
        assertTrue(settings.isFinishing());
        // getUser still returns the local user row, and only its isLogin flag is set to "0".
        assertEquals("0", DBService.getUser().getIsLogin());
    }
}
