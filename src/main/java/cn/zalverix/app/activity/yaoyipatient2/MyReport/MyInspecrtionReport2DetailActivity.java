/*
 * Shows one inspection report passed in through the intent. The report's text fields go into
 * header TextViews, and its item list goes into a list view through an inner adapter. The activity
 * and the adapter share the list field myInspectionReport2DetailItems: getItem fills it and the
 * adapter reads it by position. onCreate binds the views, fills the header, attaches the adapter
 * and only then copies the items and notifies the adapter.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport2Detail;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReport2DetailItem;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

import java.util.ArrayList;
import java.util.List;

public class MyInspecrtionReport2DetailActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tv_code)
    TextView tv_code;
    @InjectView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @InjectView(R.id.tv_departmentName)
    TextView tv_departmentName;
    @InjectView(R.id.tv_reportDoctor)
    TextView tv_reportDoctor;
    @InjectView(R.id.tv_checkDoctor)
    TextView tv_checkDoctor;
    @InjectView(R.id.tv_jiCode)
    TextView tv_jiCode;
    @InjectView(R.id.tv_time)
    TextView tv_time;
    @InjectView(R.id.tv_reportTime)
    TextView tv_reportTime;
    @InjectView(R.id.ls_myInspectionReport2Detail)
    MyListView2 ls_myInspectionReport2Detail;



    /**
     * Created in onCreate before getItem runs, because getItem calls notifyDataSetChanged on it.
     */
    ListAdapter adapter;
    /**
     * Must be present in the intent. setValue and getItem call its getters with no null check.
     */
    private MyInspectionReport2Detail myInspectionReport2Detail;
    /**
     * Starts empty and is filled only by getItem. The adapter reads its size and entries directly.
     */
    private List<MyInspectionReport2DetailItem> myInspectionReport2DetailItems =new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inspecrtion_report2_detail);
        // Must follow setContentView and come before any bound field is touched, or those fields
        // are still null.
        ButterKnife.inject(this);
        myInspectionReport2Detail = (MyInspectionReport2Detail)getIntent().getSerializableExtra("myInspectionReport2Detail");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setValue();
        adapter = new ListAdapter(this);
        ls_myInspectionReport2Detail.setAdapter(adapter);
        getItem();

    }

    private void getItem() {
        log(String.valueOf(myInspectionReport2Detail.getMyInspectionReport2DetailItems()));
        // A null or empty item list leaves the shared list empty. The adapter is still notified
        // and then shows zero rows.
        if (myInspectionReport2Detail.getMyInspectionReport2DetailItems()!=null){
            if (myInspectionReport2Detail.getMyInspectionReport2DetailItems().size()>0){
                // Items are appended and the list is never cleared first. A second call would
                // therefore show every row twice.
                for (MyInspectionReport2DetailItem myInspectionReport2DetailItem:myInspectionReport2Detail.getMyInspectionReport2DetailItems()){
                    myInspectionReport2DetailItems.add(myInspectionReport2DetailItem);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void setValue() {
        // Each header field follows the same rule: a non-empty value is shown, while null or ""
        // shows an empty string. For example, a null hospital name blanks tv_hospitalName instead
        // of keeping the layout's text.
        if(myInspectionReport2Detail.getCode()!=null&&myInspectionReport2Detail.getCode().length()>0){
        tv_code.setText(myInspectionReport2Detail.getCode());
        }else{
            tv_code.setText("");
        }
        if(myInspectionReport2Detail.getHospitalName()!=null&&myInspectionReport2Detail.getHospitalName().length()>0){
        tv_hospitalName.setText(myInspectionReport2Detail.getHospitalName());
        }else{
            tv_hospitalName.setText("");
        }
        if(myInspectionReport2Detail.getDepartment()!=null&&myInspectionReport2Detail.getDepartment().length()>0){
        // Concatenating with "" turns the value into a String. Since it is already a non-empty
        // String here, the text is unchanged.
        tv_departmentName.setText(""+myInspectionReport2Detail.getDepartment());
        }else{
            tv_departmentName.setText("");
        }
        if(myInspectionReport2Detail.getDoctor()!=null&&myInspectionReport2Detail.getDoctor().length()>0){
        tv_reportDoctor.setText(""+myInspectionReport2Detail.getDoctor());
        }else{
            tv_reportDoctor.setText("");
        }
        if(myInspectionReport2Detail.getCheckDoctor()!=null&&myInspectionReport2Detail.getCheckDoctor().length()>0){
        tv_checkDoctor.setText(""+myInspectionReport2Detail.getCheckDoctor());
        }else{
            tv_checkDoctor.setText("");
        }
        if(myInspectionReport2Detail.getJiCode()!=null&&myInspectionReport2Detail.getJiCode().length()>0){
        tv_jiCode.setText(""+myInspectionReport2Detail.getJiCode());
        }else{
            tv_jiCode.setText("");
        }
        if(myInspectionReport2Detail.getCyTime()!=null&&myInspectionReport2Detail.getCyTime().length()>0){
        tv_time.setText(""+myInspectionReport2Detail.getCyTime());
        }else{
            tv_time.setText("");
        }
        if(myInspectionReport2Detail.getCheckTime()!=null&&myInspectionReport2Detail.getCheckTime().length()>0){
        tv_reportTime.setText(""+myInspectionReport2Detail.getCheckTime());
        }else{
            tv_reportTime.setText("");
        }
    }

    class ListAdapter extends BaseAdapter{

        /**
         * The activity argument is ignored. Rows inflate from the outer activity and read the
         * outer list.
         */
        public ListAdapter(FragmentActivity activity) {
        }

        @Override
        public int getCount() {
            // Follows the shared list, so the row count changes only after getItem adds items and
            // notifyDataSetChanged is called.
            return myInspectionReport2DetailItems.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed as an Integer, not the item at that position.
            return i;
        }

        @Override
        public long getItemId(int ii) {
            return ii;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view argument is unused. With a
            // null parent, the row's root layout params from the XML are not applied.
            View v = LayoutInflater.from(MyInspecrtionReport2DetailActivity.this).inflate(R.layout.my_inspection_report2_detail_item,null,false);
            final TextView tv_jcxm = (TextView) v.findViewById(R.id.tv_jcxm);
            final TextView tv_jg = (TextView) v.findViewById(R.id.tv_jg);
            final TextView tv_ck = (TextView) v.findViewById(R.id.tv_ck);
            final TextView tv_dw = (TextView) v.findViewById(R.id.tv_dw);
            tv_jcxm.setText(myInspectionReport2DetailItems.get(i).getTestIndexName());
            tv_jg.setText(myInspectionReport2DetailItems.get(i).getTestIndexResult());
            // The reference column shows only the upper bound, getNormalRefUpper, and no lower
            // bound.
            tv_ck.setText(myInspectionReport2DetailItems.get(i).getNormalRefUpper());
            tv_dw.setText(myInspectionReport2DetailItems.get(i).getTestIndexUint());
            return v;
        }
    }
}
