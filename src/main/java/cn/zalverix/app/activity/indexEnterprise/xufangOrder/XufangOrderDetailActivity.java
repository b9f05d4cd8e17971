/*
 * Shows one order passed in through the intent, loads its line items from the server and lets the
 * user move the order to its next status. onCreate fills the header views from the serialized
 * XufangOrder. It then picks the title, badge, hidden rows and the status code to send, based on
 * the order's status. initData fetches the items with a GET and fills xufangOrderDetails, which
 * ListAdapter reads. The action button sends a PUT through updateStatus and closes the screen with
 * RESULT_OK on success.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrder;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderDetail;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class XufangOrderDetailActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.iv_biaoqian)
    ImageView iv_biaoqian;
    @InjectView(R.id.tv_order_no)
    TextView tv_order_no;
    @InjectView(R.id.tv_freight)
    TextView tv_freight;
    @InjectView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @InjectView(R.id.tv_hospital_phone)
    TextView tv_hospital_phone;
    @InjectView(R.id.tv_hospital_address)
    TextView tv_hospital_address;
    @InjectView(R.id.tv_patient_name)
    TextView tv_patient_name;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.tv_order_address)
    TextView tv_order_address;
    @InjectView(R.id.tv_paidanTime)
    TextView tv_paidanTime;
    @InjectView(R.id.tv_jiedanTime)
    TextView tv_jiedanTime;
    @InjectView(R.id.tv_sendToTime)
    TextView tv_sendToTime;
    @InjectView(R.id.list_view)
    MyListView2 list_view;
    @InjectView(R.id.tv_number_detail)
    TextView tv_number_detail;
    @InjectView(R.id.tv_amount)
    TextView tv_amount;
    @InjectView(R.id.btn_caozuo)
    Button btn_caozuo;
    @InjectView(R.id.jiedanTime)
    LinearLayout jiedanTime;
    @InjectView(R.id.sendToTime)
    LinearLayout sendToTime;

    /**
     * Created in onCreate before initData runs, so the fetch callback can notify it.
     */
    ListAdapter adapter;

    /**
     * Shared between the fetch callback, which appends to it, and ListAdapter, which reads it. It
     * is never cleared; initData is called only once, from onCreate, so items are not repeated.
     */
    private List<XufangOrderDetail > xufangOrderDetails = new ArrayList<>();


    // status sent to the server when the action button is pressed
    String status = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setContentView(R.layout.activity_xufang_order_detail);
        ButterKnife.inject(this);
        // The "xufangOrder" extra is required: without it the next line throws a
        // NullPointerException.
        final XufangOrder xufangOrder = (XufangOrder) getIntent().getSerializableExtra("xufangOrder");
        tv_amount.setText("¥"+xufangOrder.getAmount());
        tv_freight.setText("¥"+xufangOrder.getFreight());
        tv_hospital_address.setText(xufangOrder.getHospitalAddr()  );
        tv_hospital_name.setText(xufangOrder.getHospitalName()  );
        tv_hospital_phone.setText(xufangOrder.getHospitalTel()  );
        tv_order_address.setText(xufangOrder.getPatAddr()  );
        // Only the first character of the name is kept, followed by a fixed suffix, so a name
        // starting with A shows as "A**先生". An empty name would throw from substring.
        if (xufangOrder.getPatName() != null) {
            tv_patient_name.setText(xufangOrder.getPatName().substring(0,1)+"**先生");
        }
        tv_phone.setText(xufangOrder.getPatTel()  );
        tv_paidanTime.setText(xufangOrder.getSendTime()  );
        tv_order_no.setText(xufangOrder.getCode()  );

        // Status "1" is awaiting confirmation: the accept and delivery time rows are hidden, and
        // the button will send "60".
        if ("1".equals(xufangOrder.getStatus())){
                 tv_title.setText("待确认");
                 iv_biaoqian.setImageResource(R.drawable.wait_sure_biaoqian);
                 // INVISIBLE rather than GONE keeps the rows' space in the layout.
                 tv_jiedanTime.setVisibility(View.INVISIBLE);
                tv_sendToTime.setVisibility(View.INVISIBLE);
                jiedanTime.setVisibility(View.INVISIBLE);
                sendToTime.setVisibility(View.INVISIBLE);
                 status="60";
               btn_caozuo.setText("确认接单");
        }else if ("2".equals(xufangOrder.getStatus())){
            tv_title.setText("配送中");
            iv_biaoqian.setImageResource(R.drawable.sure_biaoqian);
            tv_jiedanTime.setText(xufangOrder.getConfirmTime()  );
            tv_sendToTime.setVisibility(View.INVISIBLE);
            sendToTime.setVisibility(View.INVISIBLE);
            status="65";
            btn_caozuo.setText("确认送达");
        }else if ("3".equals(xufangOrder.getStatus())){
            tv_title.setText("已送达");
            iv_biaoqian.setImageResource(R.drawable.songda_biaoian);
            tv_jiedanTime.setText(xufangOrder.getConfirmTime()  );
            tv_sendToTime.setText(xufangOrder.getDeliveredTime()  );
            btn_caozuo.setVisibility(View.INVISIBLE);
        }


        adapter = new ListAdapter(this);
        list_view.setAdapter(adapter);

        initData(String.valueOf( xufangOrder.getId()));

        btn_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status is read at click time, so it carries whichever code the branches above
                // chose.
                updateStatus(String.valueOf(xufangOrder.getId()),status);
            }
        });

    }

    /**
     * The status parameter hides the field of the same name. On success the user sees a toast, the
     * caller gets RESULT_OK with an empty intent, and the screen closes. This callback defines no
     * failure handling of its own.
     */
    private void updateStatus(String id,String status){

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(XufangOrderDetailActivity.this, "操作成功");
                 Intent intent = new Intent();
                XufangOrderDetailActivity.this.setResult(RESULT_OK,intent);
                 finish();
            }
        }, RequestUrls.updateOrderStatus(id, status), null);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Expects a JSON object whose "orderDetails" array holds one object per item. Each object
     * yields a XufangOrderDetail with six string fields, which is appended to the shared list.
     */
    private void initData(String id){


        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A parse failure, or a missing array that leaves jsonArray null, is caught and
                // only printed. Items added before the failure stay in the list.
                try {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    JSONArray jsonArray = jsonObject.getJSONArray("orderDetails");
                    for (int i = 0; i <jsonArray.size() ; i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        XufangOrderDetail xufangOrderDetail = new XufangOrderDetail();
                        xufangOrderDetail.setGenericName(jsonObject1.getString("genericName"));
                        xufangOrderDetail.setGoodsNum(jsonObject1.getString("goodsNum"));
                        xufangOrderDetail.setModel(jsonObject1.getString("model"));
                        xufangOrderDetail.setPrice(jsonObject1.getString("price"));
                        xufangOrderDetail.setUnit(jsonObject1.getString("unit"));
                        xufangOrderDetail.setProducerName(jsonObject1.getString("producerName"));
                        xufangOrderDetails.add(xufangOrderDetail);
                    }
                    // Counts item lines, not units: three lines show "共3件" whatever their goodsNum
                    // values.
                    tv_number_detail.setText("共"+jsonArray.size()+"件");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after a caught exception, so the list refreshes with whatever was
                // parsed.
                adapter.notifyDataSetChanged();
            }
        }, RequestUrls.getPdOrderDetailsByOrderId(id), null);

    }

    /**
     * Adapter over xufangOrderDetails; the constructor ignores its argument.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(BaseActivity activity){
        }

        @Override
        public int getCount() {
                return xufangOrderDetails.size();

        }

        @Override
        public Object getItem(int position) {
            return xufangOrderDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View  getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is never reused. With a null
            // parent, the row root's layout parameters from the XML are not applied.
            View  view = LayoutInflater.from(XufangOrderDetailActivity.this).inflate(R.layout.clerk_xufang_order_detail_item, null);
            TextView tv_drug_name =(TextView) view.findViewById(R.id.tv_drug_name);
            TextView tv_drug_price =(TextView) view.findViewById(R.id.tv_drug_price);
            TextView tv_drug_model =(TextView) view.findViewById(R.id.tv_drug_model);
            TextView tv_drug_number =(TextView) view.findViewById(R.id.tv_drug_number);
            LinearLayout guige = (LinearLayout)view.findViewById(R.id.guige);
            XufangOrderDetail xufangOrderDetail = xufangOrderDetails.get(position);
            tv_drug_name.setText(xufangOrderDetail.getGenericName());
            // A null or blank model hides the spec row and puts count and unit in the price view,
            // e.g. goodsNum 2 and unit 盒 give "2/盒". Otherwise the row shows the model, "×2" and
            // the price after "¥".
            if(xufangOrderDetail.getModel()== null ||  "".equals(xufangOrderDetail.getModel().trim())){
                guige.setVisibility(View.GONE);
                tv_drug_price.setText(xufangOrderDetail.getGoodsNum()+"/"+xufangOrderDetail.getUnit());
            }else{
                tv_drug_model.setText(xufangOrderDetail.getModel());
                tv_drug_number.setText("×"+xufangOrderDetail.getGoodsNum());
                tv_drug_price.setText("¥"+xufangOrderDetail.getPrice());
            }

            return  view;
        }






    }

}
