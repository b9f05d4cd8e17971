/*
 * Robolectric tests of the patient home activity. setUp starts the stub server, grants storage and
 * camera permissions to the test application and logs the patient in. One test checks the page and
 * text shown after a bottom button is pressed. Another follows the signing dialog to the sign-up
 * activity. A third simulates a second login on the same account and checks that the conflict
 * dialog leads back to the login screen, with the stored user marked as logged out.
 */
package cn.zalverix.app.activity.indexYaoyi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.ApplicationSignActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Yaoyi2ActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // The permissions are granted up front, so every activity in these tests is built with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String text(Yaoyi2Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    @Test
    public void mePageShowsTheUsersData() {
        Yaoyi2Activity home = Robolectric.buildActivity(Yaoyi2Activity.class).setup().get();
        UserSession.settle();

        // yaoyi2_geren moves the pager to page 2, where the name and signing-state fields are
        // read.
        home.findViewById(R.id.yaoyi2_geren).performClick();
        UserSession.settle();

        assertEquals(2, ((android.support.v4.view.ViewPager) home.findViewById(R.id.index_yaoyi_pager2)).getCurrentItem());
        assertEquals("张晓明", text(home, R.id.medical_mycenter_name));
        assertEquals("签约用户", text(home, R.id.contracted_users));
    }

    /** a patient who never applied to sign with a doctor: 签约医生 shows the signing notice, then the sign-up form */
    @Test
    public void unsignedPatientReachesTheSignUpForm() {
        // Every signApplications row for the patient's card id is removed before the home is
        // built, so the stub holds no application for this patient.
        server.store().table("signApplications").removeAll(server.store().where("signApplications", "cardId", "110105198001010016"));
        Yaoyi2Activity home = Robolectric.buildActivity(Yaoyi2Activity.class).setup().get();
        UserSession.settle();

        home.findViewById(R.id.yisheng).performClick();
        UserSession.settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("签约登记须知", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the click queued before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ApplicationSignActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginElsewhereShowsTheConflictAndReturnsToTheLogin() throws Exception {
        ActivityController<Yaoyi2Activity> controller = Robolectric.buildActivity(Yaoyi2Activity.class).setup();
        UserSession.settle();
        // the same account logs in on another phone
        new OkHttpClient().newCall(new Request.Builder().url("http://203.0.113.10:8090/api/pat/app/login")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"code\":\"13800000001\",\"password\":\"123456\"}"))
                .build()).execute().close();

        // After the second login, cycling the activity through stop and start leads it to start an
        // Intent carrying LOGIN_CONFLICT.
        controller.stop().start();
        UserSession.settle();
        Intent conflict = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(conflict.getBooleanExtra("LOGIN_CONFLICT", false));
        // That Intent is fed back to the same activity with newIntent, and it is this step that
        // raises the conflict dialog checked next.
        controller.newIntent(conflict);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的账号已在其他终端登录，请重新登录", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The login screen's Intent is read from the application's shadow, not the activity's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The stored user's isLogin flag must read the string 0 once the dialog is confirmed.
        assertEquals("0", DBService.getUser().getIsLogin());
    }
}
