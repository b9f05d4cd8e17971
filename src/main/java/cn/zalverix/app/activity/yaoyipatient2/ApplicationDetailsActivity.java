/*
 * Shows one drug application that arrives in the starting Intent. onCreate binds the views, reads
 * a Serializable DrugApplication stored in the extras under "drugApplication", and copies its
 * fields into the text views. The adopt code picks a result label, and Glide fills two image
 * views. The back control finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugApplication;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;

public class ApplicationDetailsActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.thumbnail)
    ImageView thumbnail;
    @InjectView(R.id.sq_name)
    TextView sqName;
    @InjectView(R.id.sq_time)
    TextView sqTime;
    @InjectView(R.id.tv_jieguo)
    TextView tvJieguo;
    @InjectView(R.id.tv_yijian)
    TextView tvYijian;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.tv_drug_name)
    TextView tvDrugName;
    @InjectView(R.id.tv_photo)
    ImageView tvPhoto;
    @InjectView(R.id.tv_specification)
    TextView tvSpecification;
    @InjectView(R.id.tv_batch_number)
    TextView tvBatchNumber;
    @InjectView(R.id.tv_box)
    TextView tvBox;
    @InjectView(R.id.tv_qiye)
    TextView tvQiye;
    @InjectView(R.id.tv_youxiao)
    TextView tvYouxiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_details);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // getExtras returns null when the Intent has no extras, and the getString call on the next
        // line would then throw, so callers must always pass the bundle.
        Bundle bundle1 = intent.getExtras();
        final String id = bundle1.getString("id");
        // The cast assumes the extra under this key is a DrugApplication; if the key is absent the
        // value is null and the first getter below throws.
        final DrugApplication drugApplication = (DrugApplication)bundle1.getSerializable("drugApplication");


        sqName.setText(drugApplication.getPatientName());
        // adopt values "0", "1" and "2" each show tvJieguo with its own fixed label, and any other
        // value, including null, hides it; putting the literal first keeps a null adopt from
        // throwing.
        if ("0".equals(drugApplication.getAdopt())) {
            tvJieguo.setVisibility(View.VISIBLE);
            tvJieguo.setText("不通过");
        } else if ("1".equals(drugApplication.getAdopt())) {
            tvJieguo.setVisibility(View.VISIBLE);
            tvJieguo.setText("待审核");
        } else if ("2".equals(drugApplication.getAdopt())) {
            tvJieguo.setVisibility(View.VISIBLE);
            tvJieguo.setText("通过");
        } else {
            tvJieguo.setVisibility(View.GONE);
        }

        // A non-blank small_photo is loaded into tvPhoto with Glide's animation turned off; a
        // blank or null one shows the bundled default drawable instead.
        if (!StringUtil.isBlank(drugApplication.getSmall_photo())) {
            Glide.with(this).load(drugApplication.getSmall_photo()).dontAnimate().into(tvPhoto);
        } else {
            tvPhoto.setImageResource(R.drawable.drug_moren_biaoqian);
        }
        // thumbnail has no fallback, so with a blank file it keeps whatever the layout gives it.
        if (!StringUtil.isBlank(drugApplication.getFile())) {
            Glide.with(this).load(drugApplication.getFile()).dontAnimate().into(thumbnail);
        }
        // The remaining fields are copied straight in as text; tvBox gets FINAL_PRICE and tvTime
        // gets the audit date.
        sqTime.setText(drugApplication.getCreateDate());
        tvDrugName.setText(drugApplication.getGENERIC_NAME());
        tvSpecification.setText(drugApplication.getMODEL());
        tvBatchNumber.setText(drugApplication.getAuthorizeNo());
        tvQiye.setText(drugApplication.getPRODUCER_NAME());
        tvBox.setText(drugApplication.getFINAL_PRICE());
        tvYijian.setText(drugApplication.getRemark());
        tvTime.setText(drugApplication.getAduitDate());

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
