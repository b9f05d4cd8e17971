/*
 * Runs a registration step that reads a stored user's phone number on creation and submits to
 * Register4Activity. Two drop-down PopupWindows list doctor names and institution names from
 * string arrays; picking an entry writes it into a text view and a field, then closes its popup. A
 * static 2000 ms timestamp throttles the submit button, and the back view closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;

import java.util.List;

public class Register3Activity extends BaseActivity {

    @InjectView(R.id.snapshot_tv_leixing)
    TextView snapshotTvLeixing;
    @InjectView(R.id.xialakuang1)
    LinearLayout xialakuang1;
    @InjectView(R.id.snapshot_tv_leixing2)
    TextView snapshotTvLeixing2;
    @InjectView(R.id.xialakuang2)
    LinearLayout xialakuang2;
    @InjectView(R.id.tijiao)
    Button tijiao;
    @InjectView(R.id.back)
    LinearLayout back;

    /**
     * These initializers run before onCreate, so the DaoSession from MyApplication must already
     * exist.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    private UserDao userDao = daoSession.getUserDao();

    private String doctor_name = "请选择签约医生,";
    private String ji_gou = "请选择签约机构,";
    PopupWindow pop1 = null;
    PopupWindow pop2 = null;
    private String full_name;//医生名称
    private String spinnerItem;//机构名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register3);
        ButterKnife.inject(this);

        // Called right after injection, so a failure in getcode3 stops onCreate.
        getcode3();

    }

    /**
     * 医生
     */
    private void initPopMenu1() {
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2,
                null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // doctorname must already hold the names before this runs, because the adapter is built
        // over that array.
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                doctorname));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                snapshotTvLeixing.setText(doctorname[position]);
                full_name= doctorname[position];
                // The listener reads pop1 only when an item is clicked, by which time pop1 has
                // been assigned below.
                pop1.dismiss();
            }
        });
        pop1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background, together with focusable and outside-touchable, lets a touch outside the
        // popup or the back key dismiss it.
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        // getWidth is 0 until xialakuang1 has been laid out, so the popup must only be opened
        // after layout.
        pop1.setWidth(xialakuang1.getWidth());
        pop1.update();
        pop1.showAsDropDown(xialakuang1, 0, 0);
    }


    /**
     * 机构
     */
    private void initPopMenu2() {
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2,
                null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // jigous must already hold the institution names before the popup is built.
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                jigous));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                snapshotTvLeixing2.setText(jigous[position]);
                // spinnerItem keeps the chosen institution, as full_name keeps the chosen doctor.
                spinnerItem =jigous[position];

                pop2.dismiss();
            }
        });
        pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop2.setFocusable(true);
        pop2.setOutsideTouchable(true);
        pop2.setWidth(xialakuang1.getWidth());
        pop2.update();
        pop2.showAsDropDown(xialakuang2, 0, 0);
    }

    // 机构列表
    private String[] jigous;
    private String[] jigous2;

    // 医生列表
    private String[] doctorname;

    private void getcode3() {
        // The query returns every User whose Id is not null.
        List<User> ids = userDao.queryBuilder().where(UserDao.Properties.Id.isNotNull()).list();
        // get(0) throws when the table is empty, for example right after Register2Activity has
        // cleared it, so at least one User row must exist before this screen opens.
        User user = ids.get(0);
        String phone = user.getPhone();

        // String concatenation turns a null phone into the text "null", so the log line never
        // fails.
        Log.d("getcode3",""+phone);
    }



    /**
     * 防止快速点击(保持2秒点击间隔)
     *
     * @return 距上次点击已超过间隔时返回 true
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * Accepts a call only when at least 2000 ms have passed since the previous call, and every
     * call resets the time, even a refused one. The static timestamp is separate from the one in
     * Register2Activity.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @OnClick({R.id.tijiao, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tijiao:

                // A refused tap shows the wait message and does not open Register4Activity.
                if (isClickAllowed()) {
                    Intent intent = new Intent(this, Register4Activity.class);
                    startActivity(intent);
                } else {
                    toast("请稍侯···！");
                }
                break;
            // back is not throttled and always closes the screen.
            case R.id.back:
                finish();
                break;
        }

    }
}
