/*
 * Robolectric tests of the enterprise herbal-prescription list and its detail. The list activity
 * is built and its tv1 tab clicked. A row's detail button is then followed by building the detail
 * activity from the Intent the list started. The detail's xiazai download is checked against the
 * status stored in the stub server, both normally and after that status has been changed behind
 * the detail's back. A third test hands the detail's back-key result to the list through
 * receiveResult and checks that the list keeps its rows.
 */
package cn.zalverix.app.activity.indexEnterprise.herbalChoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HerbalChoiceNewActivityTest {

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

    /** enterprise: browse herbal prescriptions by status and open one; downloading it moves it on */
    @Test
    public void browseAndDownload() {
        HerbalChoiceNewActivity list = Robolectric.buildActivity(HerbalChoiceNewActivity.class).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.lv_prescription_list);
        // Before any tab is clicked the adapter holds one row; after clicking tv1 and settling it
        // holds four.
        assertEquals(1, rows.getAdapter().getCount());
        list.findViewById(R.id.tv1).performClick();
        UserSession.settle();
        assertEquals(4, rows.getAdapter().getCount());

        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Z20261214001", ((TextView) first.findViewById(R.id.herbs_id)).getText().toString());
        first.findViewById(R.id.hrebs_detail).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals("101", opened.getStringExtra("id"));

        HerbalChoiceDetailNewActivity detail = Robolectric.buildActivity(HerbalChoiceDetailNewActivity.class, opened).setup().get();
        UserSession.settle();
        assertEquals("第一社区卫生服务中心", ((TextView) detail.findViewById(R.id.hrebs_yiyuan)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.xiazai).getVisibility());
        detail.findViewById(R.id.xiazai).performClick();
        UserSession.settle();
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.xiazai).getVisibility());
        // The download is checked on both sides: xiazai hides in the UI and prescription 101's
        // stored status becomes 60. A change made only on screen, without the server call, would
        // fail here.
        assertEquals(60, server.store().find("entPrescriptions", "id", 101).getIntValue("status"));
    }

    /** a download refused because the status moved on meanwhile closes the loading dialog */
    @Test
    public void refusedDownloadClosesTheLoadingDialog() {
        HerbalChoiceNewActivity list = Robolectric.buildActivity(HerbalChoiceNewActivity.class).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.lv_prescription_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.hrebs_detail).performClick();
        HerbalChoiceDetailNewActivity detail = Robolectric.buildActivity(HerbalChoiceDetailNewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        UserSession.settle();
        // The stored status is set to 60 only after the detail has loaded. The server's status
        // then differs from the one the detail shows, and the download request hits that mismatch.
        server.store().find("entPrescriptions", "id", 101).put("status", 60);
        detail.findViewById(R.id.xiazai).performClick();
        UserSession.settle();
        assertEquals("处方状态已变更，请刷新后再操作", ShadowToast.getTextOfLatestToast());
        // The loading dialog must be dismissed on this refusal as well, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** the system back key on the detail hands no result data back: the list stays */
    @Test
    public void backKeyOnTheDetailKeepsTheList() {
        HerbalChoiceNewActivity list = Robolectric.buildActivity(HerbalChoiceNewActivity.class).setup().get();
        UserSession.settle();
        ListView rows = list.findViewById(R.id.lv_prescription_list);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.hrebs_detail).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        HerbalChoiceDetailNewActivity detail = Robolectric.buildActivity(HerbalChoiceDetailNewActivity.class, opened).setup().get();
        UserSession.settle();
        detail.onBackPressed();
        // Robolectric does not pass results between activities by itself. The detail's result code
        // and result Intent are handed to the list by hand, as the system would do after back.
        shadowOf(list).receiveResult(opened, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        UserSession.settle();
        assertEquals(1, rows.getAdapter().getCount());
    }
}
