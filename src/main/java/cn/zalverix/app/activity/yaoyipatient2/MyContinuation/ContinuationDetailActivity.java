/*
 * Shows the details of one prescription picked by id. onCreate inflates the layout, binds the
 * views, makes the diagnosis scrollable and reads the "id" extra, then calls getRecipe and
 * getPatRecipeDetail with it. Both return the activity's shared alist of DrugDetail rows, which is
 * also what the inner ListAdapter draws. Each adapter row shows one drug's name, spec, amount,
 * unit, dosage, frequency and usage, plus a Glide-loaded photo when one is given. The back image
 * finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail;
import cn.zalverix.app.util.StringUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ContinuationDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.tv_chufang_status)
    TextView tvChufangStatus;
    @InjectView(R.id.tv_prescription_type)
    TextView tvPrescriptionType;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.lv_recipe_detail_list)
    ListView lvRecipeDetailList;
    @InjectView(R.id.tv_note)
    TextView tvNote;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    @InjectView(R.id.tv_review)
    TextView tvReview;
    @InjectView(R.id.tv_checking)
    TextView tvChecking;
    @InjectView(R.id.back)
    ImageView back;

    private String id;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;
    private String tv9;
    private String tv10;
    private ImageView img;
    /**
     * Row list shared by both loaders and the adapter. The adapter reads it on every getCount and
     * getView, so changes show only once the list redraws.
     */
    private ArrayList<DrugDetail> alist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuation_detail);
        ButterKnife.inject(this);
        // Scrolling movement lets a long diagnosis scroll inside its TextView instead of being cut
        // off.
        diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());

        // getExtras returns null when the starting intent has no extras, so this screen must be
        // started with an intent carrying the "id" extra.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        getRecipe(id);
        getPatRecipeDetail(id);
    }
    private ArrayList getRecipe(String recipe_id) {


        return alist;
    }

    private ArrayList getPatRecipeDetail(String recipe_id) {



        return alist;
    }

    /**
     * Row count and contents come straight from the activity's alist on each call, so the list
     * always reflects that field.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugDetail> list, FragmentActivity activity) {
            list = alist;
        }

        @Override
        public int getCount() {
            return alist.size();
        }

        /**
         * getItem and getItemId both return the position itself, not the DrugDetail, so code that
         * needs the row must index alist.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * convertView is not reused: every call inflates a fresh row, so each row drawn while
         * scrolling is a new view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DrugDetail t = alist.get(position);
            // Inflating with a null parent and attach false means the root layout params of the
            // row XML are not resolved against the ListView.
            View inflate = LayoutInflater.from(ContinuationDetailActivity.this).inflate(R.layout.activity_prescription_detail_list, null, false);
            TextView name = inflate.findViewById(R.id.tv_name);
            TextView specifications = inflate.findViewById(R.id.tv_drug_specifications);
            TextView count = inflate.findViewById(R.id.tv_count);
            TextView packingUnit = inflate.findViewById(R.id.tv_packing_unit);
            ImageView tv_photo = inflate.findViewById(R.id.tv_photo);
            TextView tv_quantity = inflate.findViewById(R.id.tv_quantity);
            TextView tv_frequency = inflate.findViewById(R.id.tv_frequency);
            TextView tv_way = inflate.findViewById(R.id.tv_way);
            TextView tvQueyao = inflate.findViewById(R.id.tv_queyao);

            name.setText(t.getCommon_name());
            specifications.setText(t.getMedical_spec());
            count.setText(t.getYpsl());
            packingUnit.setText(t.getSpec_unit());
            tv_quantity.setText(t.getUse_et_qty());
            tv_frequency.setText(t.getUse_freq());
            tv_way.setText(t.getMed_usage());
            // The photo loads only when the small photo URL is not blank; otherwise the ImageView
            // keeps what the layout gives it. dontAnimate makes Glide show the image without its
            // fade.
            if (!StringUtil.isBlank(t.getSmall_photo())) {
                Glide.with(ContinuationDetailActivity.this).load(t.getSmall_photo()).dontAnimate().into(tv_photo);
            }

            return inflate;
        }
    }
    /**
     * Bound to the back image; closes this screen and returns to the one beneath it.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
