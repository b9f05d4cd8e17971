/*
 * Checks that a signed patient's hospital list groups hospitals by level in an ExpandableListView.
 * Each group and child row is built straight from the adapter and its text is read through
 * Views.texts.
 */
package cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.Views;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HospitalDrugActivityTest {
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

    /** the signed patient sees the level-3 and level-2 hospitals, grouped */
    @Test
    public void listsTheHospitalsByLevel() {
        HospitalDrugActivity a = Robolectric.buildActivity(HospitalDrugActivity.class).setup().get();
        UserSession.settle();
        // The groups are read from the adapter, not from the screen, so nothing has to be expanded
        // or laid out.
        ExpandableListAdapter groups = ((ExpandableListView) a.findViewById(R.id.ls_expandable)).getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        // Each getGroupView or getChildView call gets a new FrameLayout as its parent and no view
        // to reuse, so every row is built fresh. Group 0 and its first child come before group 1.
        assertEquals("三级医院|", Views.texts(groups.getGroupView(0, true, null, new FrameLayout(a))));
        assertEquals("市中心医院|", Views.texts(groups.getChildView(0, 0, false, null, new FrameLayout(a))));
        assertEquals("二级医院(区属)|", Views.texts(groups.getGroupView(1, true, null, new FrameLayout(a))));
        assertEquals("区人民医院|", Views.texts(groups.getChildView(1, 0, false, null, new FrameLayout(a))));
    }
}
