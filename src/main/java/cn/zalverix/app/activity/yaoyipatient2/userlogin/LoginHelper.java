/*
 * Runs the app's login as a chain of asynchronous callbacks. doLogin checks the input, posts the
 * credentials with the device id, a model flag and the app version, stores the returned user and
 * trims the saved usernames. After a storage-permission check, requestNewVersion either launches
 * an updater or continues to nextLoginStep. That step requests the chat app id and initialises the
 * chat UI kit, then goSuccess picks a home activity from accountType, type and status. One lazily
 * created instance is shared, and the loading dialog shown in doLogin is closed where the chain
 * stops or reaches goSuccess.
 */
package cn.zalverix.app.activity.yaoyipatient2.userlogin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.chat.GenerateUserSigManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.drugReview.activity.DrugReviewAct;
import cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoshi.YaoshiIndexActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yisheng.index_inx.YishengIndexActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.domain.greendao.Users;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UsersDao;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.UpdateAppUtils;

public class LoginHelper {

    /**
     * Holds the single instance handed out by getInstance, created on its first call.
     */
    private static LoginHelper helper;

    public static LoginHelper getInstance() {
        if (helper == null) {
            helper = new LoginHelper();
        }
        return helper;
    }

    /**
     * Private so the only way to get an instance is getInstance.
     */
    private LoginHelper() {

    }

    /**
     * An empty name or a password shorter than six characters only shows a toast, with no dialog
     * and no request. For example, "12345" is rejected and "123456" is accepted. On success the
     * caller's callBack receives the stored user before the version check and routing run.
     */
    public void doLogin(final BaseActivity baseActivity, String name, String passoword, final HttpRespCallBack<User> callBack) {
        if ("".equals(name)) {
            ToastUtil.toastLongMessage("请输入正确手机号");
        } else if (passoword.length() < 6) {
            ToastUtil.toastLongMessage("密码长度低于六位");
        } else {
            baseActivity.showDialog("登录中");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", name);
            jsonObject.put("password", passoword);
            jsonObject.put("imeiCode", DBService.getDeviceId(baseActivity));
            jsonObject.put("phoneModel", 1);
            jsonObject.put("version", APKVersionCodeUtils.getVerName(baseActivity));
            WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterSuccess(String info) {
                    // Snapshot of the saved usernames taken before any deletion below. An empty
                    // list stands in when there is no DAO, so the counting later treats every name
                    // as new.
                    DaoSession daoSession = MyApplication.getDaoSession();
                    UsersDao usersDao = daoSession.getUsersDao();
                    List<Users> usersList;
                    if (usersDao != null) {
                        usersList = usersDao.loadAll();
                    } else {
                        usersList = new ArrayList<Users>();
                    }
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(info);
                        Log.v("login_info", info);
                        // fails with a JSONException when the response carries no id
                        jsonObject.getString("id");
                        String account_type = jsonObject.getString("accountType");
                        Integer user_status = jsonObject.getInt("status");
                        // type is read only for account type "3" and otherwise stays "". This
                        // matches goSuccess, which looks at type only in that branch.
                        String type = "";
                        if ("3".equals(account_type)) {
                            type = jsonObject.getString("type");
                        }
                        // Deletes every saved Users row whose username differs from the one just
                        // used, so at most rows for this name remain.
                        List<Users> users = usersDao.loadAll();
                        if (users.size() > 0) {
                            for (int i = 0; i < users.size(); i++) {
                                if (!users.get(i).getUsername().equals(name)) {
                                    usersDao.delete(users.get(i));
                                }
                            }
                        }
                        // If the user record cannot be stored, the dialog is closed and the chain
                        // ends without calling callBack.
                        boolean saveOk = DBService.saveUserInfo2DB(jsonObject, baseActivity);
                        if (!saveOk) {
                            ToastUtil.toastLongMessage("保存用户信息失败");
                            baseActivity.cancelDialog();
                            return;
                        }
                        // Counts snapshot entries whose username is not the current name. A new
                        // Users(name) row is saved only when the snapshot is empty or every entry
                        // differs, meaning the name was not already stored. For example, snapshot
                        // [a, b] with name c gives a count of 2, equal to the size, so c is saved.
                        // Snapshot [a, c] with name c gives a count of 1, so no row is added
                        // because c is still present.
                        int usersListsize = 0;
                        if (usersDao != null) {
                            for (int i = 0; i < usersList.size(); i++) {
                                Users us = usersList.get(i);
                                String usersname = us.getUsername();
                                if (!usersname.equals(name)) {
                                    usersListsize++;
                                }
                            }
                            if (usersList.size() == 0) {
                                Users users2 = new Users(name);
                                usersDao.save(users2);
                            } else if (usersListsize == usersList.size()) {
                                Users users2 = new Users(name);
                                usersDao.save(users2);
                            }
                        } else {
                            Users users2 = new Users(name);
                            usersDao.save(users2);
                        }
                        callBack.doAfterSuccess(DBService.getUser());
                        // Below API 23 storage access needs no runtime grant, so the version check
                        // runs directly. From 23 on it runs only if WRITE_EXTERNAL_STORAGE is
                        // already granted. Otherwise storage and camera are requested with request
                        // code 1, the dialog closes and this chain goes no further.
                        if (Build.VERSION.SDK_INT < 23) {
                            requestNewVersion(baseActivity, account_type, type, user_status);
                        } else {
                            if (ContextCompat.checkSelfPermission(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                requestNewVersion(baseActivity, account_type, type, user_status);
                            } else {
                                ActivityCompat.requestPermissions(baseActivity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                                baseActivity.cancelDialog();
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage(e.getMessage());
                        baseActivity.cancelDialog();
                    }
                }

                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("userLogin_error", desc);
                    baseActivity.cancelDialog();

                }
            }, "http://203.0.113.10:8090/api/pat/app/login", jsonObject, CacheMode.NO_CACHE, "userLogin", false);
        }
    }

