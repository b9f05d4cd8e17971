/*
 * Shows the virtual pharmacy layout and binds its two views. Taps on either view reach
 * `onViewClicked`, and only a tap on `back` does anything: it closes the screen.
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

public class VirtualPharmacyActivity extends BaseActivity {

    @InjectView(R.id.need_pharmacy)
    LinearLayout needPharmacy;
    @InjectView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virtual_pharmacy);
        ButterKnife.inject(this);

    }

    /**
     * A tap on `need_pharmacy` reaches this method but matches no case, so it has no effect.
     */
    @OnClick({R.id.need_pharmacy, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
