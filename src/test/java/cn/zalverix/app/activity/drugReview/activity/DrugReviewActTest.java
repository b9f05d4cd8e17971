/*
 * Drives the drug reviewer's screens as user 13800000005 against a fresh StubServer. The home
 * screen holds five list tabs over index_vp, and a bottom navigation bar over review_pager with an
 * account page. A review or submission detail is built from the intent its list row started, and
 * its result is handed back to the home screen by hand so that the list reloads. Each change is
 * checked on screen and as a trialDrugs row in the server's store.
 */
package cn.zalverix.app.activity.drugReview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.dao.Drug;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** drug reviewer 13800000005: the review lists, the account tab, messages, and a review moving a drug on */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DrugReviewActTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        // Logs in reviewer 13800000005 before each test, so every screen loads that user's data.
        StaffLogin.login(server, "13800000005");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void reviewerSeesTheListsAccountMessagesAndDetail() {
        DrugReviewAct home = Robolectric.buildActivity(DrugReviewAct.class).setup().get();
        UserSession.settle();
        // The tab views sit one level below index_tab, inside its first child, so they are reached
        // through getChildAt(0).
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_tab)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        // Clicking the tab at index 1 turns index_vp to page 1.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.index_vp)).getCurrentItem());

        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_account);
        // Picking the account item in the bottom bar turns review_pager to page 1, where the
        // account name is shown.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.review_pager)).getCurrentItem());
        assertEquals("钱审方", ((TextView) home.findViewById(R.id.account_name)).getText().toString());
        home.findViewById(R.id.account_msg).performClick();
        // The message entry starts DrugMsgAct, which is then built from that same intent.
        Intent msg = shadowOf(home).getNextStartedActivity();
        DrugMsgAct messages = Robolectric.buildActivity(DrugMsgAct.class, msg).setup().get();
        UserSession.settle();
        ListView notices = messages.findViewById(R.id.msg_list);
        assertEquals(3, notices.getAdapter().getCount());
        // Calling getView with a null convertView builds the row from the adapter directly,
        // without laying out the ListView.
        assertEquals("新的试用药品阿莫西林胶囊、布洛芬缓释胶囊待审。",
                ((TextView) notices.getAdapter().getView(0, null, notices).findViewById(R.id.msg_content)).getText().toString());

    }

    @Test
    public void reviewerReviewsADrugAndItMovesFromProcessingToSubmission() {
        DrugReviewAct home = Robolectric.buildActivity(DrugReviewAct.class).setup().get();
        UserSession.settle();
        // Before any review, the all_lv list holds six drugs.
        assertEquals(6, ((ListView) home.findViewById(R.id.all_lv)).getAdapter().getCount());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_tab)).getChildAt(0);
        // The tab at index 2 loads the processing list, which holds one drug.
        tabs.getChildAt(2).performClick();
        UserSession.settle();
        ListView processing = home.findViewById(R.id.process_lv);
        assertEquals(1, processing.getAdapter().getCount());
        processing.getAdapter().getView(0, null, processing).findViewById(R.id.drug_process).performClick();

        // The detail screen is built from the intent the process button started, so it loads that
        // drug.
        ReviewDetailAct detail = Robolectric.buildActivity(ReviewDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        UserSession.settle();
        assertEquals("盐酸二甲双胍缓释片", ((TextView) detail.findViewById(R.id.d_name)).getText().toString());
        detail.findViewById(R.id.pass).performClick();
        UserSession.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a pass, the judging buttons are hidden and the submitted opinion is the only one
        // in suggest_lv.
        assertEquals(View.GONE, detail.findViewById(R.id.judge_ll).getVisibility());
        assertEquals(1, ((ListView) detail.findViewById(R.id.suggest_lv)).getAdapter().getCount());

        // The home screen is still alive under the detail screen, so its tabs can be clicked again
        // to load the submission list.
        tabs.getChildAt(4).performClick();
        UserSession.settle();
        ListView submission = home.findViewById(R.id.submit_lv);
        assertEquals(2, submission.getAdapter().getCount());
        // Drug 3 now heads the submission list, and its row in the store has status "3".
        assertEquals("3", ((Drug) submission.getAdapter().getItem(0)).getId());
        assertEquals("3", server.store().find("trialDrugs", "id", 3).getString("status"));
    }

    /** with a picture from the gallery: its thumbnail is laid out in the row and the picture is sent */
    @Test
    public void initiatorSubmitsTheResultAndTheListReloads() throws Exception {
        DrugReviewAct home = Robolectric.buildActivity(DrugReviewAct.class).setup().get();
        UserSession.settle();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.index_tab)).getChildAt(0)).getChildAt(4).performClick();
        UserSession.settle();
        ListView submission = home.findViewById(R.id.submit_lv);
        // The intent kept as open is used again below to hand the detail screen's result back to
        // the home screen.
        submission.getAdapter().getView(0, null, submission).findViewById(R.id.drug_process).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        SubmissionDetailAct detail = Robolectric.buildActivity(SubmissionDetailAct.class, open).setup().get();
        UserSession.settle();
        detail.findViewById(R.id.add_pic).performClick();
        // Choosing the gallery item from the popup menu starts a picker activity.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.select_from_phone, 0);
        Intent picked = new Intent().setData(Uri.fromFile(EnterpriseLogin.picture()));
        // The picker's result is fed back as RESULT_OK with a file URI, and this adds one
        // thumbnail to img_content.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivity(), Activity.RESULT_OK, picked);
        UserSession.settle();
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.img_content)).getChildCount());
        ((EditText) detail.findViewById(R.id.et_suggest)).setText("不良反应较多");
        // unpass sends the result, the opinion and the picture, then finishes the screen.
        detail.findViewById(R.id.unpass).performClick();
        UserSession.settle();
        assertTrue(detail.isFinishing());
        // The detail's result is handed to the home screen against the intent that started it,
        // which reloads the submission list.
        shadowOf(home).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        UserSession.settle();
        // The submission list is now empty, because the only row has been submitted.
        assertEquals(0, submission.getAdapter().getCount());
        JSONObject drug = server.store().find("trialDrugs", "id", 4);
        // Status 4, result 0 for the failed drug, the typed opinion, and picCount 1 for the one
        // picture that was sent.
        assertEquals("4 0 不良反应较多 1", drug.getString("status") + " " + drug.getString("result") + " " + drug.getString("suggest") + " " + drug.getString("picCount"));
    }
}
