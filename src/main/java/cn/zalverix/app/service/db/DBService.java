/*
 * Keeps the signed-in user in the local greenDAO user table as a single row and reads it back for
 * other code, alongside crash-record and device queries. Every user lookup goes through getUser,
 * which takes the first row, so saveUserInfo2DB clears the table before inserting to keep that row
 * the current account. saveUserInfo2DB2 adds a not-logged-in guest only when the table is empty.
 * The token getters read from whichever row getUser returns.
 */
package cn.zalverix.app.service.db;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.json.JSONObject;

import java.util.List;

import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Crasher;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.UserDao;

/**
 * 本地数据库里的登录用户、崩溃记录，以及设备信息
 */
public class DBService {

    private static UserDao userDao() {
        return MyApplication.getDaoSession().getUserDao();
    }

    /**
     * 当前用户(表里只存一个)，没有时返回 null
     */
    public static User getUser() {
        // An empty table gives an empty list, so the isEmpty check is what turns "no user" into
        // null.
        List<User> users = userDao().queryBuilder().limit(1).list();
        return users.isEmpty() ? null : users.get(0);
    }

    public static Long getUserId() {
        User user = getUser();
        return user == null ? null : user.getId();
    }

    public static void updateUser(User user) {
        userDao().update(user);
    }

    /**
     * 登录成功后保存服务端返回的用户信息，替换原有用户，标为已登录。
     * 字段名兼容新接口(驼峰，如 accountType)和旧接口(下划线，如 account_type)
     */
    public static boolean saveUserInfo2DB(JSONObject json, Context context) {
        try {
            User user = new User();
            // id is the only required field: getLong throws if it is missing or not numeric, which
            // lands in the catch and returns false before the table is touched.
            user.setId(json.getLong("id"));
            user.setUsername(opt(json, "username"));
            user.setName(opt(json, "name"));
            // opt takes the first listed key that is present and not JSON null, so gender falls
            // back to sex and the other pairs work the same way; a field absent under every key is
            // stored as null.
            user.setGender(opt(json, "gender", "sex"));
            user.setIdCard(opt(json, "idCard", "id_card"));
            user.setPhone(opt(json, "phone"));
            user.setHeadImg(opt(json, "headImg", "head_img"));
            user.setOrg_id(opt(json, "orgId", "org_id"));
            user.setOrgCode(opt(json, "orgCode", "org_code"));
            user.setOrgName(opt(json, "orgName", "org_name"));
            user.setMychatId(opt(json, "mychatId", "chatId"));
            user.setAccount_type(opt(json, "accountType", "account_type"));
            user.setType(opt(json, "type"));
            user.setStatus(opt(json, "status"));
            user.setAccess_token(opt(json, "token", "access_token"));
            user.setIsLogin("1");
            user.setUpdateTime(System.currentTimeMillis());
            UserDao dao = userDao();
            // Delete comes before insert so that exactly one row remains; if insert throws after
            // deleteAll, the method returns false with the table already empty.
            dao.deleteAll();
            dao.insert(user);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 游客注册：还没有用户时存一个未登录的游客，让注册资料页有用户可用
     */
    public static boolean saveUserInfo2DB2(Context context) {
        try {
            // Any existing row, logged in or not, is left as it is, and the method still returns
            // true.
            if (getUser() == null) {
                User guest = new User();
                guest.setIsLogin("0");
                guest.setUpdateTime(System.currentTimeMillis());
                userDao().insert(guest);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String opt(JSONObject json, String... keys) {
        for (String key : keys) {
            // Both has and isNull are checked, so a key holding JSON null is skipped and the next
            // key is tried; for example {"idCard":null,"id_card":"X"} yields "X".
            if (json.has(key) && !json.isNull(key)) {
                return json.optString(key);
            }
        }
        return null;
    }

    public static String getUserAccessToken(Context context) {
        User user = getUser();
        return user == null ? null : user.getAccess_token();
    }

    /**
     * 指定帐号的登录令牌，当前用户不是该帐号时返回 null
     */
    public static String getUserAccessToken(Context context, String username) {
        User user = getUser();
        // Only the single stored row is compared, so asking for any other account returns null, as
        // does a null username.
        return user != null && username != null && username.equals(user.getUsername()) ? user.getAccess_token() : null;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 最早一条未上传的崩溃记录，没有时返回 null
     */
    public static Crasher getCrasher() {
        // Same first-row query as getUser; clearCrasher then removes every crash row, not just
        // this one.
        List<Crasher> crashers = MyApplication.getDaoSession().getCrasherDao().queryBuilder().limit(1).list();
        return crashers.isEmpty() ? null : crashers.get(0);
    }

    public static void clearCrasher() {
        MyApplication.getDaoSession().getCrasherDao().deleteAll();
    }
}
