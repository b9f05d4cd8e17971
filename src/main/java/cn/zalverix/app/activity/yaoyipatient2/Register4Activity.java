/*
 * Shows the registration-confirmation step. On creation it loads the first stored user with a
 * non-null id, and the submit button appears only after the agreement radio button is tapped.
 * Submitting is rate-limited by a static timer shared by all instances. It then posts a
 * registration request built from that stored user's fields and closes the dialog whether the
 * request succeeds or fails.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.XWEditText;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

//aim:注册确认页面
public class Register4Activity extends BaseActivity{
    @InjectView(R.id.dian)
    RadioButton dian;
    @InjectView(R.id.tijiao)
    Button tijiao;
    @InjectView(R.id.hei)
    Button hei;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tiaokuan)
    TextView tiaokuan;
    @InjectView(R.id.edit)
    XWEditText edit;
    /**
     * Filled from user2 each time registerlogin runs; only phone, checkcode and password end up in
     * the request.
     */
    private String name,sex,id_card,address,phone,password,checkcode;
    /**
     * Taken from the application when the activity instance is created, so the user DAO is ready
     * before onCreate queries it.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    private UserDao userDao=daoSession.getUserDao();
    private List<User> users;
    private User user2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register4);
        ButterKnife.inject(this);
        // Needs at least one stored user with an id; on an empty list get(0) throws and the screen
        // does not open.
        users = userDao.queryBuilder().where(UserDao.Properties.Id.isNotNull()).list();
        user2 = users.get(0);
        // Tapping the radio button swaps the visible button: submit appears and hei is hidden.
        dian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tijiao.setVisibility(View.VISIBLE);
                hei.setVisibility(View.GONE);
            }
        });
        tijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClickAllowed()) {
                    registerlogin();
                } else {
                    toast("请稍侯···！");
                }
            }
        });
    }
    private void registerlogin() {
        name=user2.getUsername();
        sex=user2.getGender();
        id_card=user2.getIdCard();
        address=user2.getRoomInfo();
        phone=user2.getPhone();
        // The password sent is the stored user's head URI value, and the check code is its access
        // token.
        password=user2.getHeadUri();
        checkcode=user2.getAccess_token();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username",phone);
        jsonObject.put("checkcode",checkcode);
        jsonObject.put("password",password);
        jsonObject.put("IMEICODE",DBService.getDeviceId(Register4Activity.this));
        // nowDate is the current time in milliseconds sent as a string; account_type is always 1.
        jsonObject.put("nowDate",""+System.currentTimeMillis());
        jsonObject.put("phoneModel",DBService.getPhoneModel());
        jsonObject.put("account_type",1);
        WebPostManager.getInstance().post(
                new HttpRespCallBackAdapter<String>() {

                    @Override
                    public void doAfterSuccess(String callBackObjs) {
                        // getlogin runs before the dialog is closed.
                        getlogin();
                        cancelDialog();
                    }


                    @Override
                    public void doAfterError(int errCode, String errMsg) {
                        cancelDialog();
                    }
                },

                "http://203.0.113.10:8090/api/pat/app/register", jsonObject);
    }

    private void getlogin() {
    }

    /**
     * Static, so the delay is shared by every instance of this activity; it starts at 0, so the
     * first tap passes.
     */
    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 5000;
    // true when at least MIN_CLICK_DELAY_TIME has passed since the previous call
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even on refused calls, so steady tapping keeps extending the wait: taps at t,
        // t+3000 and t+7000 ms give true, false, false, because 7000 − 3000 = 4000 < 5000.
        lastClickTime = curClickTime;
        return flag;
    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