    /**
     * Sends a GET with no parameters for the server's current version. A null body or a request
     * error counts as "no update" and login continues. A body that cannot be parsed shows a
     * network toast and stops the chain.
     */
    public void requestNewVersion(final BaseActivity baseActivity, final String account_type, final String type, final Integer user_status) {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                if (info != null) {
                    try {
                        org.json.JSONObject result = new org.json.JSONObject(info);
                        String versioncode = result.getString("versioncode");
                        String content = result.getString("content");
                        // isqzts arrives as a string and is parsed. The value 1 forces the update
                        // and any other number makes it optional. A non-numeric value throws and
                        // is handled by the catch below.
                        int isQzts = Integer.parseInt(result.getString("isqzts"));
                        boolean isforce = true;
                        if (isQzts != 1) {
                            isforce = false;
                        }
                        String url = result.getString("url");
                        String local_version = APKVersionCodeUtils.getVerName(baseActivity);
                        // Version names are compared for exact string equality, so any difference
                        // triggers the updater, whether the server's name is higher or lower. For
                        // example, local "2.1.0" against server "2.0.9" still starts the updater.
                        if (!local_version.equals(versioncode)) {
                            UpdateAppUtils
                                    .from(baseActivity)
                                    .showProgressDialog(baseActivity, true)
                                    .checkBy(1002)
                                    .apkPath(url)
                                    .serverVersionName(versioncode)
                                    .isForce(isforce)
                                    .updateInfo("有新版本" + versioncode + "," + content)
                                    .update();
                            // When an update is offered, login stops here and nextLoginStep is not
                            // called.
                            baseActivity.cancelDialog();
                        } else {
                            nextLoginStep(baseActivity, account_type, type, user_status);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage("请求失败,请检查网络连接状态");
                        baseActivity.cancelDialog();
                    }
                } else {
                    nextLoginStep(baseActivity, account_type, type, user_status);
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                nextLoginStep(baseActivity, account_type, type, user_status);
            }
        }, "http://203.0.113.10:8090/api/app/version/1", map, CacheMode.NO_CACHE, "", false);

    }

    /**
     * Both outcomes of loadAppid do the same thing and the returned Integer is not used. The chat
     * UI kit is initialised and routing continues whether the app id request succeeds or fails.
     */
    public void nextLoginStep(final BaseActivity baseActivity, final String account_type, final String type, final Integer user_status) {
        GenerateUserSigManager.getInstance().loadAppid(new HttpRespCallBackAdapter<Integer>() {
            @Override
            public void doAfterSuccess(Integer callBackObjs) {

                TencentHelper.getInstance().initTUIKit();
                goSuccess(baseActivity, account_type, type, user_status);
            }

            @Override
            public void doAfterError(int code, String desc) {

                TencentHelper.getInstance().initTUIKit();
                goSuccess(baseActivity, account_type, type, user_status);
            }
        });
    }

    /**
     * Routing table. Account "1" opens Yaoyi2Activity with chat login. Account "2" opens the
     * enterprise screen without chat login, but only when status is 1; otherwise it shows a toast.
     * Account "3" depends on type: "1" opens YishengIndexActivity with chat, "2" opens
     * YaoshiIndexActivity with chat only when status is 1, and "3" opens DrugReviewAct without
     * chat. Any other combination leaves the user on the current screen with the dialog already
     * closed.
     */
    private void goSuccess(BaseActivity baseActivity, String account_type, String type, Integer user_status) {
        // Closed first so every branch below, including the ones that start no activity, ends with
        // the dialog dismissed.
        baseActivity.cancelDialog();
        if (account_type.equals("1")) {
            goIndexActivity(baseActivity, true, Yaoyi2Activity.class);
        } else if (account_type.equals("2")) {
            if (user_status == 1) {
                goIndexActivity(baseActivity, false, YaoyiEnterpriseActivity.class);
            } else {
                Toast.makeText(baseActivity, "请等待审核通过后进行登录！", Toast.LENGTH_SHORT).show();
                baseActivity.cancelDialog();
            }
        } else if (account_type.equals("3")) {
            if (type != null) {
                if ("1".equals(type)) {
                    goIndexActivity(baseActivity, true, YishengIndexActivity.class);
                } else if ("2".equals(type)) {
                    if (user_status == 1) {
                        goIndexActivity(baseActivity, true, YaoshiIndexActivity.class);
                    } else {
                        Toast.makeText(baseActivity, "请等待审核通过后进行登录！", Toast.LENGTH_SHORT).show();
                        baseActivity.cancelDialog();
                    }
                } else if ("3".equals(type)) {
                    goIndexActivity(baseActivity, false, DrugReviewAct.class);
                }
            }
        }
    }

    /**
     * Without chat login it starts the target and finishes the current activity at once. With chat
     * login it first signs in to Tencent chat, then starts the target and finishes the current
     * activity in both the error and success callbacks, so a failed chat login does not block
     * entry. The super calls keep the adapter's default handling before navigating.
     */
    private void goIndexActivity(final BaseActivity baseActivity, boolean loginTIM, final Class<?> startActivity) {
        if (!loginTIM) {
            Intent intent = new Intent(baseActivity, startActivity);
            baseActivity.startActivity(intent);
            baseActivity.finish();
        } else {
            TencentHelper.getInstance().loginMeToTencent(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    super.doAfterError(code, desc);
                    Intent intent = new Intent(baseActivity, startActivity);
                    baseActivity.startActivity(intent);
                    baseActivity.finish();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    super.doAfterSuccess(callBackObjs);
                    Intent intent = new Intent(baseActivity, startActivity);
                    baseActivity.startActivity(intent);
                    baseActivity.finish();
                }
            });
        }
    }
}
