/*
 * Robolectric test of the enterprise business-licence activity. It starts a stub server and logs
 * in before each test, then clicks the bianji view twice and checks its label, whether yyzz_bc is
 * visible and whether xxdm is enabled.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BusinessLicense2ActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        EnterpriseLogin.login();
    }

    @After
    public void tearDown() {
        // The stub is stopped after every test, so each test runs against a server of its own.
        server.stop();
    }

    /** enterprise: business licence with no photo; 编辑 enters edit with 保存 shown, 放弃 leaves it */
    @Test
    public void editToggleWithoutPhoto() {
        BusinessLicense2Activity a = Robolectric.buildActivity(BusinessLicense2Activity.class).setup().get();
        TextView bianji = a.findViewById(R.id.bianji);

        // bianji is a toggle, so the same view is clicked twice. The second click must bring back
        // the 编辑 label and hide yyzz_bc again.
        bianji.performClick();
        assertEquals("放弃", bianji.getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.yyzz_bc).getVisibility());
        assertTrue(a.findViewById(R.id.xxdm).isEnabled());

        bianji.performClick();
        assertEquals("编辑", bianji.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.yyzz_bc).getVisibility());
    }
}
