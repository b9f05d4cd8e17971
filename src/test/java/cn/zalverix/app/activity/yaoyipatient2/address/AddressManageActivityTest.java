/*
 * Drives the delivery-address screens through Robolectric against a stub server. Each test starts
 * its own server and logs a patient in during setUp, and tearDown stops it. open builds
 * AddressManageActivity with an isReturn extra: "0" to manage addresses, "2" to pick one. The
 * tests follow the intents it starts into EditAddressActivity and from there into
 * SiteControlActivity, and send results back with receiveResult. Server-side effects are checked
 * in the stub server's store tables, and screen effects through list counts, toasts and result
 * codes.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.PatientLogin;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.session.UserSession;
import stubserver.StubServer;

/** patient 13800000001: delivery addresses (one seeded), adding and picking one */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AddressManageActivityTest {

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

    /**
     * Returns the activity after setup() has taken it to the resumed state and settle has been
     * called, so the first list assertion sees the loaded addresses.
     */
    private AddressManageActivity open(String isReturn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class).putExtra("isReturn", isReturn);
        AddressManageActivity a = Robolectric.buildActivity(AddressManageActivity.class, intent).setup().get();
        UserSession.settle();
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** add an address: first without a phone (refused), then complete, with the region from the map screen */
    @Test
    public void addAnAddress() {
        AddressManageActivity manage = open("0");
        ListView list = (ListView) manage.findViewById(R.id.address_list);
        // The patient starts with exactly one address, and the final count of 2 in this test
        // depends on that.
        assertEquals(1, list.getAdapter().getCount());

        manage.findViewById(R.id.add_address).performClick();
        // The add button starts the editor for a result. Its intent is kept so that this same
        // request can be answered to the list screen at the end.
        Intent edit = shadowOf(manage).getNextStartedActivityForResult().intent;
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        UserSession.settle();
        assertEquals("新增配送地址", ((TextView) e.findViewById(R.id.tv_title_name)).getText().toString());
        type(e, R.id.et_name, "李四");
        e.findViewById(R.id.save).performClick();
        // With a name but no phone, saving is refused, and the refusal shows as the latest toast.
        assertEquals("请输入联系方式", ShadowToast.getTextOfLatestToast());

        type(e, R.id.et_phone, "13900000002");
        e.findViewById(R.id.dingwei).performClick();
        ShadowActivity.IntentForResult site = shadowOf(e).getNextStartedActivityForResult();
        assertEquals(SiteControlActivity.class.getName(), site.intent.getComponent().getClassName());
        // Builds the answer the map picker would return: province, city and district names, a
        // street line, and coordinates as strings under these keys.
        Intent picked = new Intent().putExtra("provinceName", "北京市").putExtra("cityName", "北京市").putExtra("adName", "海淀区")
                .putExtra("snippet", "中关村大街1号").putExtra("lat", "39.98").putExtra("longa", "116.31");
        shadowOf(e).receiveResult(site.intent, Activity.RESULT_OK, picked);
        e.findViewById(R.id.save).performClick();
        UserSession.settle();
        // RESULT_OK on the editor shows that the save went through. The stored row is then found
        // by its receiver name.
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        List<JSONObject> stored = server.store().where("addresses", "receiver", "李四");
        // The city field is the province, city and district extras joined with no separator, so
        // 北京市 + 北京市 + 海淀区 gives the asserted string.
        assertEquals("北京市北京市海淀区", stored.get(0).getString("city"));
        assertEquals("中关村大街1号", stored.get(0).getString("address"));

        // Answering the list screen's earlier request with RESULT_OK makes it reload, and the new
        // address appears as a second row.
        shadowOf(manage).receiveResult(edit, Activity.RESULT_OK, new Intent());
        UserSession.settle();
        assertEquals(2, list.getAdapter().getCount());
    }

    /** editing the seeded address and saving it untouched keeps its label "home" */
    @Test
    public void editKeepsTheLabel() {
        AddressManageActivity manage = open("0");
        ListView list = (ListView) manage.findViewById(R.id.address_list);
        // getView builds row 0 outside the ListView, and clicking the edit button on that detached
        // view still starts the editor for the seeded address.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(manage).getNextStartedActivityForResult().intent;
        EditAddressActivity e = Robolectric.buildActivity(EditAddressActivity.class, edit).setup().get();
        UserSession.settle();
        e.findViewById(R.id.save).performClick();
        UserSession.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(e).getResultCode());
        // Saving without any change must leave the stored dictValue of address id 1 as "home".
        assertEquals("home", server.store().find("addresses", "id", 1).getString("dictValue"));
    }

    /** opened to pick (isReturn "2"): a tap returns the address */
    @Test
    public void pickAnAddress() {
        AddressManageActivity a = open("2");
        ListView list = (ListView) a.findViewById(R.id.address_list);
        // With isReturn "2", a row tap returns instead of editing. The activity finishes with the
        // AddressInfo serialized under "addressInfo".
        shadowOf(list).performItemClick(0);
        assertTrue(a.isFinishing());
        AddressInfo info = (AddressInfo) shadowOf(a).getResultIntent().getSerializableExtra("addressInfo");
        assertEquals("1", info.getId());
        assertEquals("张晓明", info.getName());
    }

    /** deleting an address removes it from the list */
    @Test
    public void deleteAnAddress() {
        AddressManageActivity a = open("0");
        ListView list = (ListView) a.findViewById(R.id.address_list);
        View row = list.getAdapter().getView(0, null, list);
        // After the delete, the toast, the empty adapter and the visible tv_empty view all show
        // that the single seeded address is gone.
        row.findViewById(R.id.btn_delete).performClick();
        UserSession.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_empty).getVisibility());
    }
}
