/*
 * Tests password recovery by SMS code against the stub server, with no login. The first test
 * requests a code for the phone and reads it back from the store with smsCode. It submits matching
 * new passwords and expects a toast, the activity finishing and the stored password changed. The
 * second test submits different passwords and expects a refusal with the stored password
 * untouched.
 */
package cn.zalverix.app.activity.yaoyipatient2.ForgetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetrieveLoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets the EditText with this id to the given text, so each form field is filled in one line.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newPasswordIsSetWithTheSmsCode() {
        Activity retrieve = Robolectric.buildActivity(RetrieveLoginActivity.class).setup().get();
        type(retrieve, R.id.retrieve_phone, "13800000001");
        retrieve.findViewById(R.id.retrieve_getcode).performClick();
        UserSession.settle();
        // The code typed in is the one the server recorded for this phone, read from its store.
        type(retrieve, R.id.retrieve_code, server.store().smsCode("13800000001"));
        type(retrieve, R.id.retrieve_password, "newpass1");
        type(retrieve, R.id.retrieve_password2, "newpass1");
        retrieve.findViewById(R.id.retrieve_submit).performClick();
        UserSession.settle();

        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(retrieve.isFinishing());
        assertEquals("newpass1", server.store().find("users", "username", "13800000001").getString("password"));
    }

    @Test
    public void differentPasswordsAreRefused() {
        Activity retrieve = Robolectric.buildActivity(RetrieveLoginActivity.class).setup().get();
        type(retrieve, R.id.retrieve_phone, "13800000001");
        // No code is requested and no settle follows here; the mismatch is reported at once.
        type(retrieve, R.id.retrieve_code, "123456");
        type(retrieve, R.id.retrieve_password, "newpass1");
        type(retrieve, R.id.retrieve_password2, "newpass2");
        retrieve.findViewById(R.id.retrieve_submit).performClick();

        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // The stored password stays at its seeded value, "123456".
        assertEquals("123456", server.store().find("users", "username", "13800000001").getString("password"));
    }
}
