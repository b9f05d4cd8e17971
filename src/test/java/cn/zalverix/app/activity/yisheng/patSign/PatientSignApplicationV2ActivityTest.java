/*
 * A doctor reviews patients' sign-up requests on the pending tab. setUp logs in, builds the
 * screen, settles for the list request and lays its rows out. audit taps one row's pass or reject
 * button, answers the remark dialog and settles. The tests check the status and remark in the stub
 * store and how the list changes.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** doctor 13800000003 audits patients' sign-up requests (tab 待审核) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PatientSignApplicationV2ActivityTest {

    private StubServer server;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        StaffLogin.login(server, "13800000003");
        PatientSignApplicationV2Activity activity = Robolectric.buildActivity(PatientSignApplicationV2Activity.class).setup().get();
        UserSession.settle();
        list = (ListView) activity.findViewById(R.id.lv_recipe);
        // Creates the ListView's row views so that getChildAt(row) returns one.
        shadowOf(list).populateItems();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * row indexes the laid-out children; button is the id of a button inside that row.
     */
    private void audit(int row, int button, String remark) {
        list.getChildAt(row).findViewById(button).performClick();
        StaffLogin.answerRemark(remark);
        UserSession.settle();
    }

    @Test
    public void passWithRemarkIsStoredAndTheRowLeavesThePendingList() {
        assertEquals(2, list.getAdapter().getCount());
        // The first row belongs to the request with id 1, whose store entry the next checks read.
        assertEquals("刘芳", ((TextView) list.getChildAt(0).findViewById(R.id.tv_patient_name)).getText().toString());

        // Passes the first request with a remark.
        audit(0, R.id.btn_pass, "欢迎签约");

        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // Passing turns status 1 into 2; the rejected request in the other test keeps 1.
        assertEquals(2, server.store().find("signApplications", "id", 1).getIntValue("status"));
        assertEquals("欢迎签约", server.store().find("signApplications", "id", 1).getString("remark"));
        // After the answer the adapter holds one row fewer, so the list was reloaded or the row
        // removed.
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void rejectWithoutRemarkIsRefused() {
        audit(1, R.id.btn_no_pass, "");

        // An empty remark on reject only raises a toast; the stored status is unchanged.
        assertEquals("审核不通过，必须填写审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store().find("signApplications", "id", 2).getIntValue("status"));
    }
}
