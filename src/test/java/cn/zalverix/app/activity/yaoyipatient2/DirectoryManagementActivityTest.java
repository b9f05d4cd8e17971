/*
 * Tests an enterprise's drug catalogue. After the enterprise login, the test checks the three
 * listed goods and the refusal of an empty search. It then batch-stops one ticked drug in edit
 * mode, and adds a product from the search screen opened by add_drus. Each server effect is
 * verified in the stub store after UserSession.settle.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DirectoryManagementActivityTest {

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

    /** enterprise: the catalogue; an empty search is refused, a ticked drug is stopped, a drug is added from the product list */
    @Test
    public void manageCatalogue() {
        DirectoryManagementActivity a = Robolectric.buildActivity(DirectoryManagementActivity.class).setup().get();
        UserSession.settle();
        ListView rows = a.findViewById(R.id.drugs_recipe_list);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("3", ((TextView) a.findViewById(R.id.drugsnumber)).getText().toString());
        // An empty search is refused with a toast alone, so no settle is needed before the check.
        a.findViewById(R.id.sousuo).performClick();
        assertEquals("请输入查询条件！", ShadowToast.getTextOfLatestToast());

        // bianji turns on edit mode, in which clicking a row's r_number ticks it for the batch
        // stop.
        a.findViewById(R.id.bianji).performClick();
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.r_number).performClick();
        a.findViewById(R.id.tingyong).performClick();
        UserSession.settle();
        assertEquals("批量停用成功！", ShadowToast.getTextOfLatestToast());
        // Row 0 is the goods record with id 1, and after the stop its disabled field reads "2".
        assertEquals("2", server.store().find("entSupplierGoods", "id", 1).getString("disabled"));
        // The row is inflated again to see the stopped state, where r_enable becomes visible.
        assertEquals(View.VISIBLE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.r_enable).getVisibility());

        a.findViewById(R.id.add_drus).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        SearchBeiJingActivity search = Robolectric.buildActivity(SearchBeiJingActivity.class, opened).setup().get();
        UserSession.settle();
        ListView products = search.findViewById(R.id.drugs_recipe_list);
        assertEquals(5, products.getAdapter().getCount());
        // Row 4 is the last of the five products and the one that gets added.
        View last = products.getAdapter().getView(4, null, products);
        assertEquals("阿托伐他汀钙片", ((TextView) last.findViewById(R.id.drugs_names)).getText().toString());
        last.findViewById(R.id.drugs_yuyue).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Adding asks for confirmation; clicking queren in the alert dialog sends the request.
        dialog.findViewById(R.id.queren).performClick();
        UserSession.settle();
        assertEquals("添加药品成功！", ShadowToast.getTextOfLatestToast());
        // After the add, the store holds four goods records for vendorId 2001.
        assertEquals(4, server.store().where("entSupplierGoods", "vendorId", "2001").size());
    }
}
