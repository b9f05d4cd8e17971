/*
 * Opens the pharmacy list as an ExpandableListView of StoreOrg groups and taps the first entry
 * under group 0. It then follows the started intent into StoreProductActivity to check that
 * store's product list. The storeId extra links the two screens.
 */
package cn.zalverix.app.activity.yaoyipatient2.storeOrgs;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.store.StoreProductActivity;
import cn.zalverix.app.activity.yaoyipatient2.storeOrgs.storeOrg.StoreOrg;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StoreDrugActivityTest {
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

    /** the patient picks a pharmacy and sees its OTC products */
    @Test
    public void openAStoreAndSeeItsProducts() {
        StoreDrugActivity a = Robolectric.buildActivity(StoreDrugActivity.class).setup().get();
        UserSession.settle();
        ExpandableListView groups = a.findViewById(R.id.ls_expandable);
        // Index of the group under test, used for the group itself, its children and the packed
        // position.
        int stores = 0;
        assertEquals("示例供应商九", ((StoreOrg) groups.getExpandableListAdapter().getGroup(stores)).getName());
        assertEquals(2, groups.getExpandableListAdapter().getChildrenCount(stores));

        // The group has to be expanded first, because collapsed children have no flat position to
        // click.
        groups.expandGroup(stores);
        // Packs group 0, child 0 and maps it to the flat list index that performItemClick takes.
        int flat = groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(stores, 0));
        // Clicking with a null view still starts the store screen with storeId "801".
        groups.performItemClick(null, flat, 0);
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals("801", store.getStringExtra("storeId"));

        StoreProductActivity p = Robolectric.buildActivity(StoreProductActivity.class, store).setup().get();
        UserSession.settle();
        RecyclerView products = p.findViewById(R.id.rlv_store_product_list);
        // The store opened by that storeId shows two products.
        assertEquals(2, products.getAdapter().getItemCount());
    }
}
