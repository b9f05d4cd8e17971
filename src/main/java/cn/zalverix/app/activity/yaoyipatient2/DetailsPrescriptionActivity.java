/*
 * Fills a prescription details screen from the id passed in the launching intent. onCreate sets
 * the layout, injects the views, reads "id" from the extras and hands it to getRecipe and getDrug,
 * which return mlist and dlist as they stand. The inner ListAdapter draws one row per element of
 * dlist. It fills text fields from each DrugLists and loads a thumbnail with Glide when one is
 * given. The back button closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugLists;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyPrescription;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class DetailsPrescriptionActivity extends BaseActivity {

    @InjectView(R.id.pr_state)
    TextView prState;
    @InjectView(R.id.pr_distribution_state)
    TextView prDistributionState;
    @InjectView(R.id.pr_distribution)
    TextView prDistribution;
    @InjectView(R.id.pr_diagnostic)
    TextView prDiagnostic;
    @InjectView(R.id.pr_mechanism)
    TextView prMechanism;
    @InjectView(R.id.pr_recipe_list)
    ListView prRecipeList;
    @InjectView(R.id.push_pr_list)
    SwipeRefreshView pushPrList;
    @InjectView(R.id.pr_remarks)
    TextView prRemarks;
    @InjectView(R.id.pr_amount)
    TextView prAmount;
    @InjectView(R.id.pr_doctor)
    TextView prDoctor;
    @InjectView(R.id.pr_examine)
    TextView prExamine;
    @InjectView(R.id.pr_check)
    TextView prCheck;
    @InjectView(R.id.back)
    ImageView back;
    /**
     * Drug rows returned by getDrug and read by ListAdapter for both its count and each row.
     */
    private ArrayList<DrugLists> dlist = new ArrayList<>();
    /**
     * Inside onCreate this field is hidden by a local String of the same name.
     */
    ArrayList<String> id = new ArrayList<>();
    private SwipeRefreshView swipePub;

    /**
     * Returned by getRecipe as it stands.
     */
    private ArrayList<MyPrescription> mlist = new ArrayList<>();
    private ListView lv;
    private int pageNo = 0;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_prescription);
        // Runs after setContentView so the lookups find the inflated views.
        ButterKnife.inject(this);
        // Without extras, getExtras returns null and this line throws, ending onCreate; a missing
        // "id" key yields null, which both calls below receive.
        String id = getIntent().getExtras().getString("id");
        getRecipe(id);
        getDrug(id);
    }

    private ArrayList getRecipe(String recipe_id) {
        return mlist;
    }


    private ArrayList getDrug(String id2) {
        return dlist;

    }

    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<DrugLists> detaillist, DetailsPrescriptionActivity prescriptionDetailsActivity) {
            ArrayList list = dlist;
        }

        @Override
        public int getCount() {
            // The row count is taken from the outer dlist, one row per element.
            return dlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the DrugLists item.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DrugLists dlists = dlist.get(position);
            // Every call inflates a fresh row, so no image or text left from an earlier row can
            // show through; the null parent means the row root's XML layout parameters are not
            // applied.
            convertView = LayoutInflater.from(DetailsPrescriptionActivity.this).inflate(R.layout.activity_my_prescription_detail_list, null, false);

            TextView pr_name = (TextView) convertView.findViewById(R.id.pr_name);
            TextView pr_drug_specifications = (TextView) convertView.findViewById(R.id.pr_drug_specifications);
            TextView pr_count = (TextView) convertView.findViewById(R.id.pr_count);
            TextView pr_packing_unit = (TextView) convertView.findViewById(R.id.pr_packing_unit);
            ImageView pr_photo = (ImageView) convertView.findViewById(R.id.pr_photo);
            TextView pr_quantity = (TextView) convertView.findViewById(R.id.pr_quantity);
            TextView pr_frequency = (TextView) convertView.findViewById(R.id.pr_frequency);
            TextView pr_way = (TextView) convertView.findViewById(R.id.pr_way);

            pr_name.setText(dlists.getCommon_name());
            pr_drug_specifications.setText(dlists.getMed_usage());
            pr_count.setText(dlists.getYpsl());
            pr_packing_unit.setText(dlists.getSpec_unit());
            pr_quantity.setText(dlists.getUse_et_unit());
            pr_frequency.setText(dlists.getUse_freq());
            pr_way.setText(dlists.getMed_usage());
            // Glide runs only for a photo URL that StringUtil.isBlank does not report as blank;
            // otherwise the freshly inflated image view keeps the layout's default.
            if (!StringUtil.isBlank(dlists.getSmall_photo())) {
                // Glide.with on the activity ties the request to its lifecycle, and dontAnimate
                // makes the image appear without a transition.
                Glide.with(DetailsPrescriptionActivity.this).load(dlists.getSmall_photo()).dontAnimate().into(pr_photo);
            }

            return convertView;
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        // finish closes this activity and returns to the previous screen in the task.
        finish();
    }
}
