/*
 * Shows the stock of one warehouse as an editable medicine list and turns it into a purchase
 * order. onCreate reads the warehouse id, name and warehouse list from the intent, then initView
 * loads the medicines into medicineList. Row buttons change each medicine's quantity within its
 * maximum. The commit button opens an overlay for picking a warehouse, with the first one
 * preselected, which sets selectId. The submit button posts an order header. When that succeeds,
 * one request is posted per medicine line, and once every line request has finished the screen
 * opens PurchaseLsitAct and closes.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.adapter.MedicineAdapter;
import cn.zalverix.app.activity.doctor.purchase.dao.Medicine;
import cn.zalverix.app.activity.doctor.purchase.dao.Warehouse;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseDetailAct extends BaseActivity {
    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.title)
    TextView title;
    private MedicineAdapter adapter;
    /**
     * This same list object is given to MedicineAdapter, so adding, removing or editing entries
     * shows up once the adapter is notified.
     */
    private List<Medicine> medicineList = new ArrayList<>();
    private List<Warehouse> warehouseList = new ArrayList<>();
    private List<Wareroom> wareroomList = new ArrayList<>();
    private int pageNo = 1;
    @InjectView(R.id.drug_list)
    ListView drugList;
    @InjectView(R.id.commit_btn)
    TextView commitBtn;
    @InjectView(R.id.sel_dialog)
    FrameLayout selDialog;
    @InjectView(R.id.wareroom_lv)
    ListView wareroomLv;
    @InjectView(R.id.submit_btn)
    TextView submitBtn;
    private User user = DBService.getUser();
    /**
     * Filled from the "warehouseId" extra. It selects the stock to load and is sent as the
     * warehouse field of the order header.
     */
    private String wareroomId = "";
    private WareroomAdapter wareroomAdapter;
    /**
     * Id of the warehouse picked in the overlay. It is reset to the first entry each time the
     * overlay opens.
     */
    private String selectId;
    /**
     * Counts finished order-line requests; it is compared with medicineList.size() to know when
     * all lines are done.
     */
    private int hasCommit = 0;

    /**
     * The list is cast to Serializable to go into the bundle, so it must be a serializable List
     * such as ArrayList. It also must not be empty, because initSubmitView reads its first entry.
     */
    public static void start(Context context, String warehouseId, String warehouseName, List<Warehouse> list) {
        Intent intent = new Intent();
        intent.setClass(context, WarehouseDetailAct.class);
        Bundle bundle = new Bundle();
        bundle.putString("warehouseId", warehouseId);
        bundle.putString("warehouseName", warehouseName);
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail);
        // Views are injected before the adapter is attached and before initView, which use
        // drugList and title.
        ButterKnife.inject(this);
        adapter = new MedicineAdapter(medicineList, this);
        drugList.setAdapter(adapter);
        wareroomId = getIntent().getStringExtra("warehouseId");
        title.setText(getIntent().getStringExtra("warehouseName"));
        // Unchecked cast; the "list" extra is expected to hold the Warehouse list put there by
        // start.
        warehouseList = (List<Warehouse>) getIntent().getSerializableExtra("list");
        initView();
        adapter.setOnItemListener(new MedicineAdapter.onItemListener() {
            @Override
            public void onItemClicked(int id, int position) {
                // Turns the adapter position into an index among the visible children. For
                // example, position 12 with first visible position 10 gives child 2, so the row
                // must be on screen.
                View item = drugList.getChildAt(position - drugList.getFirstVisiblePosition());
                EditText quantity = (EditText) ((LinearLayout) item).findViewById(R.id.quantity);
                int num;
                // Empty or non-numeric text counts as 0.
                if (StringUtil.isEmpty(quantity.getText().toString())) {
                    num = 0;
                } else {
                    try {
                        num = Integer.parseInt(quantity.getText().toString());
                    } catch (NumberFormatException e) {
                        num = 0;
                    }
                }
                Medicine m = medicineList.get(position);
                switch (id) {
                    case R.id.del_btn:
                        // Deleting takes the row out of the shared list, so it drops out of the
                        // order total and the order lines too.
                        medicineList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.plus:
                        num++;
                        // Plus is capped at the medicine's maximum. With max "5" and text "5", num
                        // becomes 6 and is then set back to 5.
                        if (num > Integer.parseInt(m.getMaxNum())) {
                            num = Integer.parseInt(m.getMaxNum());
                        }
                        quantity.setText(num + "");
                        medicineList.get(position).setQuantity(String.valueOf(num));
                        break;
                    case R.id.less:
                        // Minus never goes below 0, and it also lowers a value above the maximum:
                        // with text 9 and max 5, num becomes 8 and then 5.
                        if (num > 0) {
                            num = num - 1;
                            if (num > Integer.parseInt(m.getMaxNum())) {
                                num = Integer.parseInt(m.getMaxNum());
                            }
                            quantity.setText(num + "");
                            medicineList.get(position).setQuantity(String.valueOf(num));
                        }
                        break;
                }

            }
        });
    }

    private void initView() {
        // The progress dialog is closed in the request's onFinish.
        showDialog();
        pageNo = 1;
        // Clearing before reloading keeps rows from being duplicated if initView runs again.
        medicineList.clear();
        initListData();
    }

    private void initEvent(MedicineAdapter adapter) {
    }

    private void loadMore() {

    }

    private void initListData() {
        // With REQUEST_FAILED_READ_CACHE, a failed request falls back to the response cached under
        // the key "medicineList".
        PostRequest<String> medicineRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "medicineList");
        // The "p" parameter joins the fixed leading code, the user's org id and the warehouse id
        // with '|'.
        medicineRequest.params("p", "R2034001" + "|" + user.getOrg_id() + "|" + wareroomId).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    JSONArray results = jsonObject.getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject objt = results.getJSONObject(i);
                        // Each result row becomes a Medicine. A missing key throws JSONException,
                        // which ends the loop before the adapter is notified.
                        Medicine medicine = new Medicine(objt.getString("PRODUCT_ID"), objt.getString("GOODS_ID"), objt.getString("GENERIC_NAME"),
                                objt.getString("MODEL"), objt.getString("FULL_NAME"), objt.getString("ACTUAL_STOCK_NUM"),
                                objt.getString("STOCK_TOP"), objt.getString("STOCK_DOWN"), objt.getString("num") , objt.getDouble("BIDDING_PRICE") , objt.getString("MAXnum"));
                        medicineList.add(medicine);
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs whether the request succeeded or failed, so the dialog is always
                // dismissed.
                cancelDialog();
            }
        });
    }

    private void initSubmitView() {
        // The picker list is rebuilt from warehouseList each time the overlay opens, and only
        // index 0 starts out marked "1".
        wareroomList.clear();
        for (int i = 0; i < warehouseList.size(); i++) {
            Warehouse warehouse = warehouseList.get(i);
            Wareroom wareroom = new Wareroom(warehouse.getId(), warehouse.getName(), i == 0 ? "1" : "0");
            wareroomList.add(wareroom);
        }
        selectId = warehouseList.get(0).getId();
        wareroomAdapter = new WareroomAdapter(wareroomList);
        wareroomLv.setAdapter(wareroomAdapter);
        wareroomLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the clicked row is marked "1" and becomes selectId, while
                // every other row is set to "0".
                for (int j = 0; j < wareroomList.size(); j++) {
                    if (j == position) {
                        wareroomList.get(j).setIsSelected("1");
                        selectId = wareroomList.get(j).getId();
                    } else {
                        wareroomList.get(j).setIsSelected("0");
                    }
                }
                wareroomAdapter.notifyDataSetChanged();
            }
        });
        selDialog.setVisibility(View.VISIBLE);
    }

    private void submitOrders() {
        // Order total is the sum of unit price times quantity, with an empty quantity counted as
        // 0. For example, 2 at 3.5 plus 1 at 10 gives 17.0.
        double totalPrice = 0;
        for (int i = 0; i < medicineList.size(); i++) {
            Medicine medicine = medicineList.get(i);
            int i1 = StringUtil.isEmpty(medicine.getQuantity()) ? 0 : Integer.parseInt(medicine.getQuantity());
            totalPrice += medicine.getPrice() * i1;
        }
        // A one-element array serves as a flag that the anonymous callback can change.
        final boolean[] linesSent = {false};
        PostRequest<String> medicineRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "submitList");
        // The header joins the code, warehouse id, order number, line count, user name, org id,
        // total and selected warehouse id with '|'.
        medicineRequest.params("p", "R2034002" + "|" + wareroomId + "|" + getOrderNumber() + "|" + medicineList.size()
                + "|" + user.getName() + "|" + user.getOrg_id() + "|" + totalPrice+ "|" + selectId).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    JSONArray results = jsonObject.getJSONArray("results");
                    // The "code" of the first result is the order id that every line request
                    // refers to.
                    JSONObject objt = results.getJSONObject(0);
                    String orderId = objt.getString("code");
                    // Set only when at least one line request will be sent; otherwise no line
                    // callback would make the submit button clickable again.
                    linesSent[0] = medicineList.size() > 0;
                    // i counts from 1 because it is sent as the line number, the fifth field.
                    for (int i = 1; i <= medicineList.size(); i++) {
                        Medicine me = medicineList.get(i - 1);
                        String quantity = me.getQuantity();
                        int count = StringUtil.isEmpty(quantity) ? 0 : Integer.parseInt(quantity);
                        // Line amount is unit price times count, so 3 at 2.5 gives 7.5.
                        double price = me.getPrice() * count;
                        PostRequest<String> stringPostRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "submitOrder");
                        stringPostRequest.params("p", "R2034003" + "|" + orderId + "|" + quantity + "|" + price + "|" + i + "|" + me.getPid() + "|" + me.getGid()).execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String info = response.body();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Leave the screen once every order line has been sent
                                hasCommit++;
                                if (hasCommit == medicineList.size()) {
                                    cancelDialog();
                                    submitBtn.setClickable(true);
                                    startActivity(new Intent(WarehouseDetailAct.this, PurchaseLsitAct.class));
                                    finish();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // If the header failed or there were no lines, the button is made clickable again
                // here; otherwise the last line's onFinish does it.
                if (!linesSent[0]) {
                    submitBtn.setClickable(true);
                }
            }
        });
    }

    private String getOrderNumber() {
        Date day = new Date();
        // The order number is "P" followed by 17 digits, running from year to millisecond.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return "P" + sdf.format(day);
    }

    /**
     * Reached through the listeners set by the view injector, as well as through this annotation.
     */
    @OnClick({R.id.back_item, R.id.commit_btn, R.id.submit_btn, R.id.sel_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.commit_btn:
                initSubmitView();
                break;
            case R.id.submit_btn:
                submitOrders();
                // submitOrders only starts asynchronous requests, so the button is disabled at
                // once and made clickable again later by their callbacks.
                submitBtn.setClickable(false);
                break;
            case R.id.sel_cancel:
                selDialog.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Each getView call inflates a new row without reusing convertView. The row's icon shows
     * whether its Wareroom is marked "1".
     */
    class WareroomAdapter extends BaseAdapter {
        private List<Wareroom> wareroomList = new ArrayList<>();

        public WareroomAdapter(List<Wareroom> wareroomList) {
            // The adapter keeps the activity's own wareroomList, so selection changes show after
            // notifyDataSetChanged.
            this.wareroomList = wareroomList;
        }

        @Override
        public int getCount() {
            return wareroomList.size();
        }

        @Override
        public Object getItem(int position) {
            return wareroomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Wareroom wareroom = wareroomList.get(position);
            View view = LayoutInflater.from(WarehouseDetailAct.this).inflate(R.layout.list_item_drug_submit, null, false);
            TextView name = (TextView) view.findViewById(R.id.wareroom_name);
            ImageView img = (ImageView) view.findViewById(R.id.sel_img);
            name.setText(wareroom.getName());
            // "1" shows the sel_on image; any other value shows sel_no.
            img.setImageDrawable(getResources().getDrawable("1".equals(wareroom.getIsSelected()) ? R.mipmap.sel_on : R.mipmap.sel_no));
            return view;
        }
    }

    /**
     * A warehouse row in the picker. isSelected holds "1" for the chosen row and "0" for the
     * others.
     */
    class Wareroom {
        private String id;
        private String name;
        private String isSelected;

        public Wareroom(String id, String name, String isSelected) {
            this.id = id;
            this.name = name;
            this.isSelected = isSelected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }
}
