/*
 * Shows a screen of five tappable LinearLayout entries and sends every tap to one handler.
 * onCreate inflates the layout and binds the views, onStart repeats the login-conflict check each
 * time the screen becomes visible again, and onViewClicked picks the action by view id.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;

//中药处方 列表
public class HerbalChoiceActivity extends BaseActivity {

    @InjectView(R.id.cf_xiazai)
    LinearLayout cfXiazai;
    @InjectView(R.id.cf_tiaopei)
    LinearLayout cfTiaopei;
    @InjectView(R.id.cf_jianyao)
    LinearLayout cfJianyao;
    @InjectView(R.id.cf_paifa)
    LinearLayout cfPaifa;
    @InjectView(R.id.back)
    LinearLayout back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_choice);
        // Injection has to follow setContentView, since the bound views are looked up in the
        // layout it inflates.
        ButterKnife.inject(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        //登录冲突
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @OnClick({R.id.back, R.id.cf_jianyao, R.id.cf_xiazai, R.id.cf_paifa, R.id.cf_tiaopei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only back has an action, finish() closing the activity; the other four ids reach
            // cases with no statements and leave the screen as it is.
            case R.id.back:
                finish();
                break;

            case R.id.cf_jianyao:
                break;
            case R.id.cf_xiazai:
                break;
            case R.id.cf_paifa:
                break;
            case R.id.cf_tiaopei:
                break;
            default:
                break;
        }
    }
}
