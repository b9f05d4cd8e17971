/*
 * Menu screen with three entries that each open a different western-prescription activity, plus a
 * back entry. onCreate sets the layout and injects the views, which also routes their clicks to
 * onViewClicked. Every onStart checks for a login conflict.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;

public class WesternChoiceActivity extends BaseActivity {
    @InjectView(R.id.cf_xiazai)
    LinearLayout cfXiazai;
    @InjectView(R.id.cf_tiaopei)
    LinearLayout cfTiaopei;
    @InjectView(R.id.cf_paifa)
    LinearLayout cfPaifa;
    //返回
    @InjectView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_choice2);
        // Has to follow setContentView, since injection searches the view hierarchy that call
        // installs.
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //登录冲突，重新登录判断
        LoginConflictUtil conflictUtil=new LoginConflictUtil();
        // Runs on every onStart, so coming back from any screen opened here rechecks the login as
        // well.
        conflictUtil.judgeLoginConflict(this);
    }

    @OnClick({R.id.back, R.id.cf_xiazai, R.id.cf_tiaopei, R.id.cf_paifa})
    public void onViewClicked(View view) {
        // An unmatched id does nothing; each opened screen stacks above this one, which stays
        // until back calls finish.
        switch (view.getId()) {
            case R.id.cf_xiazai:
                /*西药处方开具*/
                Intent intent1 = new Intent(WesternChoiceActivity.this,WesternOrderActivity.class);
                startActivity(intent1);
                break;
            case R.id.cf_tiaopei:
                /*西药处方调配*/
                Intent intent2 = new Intent(WesternChoiceActivity.this, WesternDelopyActivity.class);
                startActivity(intent2);
                break;
            case R.id.cf_paifa:
                /*西药处方配发*/
                Intent intent3 = new Intent(WesternChoiceActivity.this,WesternPayOutActivity.class);
                startActivity(intent3);
                break;
            case R.id.back:
                /*返回*/
                finish();
                break;
        }
    }
}
