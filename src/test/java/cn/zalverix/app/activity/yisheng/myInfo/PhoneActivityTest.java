/*
 * Changes an enterprise account's phone number through PhoneActivity against the stub server. A
 * ten-digit number is refused before a code is sent. An eleven-digit number gets a code, which the
 * test reads back from the stub's store; the change is then checked in the store, the local user
 * row and the result intent. Finally it logs out through the settings screen and reuses
 * UserLoginActivityTest.logIn to show that the old number is unknown and the new one reaches the
 * enterprise home.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity;
import cn.zalverix.app.activity.yaoyipatient2.SettingQiYeActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivityTest;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        EnterpriseLogin.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** enterprise: change the phone with an SMS code (a short number is refused first); the new number logs in */
    @Test
    public void changePhone() {
        Intent intent = new Intent().putExtra("phone", "13800000002").putExtra("qiye", "1");
        // The screen prefills the field from the "phone" extra.
        PhoneActivity a = Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
        EditText phone = a.findViewById(R.id.phone_edit);
        assertEquals("13800000002", phone.getText().toString());
        // Ten digits: refused with a toast when the code is requested.
        phone.setText("1391234567");
        a.findViewById(R.id.get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        phone.setText("13912345678");
        a.findViewById(R.id.get_code).performClick();
        UserSession.settle();
        ((EditText) a.findViewById(R.id.code_edit)).setText(server.store().smsCode("13912345678"));
        a.findViewById(R.id.update).performClick();
        // Waits for the update request before reading the result and the store.
        UserSession.settle();

        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("isUpdate"));
        assertEquals("13912345678", server.store().find("users", "id", 2).getString("phone"));
        assertEquals("13912345678", DBService.getUser().getPhone());

        // logged out (设置 → 返回登录), the old number no longer logs in, the new one does
        Robolectric.buildActivity(SettingQiYeActivity.class).setup().get().findViewById(R.id.back_login).performClick();
        // The login screen is opened here outside UserLoginActivityTest, whose setUp would
        // otherwise have granted these permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        UserLoginActivityTest.logIn("13800000002", "123456");
        // The old number now gets the server's unknown-account message.
        assertEquals("账号不存在，请注册后登录", ShadowToast.getTextOfLatestToast());
        // The new number logs in with the unchanged password and starts the enterprise home rather
        // than the patient one.
        assertEquals(YaoyiEnterpriseActivity.class.getName(), shadowOf(UserLoginActivityTest.logIn("13912345678", "123456"))
                .getNextStartedActivity().getComponent().getClassName());
    }
}
