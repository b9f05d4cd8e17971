/*
 * Screen that inflates its layout, binds three text views, a container and a back image, and
 * closes when back is tapped; it loads no data and sets no text.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

public class MyContinuationActivity extends BaseActivity {

    @InjectView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @InjectView(R.id.tv_daishenhe)
    TextView tvDaishenhe;
    @InjectView(R.id.tv_yitongguo)
    TextView tvYitongguo;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_continuation);
        // Injection must follow setContentView, since the fields are looked up in the inflated
        // layout.
        ButterKnife.inject(this);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
