/*
 * Robolectric tests of the patient home's prescriptions tab. setUp starts the stub server, logs
 * the patient in against it, builds the home activity and settles, so every test begins with the
 * tab already loaded. Rows are drawn through the list adapter and their click targets pressed. The
 * Intent the home starts is then used to build the detail or pick-up activity, whose fields are
 * checked after another settle.
 */
package cn.zalverix.app.activity.indexYaoyi2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.OnSelfActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ZhongYaoSharePrescriptionActivity;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: the prescriptions tab of the home (seed shared prescriptions 1..4) */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PrescriptionFragmentTest {

    private StubServer server;
    /**
     * Built in setUp after the login, so each test reads the tab as the logged-in patient sees it.
     */
    private Yaoyi2Activity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        PatientLogin.login(server);
        home = Robolectric.buildActivity(Yaoyi2Activity.class).setup().get();
        UserSession.settle();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** the row at position of the tab's list, as the list draws it */
    private View row(int position) {
        // The list is looked up again on each call, and getView gets no recycled view, so every
        // call inflates a new row.
        ListView list = (ListView) home.findViewById(R.id.lv_prescription);
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** tabs count what is not yet delivered; a card opens its detail, which lists the herbs */
    @Test
    public void tabsCountAndACardOpensItsDetail() {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tvtablayout);
        assertEquals("全部", tabs.getTabAt(0).getText().toString());
        // Tab titles carry counts in parentheses: two for pick-up and one for home delivery. 全部
        // carries no count.
        assertEquals("医院自取(2)", tabs.getTabAt(1).getText().toString());
        assertEquals("送药到家(1)", tabs.getTabAt(2).getText().toString());

        ListView list = (ListView) home.findViewById(R.id.lv_prescription);
        assertEquals(4, list.getAdapter().getCount());
        View first = row(0);
        assertEquals("市中心医院", text(first, R.id.tv_hospital_name));
        // The first row is shown with type 中 and collection mark 取, and its amount is formatted
        // with ￥ and two decimals.
        assertEquals("中", text(first, R.id.tv_prescription_type));
        assertEquals("取", text(first, R.id.tv_quyao));
        assertEquals("￥126.00", text(first, R.id.tv_amount));

        first.findViewById(R.id.ll_middle).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The class name of the started activity is checked before that activity is built from the
        // same Intent.
        assertEquals(ZhongYaoSharePrescriptionActivity.class.getName(), next.getComponent().getClassName());
        ZhongYaoSharePrescriptionActivity detail = Robolectric.buildActivity(ZhongYaoSharePrescriptionActivity.class, next).setup().get();
        UserSession.settle();
        assertEquals("SP2026120302", ((TextView) detail.findViewById(R.id.or_rescription_number)).getText().toString());
        assertEquals("7", ((TextView) detail.findViewById(R.id.jishu)).getText().toString());
    }

    /** pick it up: the card's pick-up point shows the hospital and the voucher */
    @Test
    public void pickUpPointShowsTheHospital() {
        View second = row(1);
        assertEquals("SP2026120101", text(second, R.id.prescription_no));
        // ziqudian on this pick-up card starts OnSelfActivity. The prescription number comes back
        // on that screen as the voucher line.
        second.findViewById(R.id.ziqudian).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        OnSelfActivity self = Robolectric.buildActivity(OnSelfActivity.class, next).setup().get();
        UserSession.settle();
        assertEquals("第一社区卫生服务中心", ((TextView) self.findViewById(R.id.tv_hospitalName)).getText().toString());
        assertEquals("海淀区学院路12号", ((TextView) self.findViewById(R.id.tv_hospital_address)).getText().toString());
        assertEquals("取药凭证：SP2026120101", ((TextView) self.findViewById(R.id.prescription_no)).getText().toString());
        // Only the start of tv_status is compared, so any text after the 药品已备好 prefix may vary.
        assertTrue(((TextView) self.findViewById(R.id.tv_status)).getText().toString().startsWith("药品已备好"));
    }
}
