/*
 * Offers two buttons that both open RegisterActivity, and a back view that closes the screen. The
 * user table is emptied each time the screen is created. A static timestamp limits the two buttons
 * to one accepted tap every 3000 ms, and a refused tap shows a short wait message instead.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;

public class Register2Activity extends BaseActivity {

    @InjectView(R.id.yes)
    Button yes;
    @InjectView(R.id.no)
    Button no;
    @InjectView(R.id.back)
    LinearLayout back;

    /**
     * Field initializers run when the activity is constructed, before onCreate, so MyApplication
     * must already have a DaoSession by then.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    private UserDao userDao = daoSession.getUserDao();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        ButterKnife.inject(this);
        //进入本页清空数据
        userDao.deleteAll();

    }


    /**
     * 显示核验信息对话框
     */

    private void selectTypeDiag() {

        final String[] items = {"正在核验您的信息，请稍后"};
        //1.创建一个建造者
        AlertDialog.Builder builder = new AlertDialog.Builder(this);//上下文
        // 2.设置属性
        builder.setTitle("正在核验您的信息，请稍后");
        // The single list item closes the dialog and writes the waiting text onto the no button.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                no.setText("正在核验您的信息，请稍后");
            }
        });
        builder.create();
        builder.create().show();
    }


    /**
     * 防止快速点击(保持3秒点击间隔)
     *
     * @return 距上次点击已超过间隔时返回 true
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;

    /**
     * Returns true when at least 3000 ms have passed since the last call. Every call resets the
     * timestamp, even a rejected one, so repeated taps keep being refused. The timestamp is
     * static, so it is shared by all instances of this class.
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

    @OnClick({R.id.yes, R.id.no, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yes:

                // yes and no share one timestamp. With taps at 0 ms, 1000 ms and 3500 ms, the
                // first opens RegisterActivity, the second is refused, and the third is also
                // refused, because only 2500 ms have passed since the refused tap reset the time.
                if (isClickAllowed()) {
                    Intent intent = new Intent(this, RegisterActivity.class);
                    startActivity(intent);
                } else {
                    toast("请稍侯···！");
                }
                break;
            case R.id.no:
             if (isClickAllowed()) {
                 Intent intent2 = new Intent(this, RegisterActivity.class);
                 startActivity(intent2);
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
