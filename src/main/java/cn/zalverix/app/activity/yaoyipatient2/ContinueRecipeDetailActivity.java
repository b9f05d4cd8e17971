/*
 * Fills a prescription detail screen from data passed in the launching intent. onCreate sets the
 * layout, injects the views, reads "id" and "time" from the extras and writes time as a yyyy-MM-dd
 * date into crTime. It then passes the id to getRecipe and getPatRecipeDetail, and each returns
 * the shared alist as it stands. The inner ListAdapter draws its rows from that same alist, and
 * the back button closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ContinueRecipeDetailActivity extends BaseActivity{

    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.cr_time)
    TextView crTime;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.lv_recipe_detail_list)
    ListView lvRecipeDetailList;
    private String id; //处方id
    private String time; //处方时间
    /**
     * Drug rows shared by both helper methods and ListAdapter; the adapter shows one row per
     * element, so an empty list shows no rows.
     */
    private ArrayList<DrugDetail2> alist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private ImageView img;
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
        setContentView(R.layout.activity_continue_recipe_detail);
        // Must follow setContentView, since the injected lookups search the inflated layout;
        // before this call the view fields are null.
        ButterKnife.inject(this);
        //可滑动
        diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());
        // getExtras returns null for an intent without extras, and the getString call below then
        // throws inside the try.
        Bundle bundle = getIntent().getExtras();
        /*
        * 从上个页面传过来的数据
        * */
        try {
            id = bundle.getString("id");
            time = bundle.getString("time");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // time is read as epoch milliseconds in text form; a missing or non-numeric value such
            // as "abc" makes Long.valueOf throw NumberFormatException.
            long t = Long.valueOf(time);
            // Formatted in the device's default time zone, so the same millisecond value can show
            // different days in different zones.
            String timeString = sdf.format(new Date(t));
            crTime.setText(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getRecipe(id);
        getPatRecipeDetail(id);
    }

    /**
     * Returns the shared alist as it stands without reading recipe_id; getPatRecipeDetail below
     * does the same.
     */
    private ArrayList getRecipe(String recipe_id) {
        return alist;
    }

    private ArrayList getPatRecipeDetail(String recipe_id){
        return alist;

    }

    /**
     * 处方药品detail
     *
     */

    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<DrugDetail2> dlist, FragmentActivity activity) {
            alist = alist;
        }

        @Override
        public int getCount() {
            return alist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the DrugDetail2 at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DrugDetail2 dlists = alist.get(position);
            // A new row is inflated on every call, so each row starts from the layout's defaults;
            // with a null parent, the row root's layout parameters from XML are not applied.
            convertView = LayoutInflater.from(ContinueRecipeDetailActivity.this).inflate(R.layout.activity_prescription_detail_list, null, false);

            TextView pr_name = (TextView) convertView.findViewById(R.id.tv_name);
            TextView pr_drug_specifications = (TextView) convertView.findViewById(R.id.tv_drug_specifications);
            TextView pr_count = (TextView) convertView.findViewById(R.id.tv_count);
            TextView pr_packing_unit = (TextView) convertView.findViewById(R.id.tv_packing_unit);
            ImageView pr_photo = (ImageView) convertView.findViewById(R.id.tv_photo);
            TextView pr_quantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            TextView pr_frequency = (TextView) convertView.findViewById(R.id.tv_frequency);
            TextView pr_way = (TextView) convertView.findViewById(R.id.tv_way);
            TextView tv_queyao = (TextView) convertView.findViewById(R.id.tv_queyao);
            TextView tv_xh = (TextView) convertView.findViewById(R.id.xuhao);

            pr_name.setText(dlists.getCOMMON_NAME());
            pr_drug_specifications.setText(dlists.getMedical_spec());
            pr_count.setText(dlists.getYpsl());
            pr_packing_unit.setText(dlists.getSpec_unit());
            pr_quantity.setText(dlists.getUse_et_qty());
            pr_frequency.setText(dlists.getUse_freq());
            pr_way.setText(dlists.getMed_usage());
            // The serial number counts from one, e.g. position 0 shows "1"; appending "" turns the
            // int into text, so setText does not read it as a resource id.
            tv_xh.setText((position+1)+"");
            // The photo view is hidden on every row of this list.
            pr_photo.setVisibility(View.GONE);
            return convertView;
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
