/*
 * Follows the message centre into the order-check notices and back. The centre's rows show a title
 * with an unread count. A click starts the notice list for a result, and handing that result back
 * makes the centre reload so the count disappears. line builds one adapter row under the list and
 * reads a single text view from it.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.message.PatientOrderCheckActivity;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.MyPrescriptionOrderActivity;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: the message centre (seed notices of types 1, 2, 3, 6) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ReservationMessageActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        PatientLogin.login(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static String line(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** the order-check notices: unread count, the notices by day, the link to the orders to pay; reading clears the count */
    @Test
    public void readTheOrderCheckNotices() {
        ReservationMessageActivity centre = Robolectric.buildActivity(ReservationMessageActivity.class).setup().get();
        UserSession.settle();
        ListView list = (ListView) centre.findViewById(R.id.message_list);
        assertEquals("签约消息", line(list, 0, android.R.id.text1));
        // Row 2 is the order-check entry, and "（1）" is the unread count added to its title.
        assertEquals("订单审核（1）", line(list, 2, android.R.id.text1));

        shadowOf(list).performItemClick(2);
        // The list is started for a result, so it is found with getNextStartedActivityForResult;
        // this intent is passed back in receiveResult later.
        Intent open = shadowOf(centre).getNextStartedActivityForResult().intent;
        // The "3" type extra is one of the seeded notice types.
        assertEquals("3", open.getStringExtra("type"));
        PatientOrderCheckActivity check = Robolectric.buildActivity(PatientOrderCheckActivity.class, open).setup().get();
        UserSession.settle();
        RecyclerView notices = (RecyclerView) check.findViewById(R.id.recylerView_list);
        // two days, one notice each
        assertEquals(4, notices.getAdapter().getItemCount());
        // A RecyclerView creates view holders only once it is laid out. Here it is measured 720 px
        // wide with unbounded height and laid out at full height, so every item gets a holder.
        notices.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        notices.layout(0, 0, 720, notices.getMeasuredHeight());
        // Position 1 is the first notice, right after the first date item.
        View first = notices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("审核通过，请支付", ((TextView) first.findViewById(R.id.tv_checkResult)).getText().toString());
        first.findViewById(R.id.goOrder).performClick();
        Intent orders = shadowOf(check).getNextStartedActivity();
        assertEquals(MyPrescriptionOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The orders screen is opened with status "30".
        assertEquals("30", orders.getStringExtra("status"));

        // back sets the result. receiveResult then hands it to the centre by hand, because
        // Robolectric does not route results between separately built activities.
        check.findViewById(R.id.back).performClick();
        shadowOf(centre).receiveResult(open, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        UserSession.settle();
        // The title without a count shows the centre reloaded after the notices were read.
        assertEquals("订单审核", line(list, 2, android.R.id.text1));
    }
}
