/*
 * Lists four notice categories, each with an unread count and its newest notice, and opens the
 * matching notice screen on tap. initData fetches one summary per category, stores them in summary
 * keyed by noticeType, and refreshes the adapter. The adapter draws one row per entry of TYPES.
 * Returning from any opened screen reloads the summary, so the counts reflect what was read there.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.PatientOrderCheckActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.PatientOrderShoppingMessageActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.PatientSignMessageActivity;
import cn.zalverix.app.activity.yaoyipatient2.message.PatientYuyueMessageActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息中心：签约、预约、订单审核、订单配送四类通知，显示未读数和最新一条，点击进入该类通知
 */
public class ReservationMessageActivity extends BaseActivity {

    /**
     * TYPES, NAMES and TARGETS are parallel arrays: list position i uses TYPES[i], NAMES[i] and
     * TARGETS[i]. All three must keep the same length and order.
     */
    private static final String[] TYPES = {"1", "2", "3", "6"};
    private static final String[] NAMES = {"签约消息", "预约消息", "订单审核", "订单配送"};
    private static final Class<?>[] TARGETS = {PatientSignMessageActivity.class, PatientYuyueMessageActivity.class,
            PatientOrderCheckActivity.class, PatientOrderShoppingMessageActivity.class};

    /**
     * Maps a noticeType to that category's summary object. A type with no entry is drawn as having
     * no messages.
     */
    private Map<String, JSONObject> summary = new HashMap<>();
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_message);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.message_list);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReservationMessageActivity.this, TARGETS[position]);
                // The target screen receives the category code as the string extra type.
                intent.putExtra("type", TYPES[position]);
                startActivityForResult(intent, 1);
            }
        });
        initData();
    }

    private void initData() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Cleared first, so a category missing from the new reply no longer shows old
                // data.
                summary.clear();
                if (callBackObjs != null) {
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // If the reply holds the same noticeType twice, the later object replaces
                        // the earlier one.
                        summary.put(jsonArray.getJSONObject(i).getString("noticeType"), jsonArray.getJSONObject(i));
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }, RequestUrls.noticePage, new HashMap<String, String>(), CacheMode.NO_CACHE, "noticePage", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every return, whatever the request or result code.
        initData();
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return TYPES.length;
        }

        @Override
        public Object getItem(int position) {
            return TYPES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new two-line row on every call and ignores convertView.
            View view = LayoutInflater.from(ReservationMessageActivity.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            JSONObject o = summary.get(TYPES[position]);
            // getIntValue yields 0 when num is absent. A count of 3 on the first row gives
            // 签约消息（3）, while a count of 0 shows the bare name.
            int num = o == null ? 0 : o.getIntValue("num");
            ((TextView) view.findViewById(android.R.id.text1)).setText(num > 0 ? NAMES[position] + "（" + num + "）" : NAMES[position]);
            ((TextView) view.findViewById(android.R.id.text2)).setText(o == null ? "暂无消息" : o.getString("title") + "  " + o.getString("createDate"));
            return view;
        }
    }
}
