/*
 * A doctor logged in through StaffLogin edits the skills text. The screen is opened with the
 * current skills as an extra, the field is changed and saved, and the test checks the toast and
 * the stub store's doctor info for userId 3. It also checks that the screen finishes and returns
 * the "2" isUpdate result.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** doctor 13800000003 edits the skills text */
@RunWith(RobolectricTestRunner.class)
public class SkillsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Stores the doctor locally; userId 3 in the store belongs to this account.
        StaffLogin.login(server, "13800000003");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void savedSkillsAreStoredAndReportedChanged() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkillsActivity.class).putExtra("skills", "高血压");
        SkillsActivity activity = Robolectric.buildActivity(SkillsActivity.class, intent).setup().get();
        // No settle before this check: the field is filled from the "skills" extra, not from a
        // request.
        assertEquals("高血压", ((EditText) activity.findViewById(R.id.skills_edit)).getText().toString());

        ((EditText) activity.findViewById(R.id.skills_edit)).setText("高血压、冠心病");
        activity.findViewById(R.id.update).performClick();
        // Waits for the save request before checking the toast and the store.
        UserSession.settle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The store holds exactly the typed text, so the app sends the field unchanged.
        assertEquals("高血压、冠心病", server.store().find("doctorInfos", "userId", 3).getString("skills"));
        assertTrue(activity.isFinishing());
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("isUpdate"));
    }
}
