/*
 * Shows one continuation prescription, as opened from ContinuationFragment's list. onCreate binds
 * views, makes the diagnosis scrollable and reads the "id" and "status" extras. It then passes the
 * id to getRecipe and getPatRecipeDetail, which both return the shared alist of DrugDetail rows.
 * The inner ListAdapter draws each alist row with the drug's details. It picks which of the caina
 * and weicaina labels to show from the status extra combined with the row's adopt code. The back
 * image finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.os.Bundle;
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

import java.util.ArrayList;

public class ContinuousSquareActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.tv_chufang_status)
    TextView tvChufangStatus;
    @InjectView(R.id.tv_chufang_time)
    TextView tvChufangTime;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.lv_recipe_detail_list)
    ListView lvRecipeDetailList;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;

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
     * Status text passed in by the list screen. It stays fixed for the activity's life and applies
     * to every adapter row.
     */
    private String StatusVal;
    private ArrayList<DrugDetail> alist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private int pageNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continuous_square);
        ButterKnife.inject(this);
        diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());

        // getExtras is null without extras, so an intent carrying "id" is required. A missing
        // "status" leaves StatusVal null, which falls into the adopt-based branch of getView.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        StatusVal = bundle.getString("status");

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
     * Reads the activity's alist on every call, so the rows always follow that field.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugDetail> list, ContinuousSquareActivity activity) {
            list = alist;
        }

        @Override
        public int getCount() {
            return alist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DrugDetail t = alist.get(position);
            // Uses the second row layout, which has the caina and weicaina labels and no photo
            // view. A new row is inflated on every call, so label visibility never leaks between
            // rows.
            View inflate = LayoutInflater.from(ContinuousSquareActivity.this).inflate(R.layout.activity_prescription_detail_list2, null, false);
            TextView name = inflate.findViewById(R.id.tv_name);
            TextView specifications = inflate.findViewById(R.id.tv_drug_specifications);
            TextView count = inflate.findViewById(R.id.tv_count);
            TextView packingUnit = inflate.findViewById(R.id.tv_packing_unit);
            TextView tv_quantity = inflate.findViewById(R.id.tv_quantity);
            TextView tv_frequency = inflate.findViewById(R.id.tv_frequency);
            TextView tv_way = inflate.findViewById(R.id.tv_way);
            TextView tvQueyao = inflate.findViewById(R.id.tv_queyao);
            TextView caina = inflate.findViewById(R.id.caina);
            TextView weicaina = inflate.findViewById(R.id.weicaina);

            // While the prescription status is "待审核", every row shows weicaina and hides caina,
            // whatever its adopt value.
            if ("待审核".equals(StatusVal)) {
                weicaina.setVisibility(View.VISIBLE);
                caina.setVisibility(View.GONE);
            } else {
                // Otherwise adopt decides. "2" shows weicaina with the text "未采纳" and hides caina.
                // "1" keeps the layout defaults. Any other value, null included, hides caina and
                // leaves weicaina as the layout set it. For example, a row with adopt "2" under
                // status "已审核" shows only weicaina.
                if ("2".equals(t.getAdopt())) {
                    weicaina.setVisibility(View.VISIBLE);
                    caina.setVisibility(View.GONE);
                    weicaina.setText("未采纳");
                } else if ("1".equals(t.getAdopt())) {
                } else {
                    caina.setVisibility(View.GONE);
                }
            }

            name.setText(t.getCommon_name());
            specifications.setText(t.getMedical_spec());
            count.setText(t.getYpsl());
            packingUnit.setText(t.getSpec_unit());
            tv_quantity.setText(t.getUse_et_qty());
            tv_frequency.setText(t.getUse_freq());
            tv_way.setText(t.getMed_usage());

            return inflate;
        }

    }

    /**
     * Bound to the back image; closes this activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
