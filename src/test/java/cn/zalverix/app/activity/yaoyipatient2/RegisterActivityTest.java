/*
 * Robolectric tests of the ways into patient registration, against the stub server and with no
 * login first. One test fills RegisterActivity, gets its SMS code from the server's store,
 * submits, and checks the toast, the move to the login screen and the stored user. It then logs in
 * with the new account through UserLoginActivityTest.logIn. The other two tests check that the
 * register buttons on the older password login and on the phone login lead to a patient form.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivityTest;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A fresh stub server for each test, stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Storage and camera are granted before any activity is built, so permission checks see
        // them as given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The cast is unchecked; the id must name an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void registeredPatientLogsIn() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_name1, "赵六");
        type(register, R.id.et_id_number1, "110105199003070017");
        type(register, R.id.et_phone1, "13800000099");
        // The verification tap asks the server for a code. After settle, the store holds the code
        // for that phone, and the test reads it there.
        register.findViewById(R.id.yy_verification1).performClick();
        UserSession.settle();
        type(register, R.id.checknumer, server.store().smsCode("13800000099"));
        type(register, R.id.et_sex1, "男");
        type(register, R.id.ey_password, "abc123");
        // The password and its confirmation are the same, so the form passes its match check.
        type(register, R.id.et_password1, "abc123");
        register.findViewById(R.id.register_but2).performClick();
        // Both taps happen before the settle, so the registration reply is handled only once the
        // form has been sent.
        register.findViewById(R.id.yy_btn_ok2).performClick();
        UserSession.settle();

        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), next.getComponent().getClassName());
        JSONObject stored = server.store().find("users", "username", "13800000099");
        assertEquals("赵六", stored.getString("name"));
        // The stored user has the typed name and accountType "1".
        assertEquals("1", stored.getString("accountType"));

        // The new account logs in with the password it was given, using the same helper as the
        // login tests.
        Activity login = UserLoginActivityTest.logIn("13800000099", "abc123");
        assertEquals(Yaoyi2Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** the older login's 注册: with no type picked it asks for one; 患者 opens the patient form */
    @Test
    public void olderLoginsRegisterOpensThePatientForm() {
        // The full name is needed because the imported UserLoginActivity is the one in the
        // userlogin package.
        Activity login = Robolectric.buildActivity(cn.zalverix.app.activity.yaoyipatient2.UserLoginActivity.class).setup().get();
        UserSession.settle();
        login.findViewById(R.id.yy_register).performClick();
        // The selection screen is built from the intent the login recorded, since Robolectric does
        // not launch it.
        Activity choose = Robolectric.buildActivity(RegisteredAccountSelectionActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        choose.findViewById(R.id.register_but).performClick();
        assertEquals("请选择账号类型!!!", ShadowToast.getTextOfLatestToast());
        choose.findViewById(R.id.snapshot_tv_leixing).performClick();
        ((ListView) ((PopupWindow) ReflectionHelpers.getField(choose, "pop2")).getContentView().findViewById(R.id.lv_pop)).performItemClick(null, 0, 0);
        choose.findViewById(R.id.register_but).performClick();
        // Once a type is chosen, the same button starts Register2Activity instead of showing the
        // toast.
        assertEquals(Register2Activity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }

    /** the phone login's 注册 opens the patient form, as the password login's does */
    @Test
    public void phoneLoginsRegisterOpensThePatientForm() {
        Activity login = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        login.findViewById(R.id.yy_register).performClick();
        // No request is awaited, so the recorded start is checked right after the tap.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
