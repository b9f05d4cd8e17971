/*
 * An appointment calendar screen for one doctor: it takes the doctor id from the launching intent,
 * shows a DatePickerView opened at today, and in onResume installs an adapter that labels each day
 * cell from the doctorSchedulings list. A tap on a cell reads the label the adapter wrote into
 * that cell's tv2 and either starts a booking or shows a toast, so the click outcome depends on
 * binding having run first. The adapter and the click listener share the tv1 and tv2 fields, and
 * each bind or click overwrites them.
 */
package cn.zalverix.app.activity.yaoyipatient2.doctor_date;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DoctorScheduling;
import cn.zalverix.app.domain.greendao.User;

import com.xiaolei.datepicker.Adapter;
import com.xiaolei.datepicker.BaseAdapter;
import com.xiaolei.datepicker.DatePickerView;
import com.xiaolei.datepicker.OnDateItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class Main2Activity extends BaseActivity{
    private DatePickerView datePickerView;
    private String date2;//选中日期 月-日
    private String date3;
    private String doc_id;
    JSONArray jsonArray;

    private MyTextView tv1;
    private TextView tv2;
    private LinearLayout linear_item;
    private ArrayList<String> dStrs = new ArrayList<>();
    ArrayList<String> idArr = new ArrayList<>();
    private Integer request_id;
    /**
     * Schedule entries read by the adapter on every bind; each work_date is expected as
     * "month-day" with one "-" between the parts.
     */
    private ArrayList<DoctorScheduling> doctorSchedulings=new ArrayList<>();
    User user;
     @Override
     protected void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             setContentView(R.layout.activity_main);
         // getExtras() must be non-null and carry "doc_id", or onCreate fails here.
         doc_id=getIntent().getExtras().getString("doc_id");
         getDoctorDate(doc_id);
             datePickerView = (DatePickerView) findViewById(R.id.date_picker);
             datePickerView.setDate(new Date());
             datePickerView.setonDateItemClickListener(new OnDateItemClickListener() {
                 @Override
                 public void onClick(View v, Date date) {
                     // The clicked view is a cell inflated from item_layout_date1, so these
                     // lookups point the shared fields at the tapped cell's own views.
                     tv1 = (MyTextView)v.findViewById(R.id.tv);
                     tv2 = (TextView) v.findViewById(R.id.tv2);
                     linear_item=(LinearLayout)v.findViewById(R.id.linear_item);
                     if(tv2.getText()=="可预约"){
                         // The month is not zero-padded, so 5 March gives "3-5".
                         date2 = (date.getMonth()+1)+"-"+date.getDate();
                         submitPatRequest();//提交挂号请求

                     }
                     else if(tv2.getText()=="已预约")
                         Toast.makeText(Main2Activity.this, "你已经预约过了，请勿重复预约！！！", Toast.LENGTH_SHORT).show();
                     else
                         Toast.makeText(Main2Activity.this, "不可预约！！！", Toast.LENGTH_SHORT).show();
                 }
             });

         }

    @Override
    protected void onResume() {
        Log.e("Resume","Resume" );
        super.onResume();
        // The adapter is rebuilt on every resume, so cells are rebound against whatever
        // doctorSchedulings holds at that moment.
        datePickerView.setAdapter(new Adapter() {
            @Override
            public View getView(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return inflater.inflate(R.layout.item_layout_date1, parent, false);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseAdapter.Holder holder, @NonNull Date date, @NonNull Date nowMonthDate) {
                tv1 = (MyTextView) holder.get(R.id.tv);
                tv2 = (TextView) holder.get(R.id.tv2);
                tv1.setText("" + date.getDate());
                // The label is cleared first because cells are reused; without it a cell could
                // keep the text of the date it showed before.
                tv2.setText("");
                // tv1 is marked as today only when day, month and year all equal nowMonthDate.
                if (nowMonthDate.getDate() == date.getDate() && nowMonthDate.getMonth() == date.getMonth() && nowMonthDate.getYear() == date.getYear()) {
                    tv1.setToday(true);
                } else {
                    tv1.setToday(false);
                }//月份
                // Zero-padded to match the month part of work_date, e.g. March gives "03".
                String str_month= String.format("%02d",(date.getMonth()+1));

                // The first entry whose month and day match decides the label, and its return
                // skips the remaining entries and the background check below.
                for(int i=0;i<doctorSchedulings.size();i++){
                        String str=doctorSchedulings.get(i).getWork_date();
                        // Splitting at the first "-": "03-15" gives month "03" and day "15". The
                        // day is compared with the unpadded date, so it must be written as "5",
                        // not "05", to match the 5th.
                        String day=str.substring(str.indexOf("-")+1);
                        String month=str.substring(0,str.indexOf("-"));
                    if((Integer.toString( date.getDate())).equals(day)&&(str_month.equals(month))) {
                        tv1.setTextColor(Color.parseColor("#003263"));
                        tv2.setTextColor(Color.parseColor("#003263"));

                        // Type 1 labels the cell bookable, which is the text the click listener
                        // checks before booking.
                        if (doctorSchedulings.get(i).getWork_type()==1) {//1：可预约
                            tv2.setText("可预约");
                            tv2.setTextColor(Color.BLACK);
                            return;
                        }

                        else if (doctorSchedulings.get(i).getWork_type() == 2) {//2:不可预约
                            // Type 2 leaves the label empty, so a tap on this cell falls through
                            // to the "not bookable" toast.
                            tv2.setText("");
                            tv2.setTextColor(Color.parseColor("#FF00A42C"));
                            return;
                        }
                    }
    }
                      // Reached only when no matching entry with type 1 or 2 returned early; the
                      // cell is compared in the form month, "月", day, "日", e.g. "3月5日".
                      if (datePickerView.getDate().equals( (date.getMonth() + 1) + "月" + date.getDate() + "日")){
                          linear_item.setBackgroundColor(Color.RED);
                      }
                    Log.e("D_4", "" + date.getDate());


             }
        });

    }
    //获取医生排班信息
    private ArrayList getDoctorDate(String getDoctorDate) {
        return doctorSchedulings;
    }

    private void requestApproval() {

    }
    //提交患者挂号请求
    private void submitPatRequest() {
        java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        formatter.format(curDate);

    }
}
