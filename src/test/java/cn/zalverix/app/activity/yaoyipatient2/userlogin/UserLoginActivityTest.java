/*
 * Robolectric tests of the login screen in the userlogin package, against the stub server. logIn
 * opens the screen with the ax "1" extra, types the account and password, taps the login button
 * that is shown, and settles twice. The tests check that the home opens and that the local user is
 * stored with the server's token. They also check the error toasts and that a failing version
 * check still leads to the home. The last tests cover opening with no extras, a permission answer
 * given by hand, and an optional update that is declined before and after login.
 */
package cn.zalverix.app.activity.yaoyipatient2.userlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.InitialActivity;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UserLoginActivityTest {

    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        Application app = RuntimeEnvironment.getApplication();
        // Storage and camera are granted up front, so only the test that denies storage goes
        // through the permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Types an account and a password on the login (opened as from a logout, ax "1") and taps the button shown. */
    public static UserLoginActivity logIn(String name, String password) {
        // Without ax the screen opens the guide instead, as the test below shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("ax", "1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        UserSession.settle();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        // The layout has two login buttons; the one that is shown gets the tap.
        login.findViewById(login.findViewById(R.id.yy_login).isShown() ? R.id.yy_login : R.id.yy_login1).performClick();
        // login, version, IM app id and signature are requested one after another
        UserSession.settle();
        // The second settle handles requests started by answers that arrived during the first one.
        UserSession.settle();
        return login;
    }

    @Test
    public void patientLogsInToThePatientHome() {
        Activity login = logIn("13800000001", "123456");

        assertEquals(Yaoyi2Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The local database marks the user as logged in and keeps the same token the server
        // stored for that account.
        assertEquals("1", DBService.getUser().getIsLogin());
        assertEquals(server.store().find("users", "username", "13800000001").getString("token"),
                DBService.getUser().getAccess_token());
    }

    /** the version check after the login fails (the server answers 500): the home opens all the same */
    @Test
    public void failedVersionCheckStillOpensTheHome() {
        // A non-numeric force value in the stored version object is what makes the version answer
        // fail.
        server.store().object("version").put("force", "x");
        Activity login = logIn("13800000001", "123456");

        assertEquals(Yaoyi2Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Activity login = logIn("13800000001", "654321");

        // The server's message is shown as a toast, and no screen is started.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyAccountAsksToCompleteTheForm() {
        Activity login = logIn("", "123456");

        // An empty account gives the form's own toast, and no screen is started.
        assertEquals("请完善登录信息！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void launchWithoutExtrasOpensTheGuide() {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();

        assertEquals(InitialActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** first start without storage: location refused but storage granted, the version check runs (a newer one is offered) */
    @Test
    public void storageGrantedWithoutLocationChecksTheVersion() {
        // A versionName of 2.0 is what makes the update dialog appear in these two tests.
        server.store().object("version").put("versionName", "2.0");
        Application app = RuntimeEnvironment.getApplication();
        // Storage is denied so that starting the screen asks for permissions.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, UserLoginActivity.class).putExtra("ax", "1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        String[] asked = shadowOf(login).getLastRequestedPermission().requestedPermissions;
        int[] answers = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            // Only names ending in EXTERNAL_STORAGE are answered as granted; every other
            // permission asked for is denied.
            answers[i] = asked[i].endsWith("EXTERNAL_STORAGE") ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The shadow's grants are made to match those answers, so later permission checks agree
        // with what was passed in.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The result is delivered by hand with the request code Robolectric recorded.
        login.onRequestPermissionsResult(shadowOf(login).getLastRequestedPermission().requestCode, asked, answers);
        UserSession.settle();

        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    /** a newer optional version: declined at start nothing goes on; declined after the login the home opens */
    @Test
    public void declinedOptionalUpdateGoesOnToTheHome() {
        server.store().object("version").put("versionName", "2.0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserLoginActivity.class).putExtra("ax", "1");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        UserSession.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        UserSession.settle();
        assertNull(shadowOf(login).getNextStartedActivity());

        ((EditText) login.findViewById(R.id.et_login_name)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
        // Here yy_login is tapped directly, without the helper.
        login.findViewById(R.id.yy_login).performClick();
        UserSession.settle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        UserSession.settle();
        UserSession.settle();
        assertEquals(Yaoyi2Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
