/*
 * A Robolectric test against a local stub server. A doctor account logs in and the chat kit is
 * initialised. The profile screen is opened for one patient id, and its name and diagnosis text
 * are checked. The Intent fired by the send-message button is then replayed as the chat screen,
 * which must show the patient's name somewhere in its layout.
 */
package cn.zalverix.app.activity.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** doctor 13800000003 opens a signed patient's profile and starts a chat (TUIKit stand-in) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FriendProfileActivityTest {

    /**
     * Started before and stopped after each test.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // The login is given the running server, so the server must start first; the chat kit is
        // initialised only after the login.
        StaffLogin.login(server, "13800000003");
        // as LoginHelper does after the login
        TencentHelper.getInstance().initTUIKit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A depth-first search of the view tree for a TextView whose text equals the given string
     * exactly. It returns on the first match, and false when nothing matches.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void profileShowsThePatientAndOpensTheChat() {
        // Only the id is set, so the name and diagnosis asserted below must be loaded by the
        // screen itself.
        ContactItemBean contact = new ContactItemBean();
        contact.setId("110105198001010016");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FriendProfileActivity.class).putExtra("content", contact);
        FriendProfileActivity profile = Robolectric.buildActivity(FriendProfileActivity.class, intent).setup().get();
        // settle is called after each screen opens and before the assertions, so values filled in
        // by requests can be checked.
        UserSession.settle();
        assertEquals("张晓明", ((TextView) profile.findViewById(R.id.tv_profile_name)).getText().toString());
        // contains is used because the info line holds more than the diagnosis.
        assertTrue(((TextView) profile.findViewById(R.id.tv_profile_info)).getText().toString().contains("2型糖尿病"));

        profile.findViewById(R.id.btn_send_msg).performClick();
        // getNextStartedActivity returns the Intent the button fired; building ChatActivity from
        // it tests the extras the profile passes on.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        UserSession.settle();

        // The whole chat layout is searched, so the name may sit in any TextView inside it.
        assertTrue(shows(chat.findViewById(R.id.chat_layout), "张晓明"));
    }
}
