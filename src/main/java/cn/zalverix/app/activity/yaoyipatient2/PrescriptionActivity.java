/*
 * Displays the activity_prescription2 layout, binds its back icon, three text views and a
 * container through ButterKnife, and closes itself when back is tapped.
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

/*待审核、已审核处方 */
public class PrescriptionActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_quanbu)
    TextView tvQuanbu;
    @InjectView(R.id.tv_daishenhe)
    TextView tvDaishenhe;
    @InjectView(R.id.tv_yitongguo)
    TextView tvYitongguo;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription2);
        // Must come after setContentView, because the lookups search the layout that call
        // installs; until then every bound field is null.
        ButterKnife.inject(this);
    }


    @OnClick(R.id.back)  //返回键事件
    public void onViewClicked() {
        finish();      //关闭当前页
    }
}
