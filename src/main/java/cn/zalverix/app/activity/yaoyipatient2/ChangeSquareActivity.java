/*
 * Screen that binds a name label, an add button and a back image. The back image closes the
 * activity, and clicks on the other two reach a shared handler that switches on the view id.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

public class ChangeSquareActivity extends BaseActivity {
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.add_drug)
    TextView addDrug;
    @InjectView(R.id.back)
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_square);

        ButterKnife.inject(this);
    }

    /**
     * Only tv_name and add_drug are routed here; back is wired to the overload below, so its case
     * in this switch is not reached through injection.
     */
    @OnClick({R.id.tv_name, R.id.add_drug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name:
                break;
            case R.id.add_drug:
                break;
            case R.id.back:
                break;
        }
    }
    /**
     * Closes this activity and returns to whichever screen started it.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
