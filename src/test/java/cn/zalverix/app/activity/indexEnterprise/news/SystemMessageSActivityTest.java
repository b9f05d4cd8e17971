/*
 * Robolectric test of the enterprise system-message list. After the stub server and login are set
 * up, the activity is built and settle runs. Each row's me_content text is then read through the
 * adapter and compared, in order, with the expected grouped notices.
 */
package cn.zalverix.app.activity.indexEnterprise.news;

import static org.junit.Assert.assertEquals;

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
import cn.zalverix.app.activity.indexEnterprise.EnterpriseLogin;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SystemMessageSActivityTest {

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

    /** enterprise: notices are grouped by their closing phrase (contracts passed, certificates due, orders timed out) */
    @Test
    public void noticesAreGrouped() {
        SystemMessageSActivity a = Robolectric.buildActivity(SystemMessageSActivity.class).setup().get();
        UserSession.settle();
        ListView rows = a.findViewById(R.id.me_recipe_list);
        // Exactly three rows. The order checked below is contracts first, then expiring documents,
        // then the timed-out order.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("您有1个合同已审核通过，请点击查看。", content(rows, 0));
        assertEquals("您有合同/GSP认证证书/药品经营许可证即将过期，请尽快更新。", content(rows, 1));
        assertEquals("采购订单P20261212001已超时作废。", content(rows, 2));
    }

    /**
     * Returns the me_content text of row i. Each call draws the row fresh through getView with no
     * recycled view, so it inflates a row of its own.
     */
    private static String content(ListView rows, int i) {
        View row = rows.getAdapter().getView(i, null, rows);
        return ((TextView) row.findViewById(R.id.me_content)).getText().toString();
    }
}
