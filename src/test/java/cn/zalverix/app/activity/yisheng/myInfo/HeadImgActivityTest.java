/*
 * Logs an enterprise account in through EnterpriseLogin, then changes the avatar. The update tap
 * starts a picker, and the test answers it with EnterpriseLogin's cropped picture. After settling
 * it checks the stub store, the local user row and the result the screen returns on back.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HeadImgActivityTest {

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

    /** enterprise: pick and crop a new avatar; it is uploaded, stored for the user and reported back as changed */
    @Test
    public void changeAvatar() throws Exception {
        HeadImgActivity a = Robolectric.buildActivity(HeadImgActivity.class,
                new Intent().putExtra("headImg", "").putExtra("qiye", "1")).setup().get();
        a.findViewById(R.id.update).performClick();
        // The intent the update tap started; answering exactly this intent is what routes the
        // result to the screen's onActivityResult.
        Intent picker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, EnterpriseLogin.croppedPicture());
        // Waits for the upload and the user update to reach the stub server.
        UserSession.settle();

        // User id 2 is the account EnterpriseLogin logs in; the stored URL must end in ".png" and
        // match the local user row.
        String url = server.store().find("users", "id", 2).getString("headImg");
        assertTrue(url.endsWith(".png"));
        assertEquals(url, DBService.getUser().getHeadImg());
        a.findViewById(R.id.back).performClick();
        // "2" in isUpdate is the changed marker; the phone and skills tests expect the same value.
        assertEquals("2", shadowOf(a).getResultIntent().getStringExtra("isUpdate"));
    }
}
