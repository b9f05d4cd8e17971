/*
 * Manages delivery addresses and can also act as an address picker. initData loads the address
 * list from the server into addressList and redraws it. Add and edit open EditAddressActivity for
 * a result and reload only when it returns RESULT_OK, while delete sends a PUT and reloads on
 * success. When started with isReturn set to "2", tapping a row returns that AddressInfo to the
 * caller and closes; otherwise a row tap does nothing.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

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
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收货地址管理：列表、新增、修改、删除；isReturn 为 "2" 时点选一个地址以 "addressInfo" 返回
 */
public class AddressManageActivity extends BaseActivity {

    /**
     * Shared by add and edit. onActivityResult does not need to tell them apart, because both just
     * reload.
     */
    private static final int REQUEST_EDIT = 1;

    /**
     * Only the exact string 2 turns on picking. Null or any other value leaves a plain management
     * screen.
     */
    private String isReturn;
    private TextView tvEmpty;
    /**
     * Rebuilt whole on every load, and the adapter reads it directly.
     */
    private List<AddressInfo> addressList = new ArrayList<>();
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        isReturn = getIntent().getStringExtra("isReturn");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(AddressManageActivity.this, EditAddressActivity.class), REQUEST_EDIT);
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        ListView listView = (ListView) findViewById(R.id.address_list);
        adapter = new ListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("2".equals(isReturn)) {
                    Intent intent = new Intent();
                    // AddressInfo is Serializable, so the picked address travels back inside the
                    // result Intent.
                    intent.putExtra("addressInfo", addressList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        initData();
    }

    private void initData() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Cleared before filling, so a reload replaces the list instead of appending
                // duplicates.
                addressList.clear();
                if (callBackObjs != null) {
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject o = jsonArray.getJSONObject(i);
                        AddressInfo info = new AddressInfo();
                        info.setId(o.getString("id"));
                        // The server's receiver field becomes the name shown in each row.
                        info.setName(o.getString("receiver"));
                        info.setPhone(o.getString("phone"));
                        info.setCity(o.getString("city"));
                        info.setAddress(o.getString("address"));
                        info.setLng(o.getString("lng"));
                        info.setLat(o.getString("lat"));
                        info.setDictValue(o.getString("dictValue"));
                        addressList.add(info);
                    }
                }
                adapter.notifyDataSetChanged();
                // The empty hint is updated after every load, so it appears when the reply is null
                // or an empty array.
                tvEmpty.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, RequestUrls.patAddressList, new HashMap<String, String>(), CacheMode.NO_CACHE, "patAddressList", true);
    }

    /**
     * Called straight from a row's delete button. The id is appended to the delete path and an
     * empty JSON body is sent. On success a toast is shown and the list is reloaded from the
     * server rather than trimmed locally.
     */
    private void delete(AddressInfo info) {
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(AddressManageActivity.this, "删除成功");
                initData();
            }
        }, RequestUrls.patAddressDelete + info.getId(), new JSONObject());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add or edit returns a different result code and leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            initData();
        }
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return addressList.size();
        }

        @Override
        public Object getItem(int position) {
            return addressList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call, so the click listeners below always bind to
            // this row's info.
            View view = LayoutInflater.from(AddressManageActivity.this).inflate(R.layout.address_manage_item, parent, false);
            // A null city becomes an empty string, and city and address are joined with no
            // separator, so 杭州市 and 西湖区 give 杭州市西湖区.
            final AddressInfo info = addressList.get(position);
            ((TextView) view.findViewById(R.id.tv_name)).setText(info.getName());
            ((TextView) view.findViewById(R.id.tv_phone)).setText(info.getPhone());
            ((TextView) view.findViewById(R.id.tv_address)).setText((info.getCity() == null ? "" : info.getCity()) + info.getAddress());
            view.findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AddressManageActivity.this, EditAddressActivity.class);
                    // Editing passes the current address under addressInfo, while adding passes
                    // nothing; both use REQUEST_EDIT.
                    intent.putExtra("addressInfo", info);
                    startActivityForResult(intent, REQUEST_EDIT);
                }
            });
            view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(info);
                }
            });
            return view;
        }
    }
}
