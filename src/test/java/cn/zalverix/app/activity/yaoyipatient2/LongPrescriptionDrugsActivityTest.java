/*
 * Tests the long-prescription drug screens. The first test lists three drugs and opens the search
 * activity from its recorded Intent. It searches a name, taps the single result and checks the
 * name and price on the detail screen. The second test builds the search screen directly, submits
 * an unknown name through the keyboard action, and expects a toast and an empty list.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.DrugDetailActivity;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.SearchLongPrescriptionDrugsActivity;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class LongPrescriptionDrugsActivityTest {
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

    /** the patient browses the long-prescription drugs, searches one and opens its details */
    @Test
    public void browseSearchAndOpenADrug() {
        // The extra key is spelled dataSouce and carries the int 1.
        LongPrescriptionDrugsActivity a = Robolectric.buildActivity(LongPrescriptionDrugsActivity.class,
                new Intent().putExtra("dataSouce", 1)).setup().get();
        UserSession.settle();
        RecyclerView list = a.findViewById(R.id.contact_member_list);
        // The list is a RecyclerView, so its count comes from getItemCount.
        assertEquals(3, list.getAdapter().getItemCount());

        a.findViewById(R.id.search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        SearchLongPrescriptionDrugsActivity s = Robolectric.buildActivity(SearchLongPrescriptionDrugsActivity.class, search).setup().get();
        UserSession.settle();
        ((EditText) s.findViewById(R.id.search)).setText("二甲双胍");
        s.findViewById(R.id.iv_searchimg).performClick();
        UserSession.settle();
        ListView found = s.findViewById(R.id.drug_lsitview);
        assertEquals(1, found.getAdapter().getCount());
        assertTrue(Views.rows(found.getAdapter()).startsWith("盐酸二甲双胍片|0.5g*20片|¥ 25.8|"));

        // The tap goes to the first laid-out child of the ListView, not to a row inflated through
        // the adapter.
        UserSession.tap(found.getChildAt(0));
        UserSession.settle();
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(DrugDetailActivity.class.getName(), detail.getComponent().getClassName());
        DrugDetailActivity d = Robolectric.buildActivity(DrugDetailActivity.class, detail).setup().get();
        UserSession.settle();
        assertEquals("盐酸二甲双胍片0.5g*20片", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // The detail screen's price is asserted on its own and does not match the list's 25.8.
        assertEquals("¥25.00", ((TextView) d.findViewById(R.id.tv_price)).getText().toString());
    }

    /** a name no long-prescription drug has finds nothing */
    @Test
    public void unknownNameFindsNothing() {
        SearchLongPrescriptionDrugsActivity s = Robolectric.buildActivity(SearchLongPrescriptionDrugsActivity.class,
                new Intent().putExtra("dataSouce", 1)).setup().get();
        UserSession.settle();
        EditText search = s.findViewById(R.id.search);
        search.setText("维生素");
        // Sending IME_ACTION_SEARCH runs the search the way the keyboard's search key does,
        // without the search button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UserSession.settle();
        assertEquals("没有该药品!!!", ShadowToast.getTextOfLatestToast());
        // The unknown name leaves the result list with no rows.
        assertEquals(0, ((ListView) s.findViewById(R.id.drug_lsitview)).getAdapter().getCount());
    }
}
