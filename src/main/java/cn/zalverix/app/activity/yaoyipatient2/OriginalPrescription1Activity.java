/*
 * Shows one original prescription with header text views and a drug list. onCreate binds the
 * views, reads the "id" string extra from the starting intent, and passes it to getRecipe and then
 * getDrug. Those methods return the ilist and olist fields. The inner ListAdapter renders olist,
 * one DrugOfOriginal per original_prescription2 row with ten values copied into text views. The
 * back button finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Approval;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugOfOriginal;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.activity.yaoyipatient2.bean.OriginalPrescription;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class OriginalPrescription1Activity extends BaseActivity {

    @InjectView(R.id.or_rescription_number)
    TextView orRescriptionNumber;
    @InjectView(R.id.or_name)
    TextView orName;
    @InjectView(R.id.or_age)
    TextView orAge;
    @InjectView(R.id.or_sex)
    TextView orSex;
    @InjectView(R.id.or_disog)
    TextView orDisog;
    @InjectView(R.id.or_institution_coding)
    TextView orInstitutionCoding;
    @InjectView(R.id.or_department)
    TextView orDepartment;
    @InjectView(R.id.shouce)
    TextView shouce;
    @InjectView(R.id.or_time)
    TextView orTime;
    @InjectView(R.id.or_recipe_list)
    MyListView2 orRecipeList;
    @InjectView(R.id.guomin)
    TextView guomin;
    @InjectView(R.id.or_docter)
    TextView orDocter;
    @InjectView(R.id.or_docter_write)
    TextView orDocterWrite;
    @InjectView(R.id.or_price)
    TextView orPrice;
    @InjectView(R.id.or_medical_address)
    TextView orMedicalAddress;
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
    private String tv11;
    private String tv12;
    private String tv13;
    private String tv14;
    private String tv15;
    private String tv16;
    private String tv17;
    private String tv18;
    private String tv21;
    private String tv22;
    private String recipe_id;
    private LinearLayout layout_1;
    private SwipeRefreshView swipePub;
    private ListView lv;
    private int pageNo;
    User user;
    /**
     * Read directly by ListAdapter for both its row count and each row's data.
     */
    private ArrayList<DrugOfOriginal> olist = new ArrayList<>();
    ArrayList<String> id = new ArrayList<String>();
    private Button but;
    private ArrayList<OriginalPrescription> ilist = new ArrayList<>();
    private ArrayList<Approval> rlist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_prescription1);
        ButterKnife.inject(this);
        // getExtras returns null when the intent carries no extras, which makes this line throw,
        // so the caller has to start this activity with extras. A missing "id" key leaves
        // recipe_id null.
        recipe_id = getIntent().getExtras().getString("id");
        getRecipe(recipe_id);
        getDrug(recipe_id);

    }

    /**
     * Returns the ilist field itself, so a caller that changes the result changes the field.
     */
    private ArrayList getRecipe(String recipe_id) {
        return ilist;
    }

    /**
     * Returns the olist field itself, the same list the adapter draws from.
     */
    private ArrayList getDrug(String recipe_id) {
        return olist;
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Reads the outer olist rather than its constructor argument. getItem and getItemId both
     * return the position, not the DrugOfOriginal.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugOfOriginal> detaillist, OriginalPrescription1Activity activity) {
            ArrayList<DrugOfOriginal> list = olist;
        }

        @Override
        public int getCount() {
            return olist.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            DrugOfOriginal Detail = olist.get(i);
            LayoutInflater vi = LayoutInflater.from(OriginalPrescription1Activity.this);
            View row = vi.inflate(R.layout.original_prescription2, null, false);
            TextView ors_name = (TextView) row.findViewById(R.id.ors_name);
            TextView ors_number = (TextView) row.findViewById(R.id.ors_number);
            TextView ors_unit = (TextView) row.findViewById(R.id.ors_unit);
            TextView ors_liangs = (TextView) row.findViewById(R.id.ors_liangs);
            TextView ors_ideas = (TextView) row.findViewById(R.id.ors_ideas);
            TextView ors_days = (TextView) row.findViewById(R.id.ors_days);
            TextView ors_danjia = (TextView) row.findViewById(R.id.ors_danjia);
            TextView ors_total_price = (TextView) row.findViewById(R.id.ors_total_price);
            TextView ors_pay_type = (TextView) row.findViewById(R.id.ors_pay_type);
            TextView ors_useunit = (TextView) row.findViewById(R.id.ors_useunit);

            // Several views take differently named values: ors_number gets YPSL, ors_days gets
            // PACKAGE_RATE, ors_danjia gets RETAIL_PRICE, ors_total_price gets YPZJ and
            // ors_pay_type gets STATUS.
            ors_name.setText(Detail.getCOMMON_NAME());
            ors_number.setText(Detail.getYPSL());
            ors_unit.setText(Detail.getSPEC_UNIT());
            ors_liangs.setText(Detail.getUSE_ET_QTY());
            ors_useunit.setText(Detail.getUSE_ET_UNIT());
            ors_ideas.setText(Detail.getUSE_FREQ());
            ors_days.setText(Detail.getPACKAGE_RATE());
            ors_danjia.setText(Detail.getRETAIL_PRICE());
            ors_total_price.setText(Detail.getYPZJ());
            ors_pay_type.setText(Detail.getSTATUS());
            return row;
        }
    }
}
