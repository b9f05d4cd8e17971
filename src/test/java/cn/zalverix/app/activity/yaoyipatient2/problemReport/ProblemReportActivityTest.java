/*
 * Submits a problem report as the logged-in patient and checks both outcomes. In the first, the
 * report is stored and a success toast appears. In the second, the server no longer knows the
 * session token, so the user is logged out and the app returns to the login screen. report builds
 * the activity, types the content, taps send and settles before returning.
 */
package cn.zalverix.app.activity.yaoyipatient2.problemReport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ProblemReportActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Grants the storage and camera permissions before login and before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity report(String content) {
        Activity report = Robolectric.buildActivity(ProblemReportActivity.class).setup().get();
        ((EditText) report.findViewById(R.id.content)).setText(content);
        report.findViewById(R.id.send).performClick();
        UserSession.settle();
        return report;
    }

    @Test
    public void reportIsStored() {
        report("首页打不开");

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The stored report is looked up by the id of the logged-in user from DBService.
        assertEquals("首页打不开", server.store().find("problems", "userId", DBService.getUser().getId()).getString("content"));
    }

    /** a token the server no longer knows (401) logs the user out back to the login */
    @Test
    public void expiredSessionReturnsToTheLogin() throws Exception {
        // A restarted stub server no longer knows the token from the login, so the send gets a
        // 401.
        server.stop();
        server = StubServer.startAtProxy();

        report("首页打不开");

        // The login screen is started from the application context, so it is read from the
        // application's shadow rather than the report activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("1", login.getStringExtra("ax"));
        // The started login carries ax "1", and the stored user is marked with isLogin "0".
        assertEquals("0", DBService.getUser().getIsLogin());
    }
}
