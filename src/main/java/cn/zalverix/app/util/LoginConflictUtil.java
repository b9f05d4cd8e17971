/*
 * Shows a notice that the account is logged in elsewhere, and checks with the server whether the
 * stored token is still valid so the user can be sent back to their role's home screen.
 * showConflictDialog only fires an ordered "REPEAT_LOGIN_ACTION" broadcast when OK is pressed.
 * judgeLoginConflict reads the user and token from DBService, sends the token to a check endpoint
 * keyed by user id, and on code 0 hands off to goIndexActivity.
 */
package cn.zalverix.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoshi.YaoshiIndexActivity;
import cn.zalverix.app.activity.yisheng.index_inx.YishengIndexActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginConflictUtil {

    /**
     * 弹窗
     */
    public void showConflictDialog(Context context) {
        AlertDialog.Builder builer = new AlertDialog.Builder(context);
        // The listener returns true only for the first Back press (repeat count 0), consuming it
        // so Back does not close the dialog; repeated Back events return false and pass through.
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0;
            }
        };
        builer.setMessage("您的账号已在其他终端登录，请重新登录").setOnKeyListener(keylistener).setCancelable(true).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("REPEAT_LOGIN_ACTION");
                // Ordered broadcast with no required permission: receivers run one at a time by
                // priority, and any of them may abort it.
                context.sendOrderedBroadcast(intent, null);
            }
        }).show();
    }

    /**
     * request判断是否是登录冲突
     */
    public void judgeLoginConflict(Context context) {
        // Requires a stored user, because getUsername and later getId are called on it without a
        // null check.
        final User user = DBService.getUser();
        String token = DBService.getUserAccessToken(context, user.getUsername());
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        // Only code 0 navigates. Any other code leaves the user where they are. A
                        // missing "code" field or a malformed body throws JSONException, which is
                        // only printed.
                        int code = new JSONObject(callBackObjs).getInt("code");
                        if (code == 0) {
                            // Roles are tested in this order, so a user matching several roles
                            // goes to the first match; a user matching none gets no navigation.
                            if (user.isPatientAcct()) { //患者
                                goIndexActivity(context, true, Yaoyi2Activity.class);
                            } else if (user.isEnterpriseAcct()) { //企业
                                // Enterprise is the only role that skips the Tencent login step.
                                goIndexActivity(context, false, YaoyiEnterpriseActivity.class);
                            } else if (user.isPharmacist()) {   //药师 - 腾讯
                                goIndexActivity(context, true, YaoshiIndexActivity.class);
                            } else if (user.isDoctor()) {   //医生 - 腾讯
                                goIndexActivity(context, true, YishengIndexActivity.class);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/pat/app/checkById/" + user.getId(), map);

    }

    /**
     * Starts startActivity with the LOGIN_CONFLICT extra set to true, first logging in to Tencent
     * when loginTIM is true.
     */
    private void goIndexActivity(final Context context, boolean loginTIM, final Class<?> startActivity) {
        if (!loginTIM) {
            Intent intent = new Intent();
            intent.setClass(context, startActivity);
            // NEW_TASK is needed because the context passed in may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("LOGIN_CONFLICT", true);
            context.startActivity(intent);
        } else {
            // Both callbacks launch the same intent, so the home screen opens whether the Tencent
            // login succeeds or fails; each calls super first to keep the adapter's default
            // handling.
            TencentHelper.getInstance().loginMeToTencent(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    super.doAfterError(code, desc);
                    Intent intent = new Intent();
                    intent.setClass(context, startActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("LOGIN_CONFLICT", true);
                    context.startActivity(intent);
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    super.doAfterSuccess(callBackObjs);
                    Intent intent = new Intent();
                    intent.setClass(context, startActivity);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("LOGIN_CONFLICT", true);
                    context.startActivity(intent);
                }
            });
        }
    }

}
