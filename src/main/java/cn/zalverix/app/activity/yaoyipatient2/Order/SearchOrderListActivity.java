/*
 * Shows the user's booked appointments for a seven-day window that starts today. onCreate binds
 * the views, attaches the adapter and sends one request whose XML body carries the stored user's
 * ID card and the date range. The success callback parses the XML reply with JDOM2 and appends
 * each appointment to five parallel lists, which the inner adapter reads by index. Each row's
 * detail button opens HomeBookingDetailsActivity with the query window, that row's org code and
 * its position. The empty-state view is visible at start and is hidden once a reply with return
 * code "0" arrives.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.content.Intent;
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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;

import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class SearchOrderListActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.lv_search_order)
    ListView lvSearchOrder;
    @InjectView(R.id.lin_no_message)
    LinearLayout linNoMessage;
    /**
     * getOrderList fills both values, and they are later forwarded to the detail screen, so they
     * stay null until a request has been built.
     */
    String startTime, endTime;
    ListAdapter adapter;
    /**
     * One entry is appended to each of the five lists per appointment, in the same loop pass, so
     * index i in every list describes the same appointment; getCount uses the size of docNameArr.
     */
    private ArrayList<String> docNameArr = new ArrayList<>();
    private ArrayList<String> timeArr = new ArrayList<>();
    private ArrayList<String> hourArr = new ArrayList<>();
    private ArrayList<String> hospitalNameArr = new ArrayList<>();
    private ArrayList<String> orgCodeArr = new ArrayList<>();
    /**
     * dateStart keeps the moment the activity was created, while getOrderList replaces dateEnd.
     */
    Date dateStart = new Date();
    Date dateEnd = new Date();
    SimpleDateFormat sdfStart = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfEnd = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order_list);
        ButterKnife.inject(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ListAdapter(this);
        lvSearchOrder.setAdapter(adapter);
        // The request has not been sent yet, so the lists are always empty here and the
        // empty-state view starts visible.
        if (orgCodeArr.size() == 0) {
            linNoMessage.setVisibility(View.VISIBLE);
        }
        // This runs after the adapter is attached, so the callback's notifyDataSetChanged
        // refreshes a list that is already showing this adapter.
        getOrderList();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This check runs every time the activity becomes visible again, not only when it is
        // created.
        LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
        loginConflictUtil.judgeLoginConflict(this);
    }

    private void getOrderList() {
        //获取6天以后日期
        Calendar ca = Calendar.getInstance();
        // Example: the start is today and the end is today plus 6 days, both formatted as
        // yyyy-MM-dd, so the query covers seven calendar days.
        ca.add(Calendar.DATE, 6);
        dateEnd = ca.getTime();
        endTime = sdfEnd.format(dateEnd);
       startTime = sdfStart.format(dateStart);
        Map<String, String> map = new HashMap<String, String>();
        // The whole request is one XML string sent under the parameter "p". org_code is left
        // empty, and the card number comes from the user stored in DBService.
        map.put("p", "<Request>" + "<org_code></org_code>" + "<patient_cardno>" + DBService.getUser().getIdCard()
                + "</patient_cardno>" + "<start_date>" + startTime + "</start_date>" + "<end_date>"
                + endTime + "</end_date>" + "<clienttype_id>SDRS</clienttype_id>"
                + "</Request>");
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
                    Reader reader = new StringReader(
                            callBackObjs);
                    Document document = saxBuilder.build(reader);
                    Element rootElement = document.getRootElement();
                    // Only return code "0" fills the lists and hides the empty-state view; any
                    // other code leaves both unchanged.
                    String resultcode = rootElement.getChildText("return_code");
                    if (resultcode.equals("0")) {
                        Element schedulesElement = rootElement.getChild("appointmentVo");
                        // Each child of appointmentVo is one appointment, and its fields are read
                        // by tag name.
                        List<Element> scheduleList = schedulesElement.getChildren();
                        for (Element schedule : scheduleList) {
                            String doc_name = schedule.getChildText("doctor_name");
                            String date = schedule.getChildText("appointment_date");
                            String org_name = schedule.getChildText("org_name");
                            String adm_timerange = schedule.getChildText("adm_timerange");
                            final String depart_name = schedule.getChildText
                                    ("depart_name");
                            final String cancel_date = schedule.getChildText("cancel_date");
                            String org_code = schedule.getChildText("org_code");
                            // getChildText returns null for a missing tag, and that null is stored
                            // as is in the matching list.
                            docNameArr.add(doc_name);
                            timeArr.add(date);
                            hourArr.add(adm_timerange);
                            hospitalNameArr.add(org_name);
                            orgCodeArr.add(org_code);
                        }
                        linNoMessage.setVisibility(View.GONE);
                    }
                    // This runs for every reply code, so the list is redrawn from whatever the
                    // lists hold now.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/arptopro/queryBookRecord", map);
    }

    class ListAdapter extends BaseAdapter {

        /**
         * The context argument is not kept; as an inner class, the adapter reads the activity's
         * lists and uses the activity as its context.
         */
        public ListAdapter(SearchOrderListActivity context) {

        }

        @Override
        public int getCount() {
            return docNameArr.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row, so the click listener below captures this call's
            // position for that row alone.
            convertView = LayoutInflater.from(SearchOrderListActivity.this).inflate(R.layout
                    .yuyue_hospital_item, null, false);
            TextView tv_doc_name = (TextView) convertView.findViewById(R.id.tv_doc_name);
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            TextView tv_hour = (TextView) convertView.findViewById(R.id.tv_hour);
            TextView tv_hospital_name = (TextView) convertView.findViewById(R.id.tv_hospital_name);
            Button btn_Detail = (Button) convertView.findViewById(R.id.btn_detail);
            tv_doc_name.setText(docNameArr.get(position));
            tv_time.setText(timeArr.get(position));
            tv_hour.setText(hourArr.get(position));
            tv_hospital_name.setText(hospitalNameArr.get(position));
            btn_Detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the same query window, the org code for this row
                    // and the row's index in these lists.
                    Intent intent = new Intent(SearchOrderListActivity.this,
                            HomeBookingDetailsActivity.class);
                    intent.putExtra("startTime", startTime);
                    intent.putExtra("endTime", endTime);
                    intent.putExtra("orgcode", orgCodeArr.get(position));
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
