/*
 * Tests the national drug catalogue search. One test lists all five drugs, searches by the
 * character 片 and checks that the list narrows to the matching rows. The other test types an
 * escaped surrogate pair into the search box and expects it to be refused and cleared.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DrugListActivityTest {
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

    /** the patient searches the national catalogue by a word of the drug name */
    @Test
    public void searchListsTheMatchingDrugs() {
        DrugListActivity a = Robolectric.buildActivity(DrugListActivity.class).setup().get();
        UserSession.settle();
        ListView list = a.findViewById(R.id.drug_lsitview);
        // All five catalogue drugs are shown before any search.
        assertEquals(5, list.getAdapter().getCount());

        ((EditText) a.findViewById(R.id.search)).setText("片");
        a.findViewById(R.id.iv_searchimg).performClick();
        UserSession.settle();

        String rows = Views.rows(list.getAdapter());
        // The search narrows the same list to three rows, each rendered as name|maker.
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(rows, rows.contains("二甲双胍片|施贵宝"));
        assertTrue(rows, rows.contains("阿托伐他汀钙片|辉瑞"));
    }

    /** an emoji typed into the search box is refused */
    @Test
    public void emojiIsRefused() {
        DrugListActivity a = Robolectric.buildActivity(DrugListActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.search)).setText("\uD83D\uDE00");
        // The refusal happens on setText alone, with no click or settle. The box is then emptied
        // again.
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) a.findViewById(R.id.search)).getText().toString());
    }
}
