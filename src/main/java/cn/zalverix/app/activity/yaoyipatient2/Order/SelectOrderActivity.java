/*
 * Lists the departments of one hospital and lets the user pick a visit date for one of them. The
 * hospital code and name arrive as intent extras from the hospital list. onCreate binds the views
 * and works out a seven-day window starting today in GMT+8; getDepartment then sends the hospital
 * code as XML, parses the XML reply into two parallel lists and refreshes the adapter. Tapping a
 * department opens a date picker limited to that window, and picking a date starts
 * SelectDoctorActivity with the hospital, the department and the chosen date.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.qqtheme.framework.util.ConvertUtils;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.wheelPicker.picker.DatePicker;

import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SelectOrderActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.lv_order)
    ListView lvOrder;
    private String ordername;
    /**
     * Filled in pairs by getDepartment, so entry i of each list describes row i; the adapter's
     * count comes from ordernameArr.
     */
    private ArrayList<String> ordernameArr = new ArrayList<String>();
    private ArrayList<String> orgCodeArr = new ArrayList<String>();
    ListAdapter adapter;
    @InjectView(R.id.lin_no_message)
    LinearLayout linNoMessage;
    private Date dateStart = new Date();
    private Date dateEnd = new Date();
    /**
     * Read from the intent; if the extra is missing it is null, and the request text then carries
     * "null".
     */
    private String hospitalCode;
    private String hospitalName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order);
        ButterKnife.inject(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The extras must be read before getDepartment runs, because the request is built from
        // hospitalCode.
        Intent intent = this.getIntent();
        hospitalCode = intent.getStringExtra("hospitalcode");
        hospitalName = intent.getStringExtra("hospitalname");
        adapter = new ListAdapter(this);
        lvOrder.setAdapter(adapter);

        //取当前日期
        Calendar caStart = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        final int month = caStart.get(Calendar.MONTH) + 1;
        final int day = caStart.get(Calendar.DAY_OF_MONTH);
        final int yearStart;
        // The lists are still empty here, so the empty-state view always starts visible;
        // getDepartment hides it once a department is parsed.
        if (orgCodeArr.size() == 0) {
            linNoMessage.setVisibility(View.VISIBLE);
        }
        //计算第六天的日期
        Calendar ca = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        // Six days ahead, so the range spans seven days inclusive. For example, the 28th of a
        // 31-day month gives the 3rd of the next month, and YEAR rolls over after December.
        ca.add(Calendar.DAY_OF_MONTH, 6);
        final int monthEnd = ca.get(Calendar.MONTH) + 1;
        final int dayEnd = ca.get(Calendar.DAY_OF_MONTH);
        yearStart = caStart.get(Calendar.YEAR);
        final int yearEnd;
        yearEnd = ca.get(Calendar.YEAR);
        // The range values are final locals captured here, so the window is fixed when the
        // activity is created, not when a row is tapped.
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                DatePicker picker = new DatePicker(SelectOrderActivity.this, 0);
                picker.setUseWeight(false);
                picker.setTextPadding(ConvertUtils.toPx(SelectOrderActivity.this, 5f));
                picker.setGravity(Gravity.CENTER);
                picker.setRangeStart(yearStart, month, day);
                picker.setRangeEnd(yearEnd, monthEnd, dayEnd);
                // The picker opens on today, the first day of the range.
                picker.setSelectedItem(yearStart, month, day);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        Intent intent = new Intent(SelectOrderActivity.this, SelectDoctorActivity.class);
                        intent.putExtra("hospitalcode", hospitalCode);
                        // position is captured from the tapped row, so the department code and
                        // name come from the same index.
                        intent.putExtra("departmentcode", orgCodeArr.get(position));
                        // The picker's year, month and day strings are joined with hyphens to form
                        // the time extra.
                        intent.putExtra("time", year + "-" + month + "-" + day);
                        intent.putExtra("hospitalName", hospitalName);
                        intent.putExtra("departmentName", ordernameArr.get(position));
                        startActivity(intent);
                    }
                });
                picker.show();
            }
        });

        getDepartment();
    }

    /**
     * Wraps the hospital code in a Request/HospitalMark XML string under form key p and sends it
     * through WebGetManager. A successful reply must be XML whose root has a ResultCode child;
     * only "0" leads to parsing the Departments child. Any exception while parsing is caught and
     * printed.
     */
    private void getDepartment() {
        Map<String, String> map = new HashMap<String, String>();
        String ptoo = "<Request><HospitalMark>" + hospitalCode + "</HospitalMark ></Request>";
        map.put("p", ptoo);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                                                 @Override
                                                 public void doAfterSuccess(String callBackObjs) {
                                                     try {
                                                         SAXBuilder saxBuilder = new SAXBuilder();
                                                         // 不解析外部实体
                                                         saxBuilder.setEntityResolver(new EntityResolver() {
                                                             @Override
                                                             public InputSource resolveEntity(String publicId, String systemId) {
                                                                 return new InputSource(new StringReader(""));
                                                             }
                                                         });
                                                         Reader in = new StringReader(callBackObjs);
                                                         Document doc = saxBuilder.build(in);
                                                         Element root = doc.getRootElement();

                                                         String ResultCode = root.getChildText("ResultCode");

                                                         // A missing or empty ResultCode is only logged; the
                                                         // adapter is still refreshed below.
                                                         if (StringUtil.isEmpty(ResultCode)) {
                                                             //ResultCode为空时
                                                             Log.e("error", "error");
                                                         } else {
                                                             // Any code other than "0" adds nothing.
                                                             if (ResultCode.equals("0")) {
                                                                 Element Departments = root.getChild("Departments");
                                                                 // If Departments is absent, getChild returns null
                                                                 // and this line throws. The catch then skips
                                                                 // notifyDataSetChanged.
                                                                 List<Element> scheduleList = Departments.getChildren();
                                                                 for (Element Department : scheduleList) {
                                                                     String DepartmentCode = Department.getChildText("DepartmentCode");
                                                                     String DepartmentName = Department.getChildText("DepartmentName");

                                                                     // Both values are added together so the lists stay
                                                                     // aligned; a missing child adds null to its list.
                                                                     orgCodeArr.add(DepartmentCode);
                                                                     ordernameArr.add(DepartmentName);
                                                                     // Runs once per entry, so the empty-state view is
                                                                     // hidden only when at least one department exists.
                                                                     linNoMessage.setVisibility(View.GONE);
                                                                 }
                                                             }
                                                         }
                                                         // Runs for every reply that parses, including
                                                         // non-zero codes, and redraws from whatever the
                                                         // lists now hold.
                                                         adapter.notifyDataSetChanged();
                                                     } catch (Exception e) {
                                                         e.printStackTrace();
                                                     }
                                                 }
                                             }, "http://203.0.113.26:8090/api/arptopro/queryDeptInfos"
                , map);
    }

    /**
     * Row count comes from ordernameArr; getItem and getItemId both return the position itself.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(FragmentActivity activity) {

        }

        @Override
        public int getCount() {
            return ordernameArr.size();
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
            // A fresh row is inflated on every call rather than reusing convertView.
            View convertview = LayoutInflater.from(SelectOrderActivity.this).inflate(R.layout.department_item, null, false);
            TextView name = (TextView) convertview.findViewById(R.id.tv_name);
            TextView nameTwo = (TextView) convertview.findViewById(R.id.tv_name_too);

            // Both text views show the same department name.
            name.setText(ordernameArr.get(position));
            nameTwo.setText(ordernameArr.get(position));


            return convertview;
        }
    }
}
