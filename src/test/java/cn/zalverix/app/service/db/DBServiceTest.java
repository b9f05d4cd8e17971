package cn.zalverix.app.service.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;

@RunWith(RobolectricTestRunner.class)
public class DBServiceTest {

    /** the login data LoginHelper hands over replaces the stored user; routing reads it back */
    @Test
    public void loginReplacesTheStoredUser() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(DBService.saveUserInfo2DB(new JSONObject("{\"id\":7,\"username\":\"13900000000\",\"accountType\":\"1\",\"status\":1}"), ctx));
        JSONObject login = new JSONObject("{\"id\":42,\"username\":\"13800000000\",\"accountType\":\"3\",\"type\":\"2\","
                + "\"status\":1,\"token\":\"t-42\",\"orgId\":\"9\"}");

        assertTrue(DBService.saveUserInfo2DB(login, ctx));

        assertEquals(1, MyApplication.getDaoSession().getUserDao().count());
        User user = DBService.getUser();
        assertEquals(Long.valueOf(42), user.getId());
        assertEquals("3", user.getAccount_type());
        assertEquals("2", user.getType());
        assertEquals("1", user.getStatus());
        assertTrue(user.isPharmacist());
        assertEquals("1", user.getIsLogin());
        assertEquals("9", user.getOrg_id());
        assertEquals("t-42", DBService.getUserAccessToken(ctx, "13800000000"));
    }
}
