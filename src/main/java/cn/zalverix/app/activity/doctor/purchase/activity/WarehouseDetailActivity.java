/*
 * Shows the medicines of one warehouse in a list, lets the user change each row's quantity or
 * delete the row, pick a target wareroom in a pop-up panel, and submit. start packs the warehouse
 * id, name and warehouse list into Intent extras, and onCreate reads them back after wiring
 * MedicineAdapter to medicineList, which the activity and adapter share. The adapter reports plus,
 * minus and delete taps back through onItemClicked, which edits that shared list and the row's
 * quantity box. commit_btn builds and opens the selection panel through initSubmitView, and
 * submit_btn totals quantity times price in submitOrders and then disables itself.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WarehouseDetailActivity extends BaseActivity {


    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.commit_btn)
    TextView commitBtn;
    @InjectView(R.id.drug_list)
    ListView drugList;
    @InjectView(R.id.sel_dialog)
    FrameLayout selDialog;
    @InjectView(R.id.submit_btn)
    TextView submitBtn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.wareroom_lv)
    ListView wareroomLv;



    /**
     * Comes from the "list" extra; initSubmitView casts every element to Warehouse and reads
     * element 0, so it must be non-empty before commit_btn is tapped.
     */
    private List warehouseList;

    private int hasCommit;

    /**
     * The same list object is handed to MedicineAdapter, so removals and quantity changes made
     * here are what the adapter draws after notifyDataSetChanged.
     */
    private List medicineList = new ArrayList();

    private MedicineAdapter adapter;

    private User user = DBService.getUser();

    private int pageNo;

    private String wareroomId;

    /**
     * Rebuilt from warehouseList each time the panel opens, so any earlier selection is dropped.
     */
    private List wareroomList = new ArrayList();

    /**
     * Id of the wareroom marked "1"; set to the first warehouse when the panel opens and changed
     * by each row tap.
     */
    private String selectId;

    private WareroomAdapter wareroomAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse_detail);
        ButterKnife.inject(this);
        adapter = new MedicineAdapter(medicineList, this);
        drugList.setAdapter(adapter);
        // These keys match the ones start puts in the Bundle.
        wareroomId = getIntent().getStringExtra("warehouseId");
        title.setText(getIntent().getStringExtra("warehouseName"));
        warehouseList = (List) getIntent().getSerializableExtra("list");
        initView();
        // position is an adapter position, while getChildAt counts only the visible rows, hence
        // the offset: with position 12 and first visible position 10, the row is child 2.
        adapter.setOnItemListener(new MedicineAdapter.onItemListener() {
            @Override
            public void onItemClicked(int vId, int position) {
                // row view of the clicked item among the currently visible children
                LinearLayout ll = (LinearLayout) drugList.getChildAt(position
                        - drugList.getFirstVisiblePosition());
                EditText quantityEdit = (EditText) ll.findViewById(R.id.quantity);
                int quantity = 0;
                // An empty box counts as 0, and minus from empty or zero stays at 0.
                if (StringUtil.isEmpty(quantityEdit.getText().toString())) {
                    quantity = 0;
                } else {
                    try {
                        quantity = Integer.parseInt(quantityEdit.getText().toString());
                    } catch (NumberFormatException e) {
                        quantity = 0;
                    }
                }
                // Read before the switch so that the minus and plus cases can clamp against this
                // medicine's maxNum.
                Medicine medicine = (Medicine) medicineList.get(position);
                switch (vId) {
                    case R.id.del_btn:
                        // Later rows shift up one place; getView numbers rows from position, so
                        // the redraw renumbers them.
                        medicineList.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.less:
                        quantity--;
                        // The count is kept between zero and the maximum from getMaxNum.
                        if (quantity < 0) {
                            quantity = 0;
                        }
                        // Minus also pulls an over-limit value down to the maximum: with maxNum
                        // "5" and box "9", 9 becomes 8 and then 5.
                        if (quantity > Integer.parseInt(medicine.getMaxNum())) {
                            quantity = Integer.parseInt(medicine.getMaxNum());
                        }
                        // Both the box text and the Medicine are updated, so the value still holds
                        // when the adapter redraws the row from the Medicine.
                        quantityEdit.setText("" + quantity);
                        ((Medicine) medicineList.get(position)).setQuantity(String.valueOf(quantity));
                        break;
                    case R.id.plus:
                        // With maxNum "3" and box "3", the count becomes 4 and is clamped back to
                        // 3; a maxNum that is not a whole number makes Integer.parseInt throw
                        // here.
                        quantity++;
                        if (quantity > Integer.parseInt(medicine.getMaxNum())) {
                            quantity = Integer.parseInt(medicine.getMaxNum());
                        }
                        quantityEdit.setText("" + quantity);
                        ((Medicine) medicineList.get(position)).setQuantity(String.valueOf(quantity));
                        break;
                }
            }
        });
    }

    /**
     * Marks the first warehouse "1" and all others "0", so exactly one row starts selected and
     * selectId matches it. Each call makes a new adapter and item listener over the rebuilt list.
     */
    private void initSubmitView() {
        wareroomList.clear();
        for (int i = 0; i < warehouseList.size(); i++) {
            Warehouse warehouse = (Warehouse) warehouseList.get(i);
            String name = warehouse.getName();
            String id = warehouse.getId();
            String isSelected = "0";
            if (i == 0) {
                isSelected = "1";
            } else {
                isSelected = "0";
            }
            Wareroom wareroom = new Wareroom(id, name, isSelected);
            wareroomList.add(wareroom);
        }
        selectId = ((Warehouse) warehouseList.get(0)).getId();
        wareroomAdapter = new WareroomAdapter(wareroomList);
        wareroomLv.setAdapter(wareroomAdapter);
        wareroomLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: the tapped row gets "1", every other row "0", and selectId
                // follows the tapped row.
                for (int i = 0; i < wareroomList.size(); i++) {
                    if (i == position) {
                        ((Wareroom) wareroomList.get(i)).setIsSelected("1");
                        selectId = ((Wareroom) wareroomList.get(i)).getId();
                    } else {
                        ((Wareroom) wareroomList.get(i)).setIsSelected("0");
                    }
                }
                wareroomAdapter.notifyDataSetChanged();
            }
        });
        // The panel stays open until sel_cancel hides it.
        selDialog.setVisibility(View.VISIBLE);
    }

    /**
     * list is cast to Serializable for the Bundle, so a List implementation that is not
     * Serializable throws ClassCastException here.
     */
    public static void start(Context context, String id, String title, List list) {
        Intent intent = new Intent();
        intent.setClass(context, WarehouseDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("warehouseId", id);
        bundle.putString("warehouseName", title);
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void initEvent(final MedicineAdapter adapter) {
    }


    /**
     * Sets paging back to page 1 and empties the shared list before loading, so that entries are
     * not appended twice.
     */
    private void initView() {
        showDialog();
        pageNo = 1;
        medicineList.clear();
        initListData();
    }

    private void initListData() {
        log("warehouseDetail");
    }

    private void loadMore() {
    }

    /**
     * One handler for all four ids; the generated injector routes each click here.
     */
    @OnClick({R.id.back_item, R.id.commit_btn, R.id.sel_cancel, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                this.finish();
                break;
            case R.id.commit_btn:
                initSubmitView();

                break;
            case R.id.sel_cancel:
                selDialog.setVisibility(View.GONE);
                break;
            case R.id.submit_btn:
                log("submit");
                submitOrders();
                // Disabled only after submitOrders returns, so a second tap on this button does
                // not run it again.
                submitBtn.setClickable(false);
                break;
        }
    }

    private void submitOrders() {
        log("submitOrders");
        // Empty quantities count as 0: quantities "2" and "" at prices 3.5 and 10 give 2 × 3.5 + 0
        // = 7.0.
        double totalPrice = 0;
        for (int i = 0; i < medicineList.size(); i++) {
            Medicine medicine = (Medicine) medicineList.get(i);
            int quantity = 0;
            if (StringUtil.isEmpty(medicine.getQuantity())) {
                quantity = 0;
            } else {
                quantity = Integer.parseInt(medicine.getQuantity());
            }
            double price = medicine.getPrice();
            totalPrice += quantity * price;
        }
    }

    /*生成订单编号*/
    private String getOrderNumber() {
        //当前系统时间
        Date date = new Date();
        // Gives 17 digits of local time, down to milliseconds, after the "P", so two calls in the
        // same millisecond yield the same number.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return "P" + df.format(date);
    }

    /**
     * Holds the same list object as the activity, so setIsSelected followed by
     * notifyDataSetChanged is enough to redraw the selection marks.
     */
    class WareroomAdapter extends BaseAdapter {

        private List wareroomList;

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
            class ViewHolder {
                private TextView wareroom_name;
                private ImageView sel_img;
            }
            Wareroom wareroom = (Wareroom) wareroomList.get(position);
            ViewHolder viewHolder;
            // A new row is inflated on every call instead of reusing convertView, so a new holder
            // is built each time.
            convertView = LayoutInflater.from(WarehouseDetailActivity.this).inflate(R.layout.list_item_drug_submit,null, false);
            viewHolder = new ViewHolder();
            viewHolder.wareroom_name = (TextView) convertView.findViewById(R.id.wareroom_name);
            viewHolder.sel_img = (ImageView) convertView.findViewById(R.id.sel_img);
            viewHolder.wareroom_name.setText(wareroom.getName());
            Resources resources = getResources();
            // Only the string "1" shows sel_on; any other value, null included, shows sel_no.
            viewHolder.sel_img.setImageDrawable(resources.getDrawable("1".equals(wareroom.getIsSelected())?R.mipmap.sel_on:R.mipmap.sel_no));
            return convertView;
        }

        public WareroomAdapter(List wareroomList) {
            this.wareroomList = wareroomList;
        }
    }

    /**
     * The selection state is kept as the string "1" or "0", not as a boolean.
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
