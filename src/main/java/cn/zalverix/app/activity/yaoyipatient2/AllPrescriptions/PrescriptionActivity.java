/*
 * A host activity that puts an AllPrescriptionaFragment into its empty_view container and closes
 * when the back button is tapped. Each time it starts, it checks whether the login conflicts.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;

public class PrescriptionActivity extends BaseActivity {


    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.title)
    TextView title;


    private AllPrescriptionaFragment allPrescriptionaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prescription_activity);
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than onCreate, so the check repeats whenever the activity comes
        // back to the foreground.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    private void initView() {
        allPrescriptionaFragment = new AllPrescriptionaFragment();
        // The replace call swaps out any fragment already in the container. Committing with
        // commitAllowingStateLoss means the transaction still goes through if state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, allPrescriptionaFragment).commitAllowingStateLoss();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
