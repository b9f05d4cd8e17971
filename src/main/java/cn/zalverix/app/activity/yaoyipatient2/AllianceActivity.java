/*
 * A screen with three clickable panels whose views are bound by ButterKnife in onCreate. Each time
 * it starts, it runs LoginConflictUtil's check on this activity. Clicks reach onViewClicked, where
 * the back id closes the screen.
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

public class AllianceActivity extends BaseActivity {

    @InjectView(R.id.gongxiang)
    LinearLayout gongxiang;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.xuni_drug_room)
    LinearLayout xuniDrugRoom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alliance);
        ButterKnife.inject(this);

    }

    /**
     * The check is in onStart, not onCreate, so it runs again each time the activity comes back to
     * the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        LoginConflictUtil loginConflict = new LoginConflictUtil();
        loginConflict.judgeLoginConflict(this);
    }

    /**
     * One method handles all three ids, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.back, R.id.gongxiang, R.id.xuni_drug_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
