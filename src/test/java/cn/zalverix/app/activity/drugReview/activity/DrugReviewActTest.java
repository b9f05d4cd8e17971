package cn.zalverix.app.activity.drugReview.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yisheng.StaffLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** drug reviewer 13800000005: the review lists, the account tab, messages and a drug's detail */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DrugReviewActTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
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
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.index_tab)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) home.findViewById(R.id.index_vp)).getCurrentItem());

        ((BottomNavigationView) home.findViewById(R.id.nav)).setSelectedItemId(R.id.nav_account);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.review_pager)).getCurrentItem());
        assertEquals("钱审方", ((TextView) home.findViewById(R.id.account_name)).getText().toString());
        home.findViewById(R.id.account_msg).performClick();
        Intent msg = shadowOf(home).getNextStartedActivity();
        DrugMsgAct messages = Robolectric.buildActivity(DrugMsgAct.class, msg).setup().get();
        assertEquals(10, ((ListView) messages.findViewById(R.id.msg_list)).getAdapter().getCount());

        ReviewDetailAct.start(home, "D1");
        ReviewDetailAct detail = Robolectric.buildActivity(ReviewDetailAct.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("药  品  名：", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
