/*
 * Shows one western-medicine purchase order for a prescription and lets the user accept it, reject
 * it or put it on the shelf. onCreate reads the extras, starts a GET by prescription number and
 * sets the title and buttons from the status code. The GET callback fills the header text and the
 * tv fields, and adds rows to chineselist and map, which ListAdapter reads by position. The accept
 * and reject buttons send a status PUT through update3. The shelving button confirms first, then
 * calls CabinetManager with values the GET stored, so it can only act after that response.
 */
package cn.zalverix.app.activity.doctor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.cabinet.CabinetManager;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Acceptance_western_Activity extends BaseActivity {
    /**
     * getHres2's callback sets tv1 to the delivery address, tv2 to prescId, tv3 to the patient
     * name, tv4 to prescNo, tv5 to the vendor name, tv6 to the order sum and tv7 to the id card.
     */
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;
    private String tv9;
    private ViewGroup.LayoutParams layoutParams;
    @InjectView(R.id.biaoti)
    TextView biaoti;
    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.qiye)
    TextView qiye;
    @InjectView(R.id.huanzhe)
    TextView huanzhe;
    @InjectView(R.id.jushou)
    Button jushou;
    @InjectView(R.id.ruku)
    Button ruku;
    @InjectView(R.id.recyclerView)
    ListView recyclerView;
    @InjectView(R.id.yiruku)
    Button yiruku;
    private String id;
    private String ztCode;
    private String status;
    private String pres_no;
    /**
     * Read from the extras with a default of false. It decides whether the shelving button appears
     * after the data loads, and which title is shown for status 120.
     */
    private Boolean isShangjia;
    /**
     * Row data for ListAdapter. getHres2 only ever appends to it, one entry per details element,
     * in response order.
     */
    private ArrayList<WesternDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    /**
     * Maps a row position to its amount text, rounded half-up to two decimals, or to an empty
     * string when goodsSum is absent. Its keys match the indexes in chineselist.
     */
    private Map<Integer, String> map = new HashMap<>();

    private int pageNo = 0;
    private User user;


    /**
     * A width of 0 means the list has not been resized yet. The 105 and 120 branches set it to 1
     * so that init2 never runs for those statuses.
     */
    private int perPhotoContainerHeight = 0, perPhotoContainerWidth = 0;
    private int perPhotoWidth;
    private int perPhotoHeight;
    private int shanchuHeight;
    private String prescriptions_id;
    private String daipeiyao;

    @InjectView(R.id.shangjia)
    Button shangjia;

    class ListAdapter extends BaseAdapter {

        private ArrayList<WesternDetail> list;

        /**
         * The list field always points at the activity's chineselist, whatever is passed in. Rows
         * appended later therefore appear after notifyDataSetChanged.
         */
        public ListAdapter(ArrayList<WesternDetail> list, Acceptance_western_Activity prescriptions_yst_activity) {
            this.list = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position, not the row's WesternDetail.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            WesternDetail detail = chineselist.get(position);
            View view = LayoutInflater.from(Acceptance_western_Activity.this).inflate(R.layout.activity_herbs_downlist7, null, false);
            TextView tv_name = (TextView) view.findViewById(R.id.herbs_id);
            TextView tv_drug_specifications = (TextView) view.findViewById(R.id.guige);
            TextView tv_count = (TextView) view.findViewById(R.id.pinzhong);
            TextView tv_packing_unit = (TextView) view.findViewById(R.id.pinzhong2);
            TextView jine = (TextView) view.findViewById(R.id.jiage);

            tv_name.setText(detail.getGENERIC_NAME());
            tv_drug_specifications.setText(detail.getMODEL());
            tv_count.setText(detail.getGOODS_NUM());
            tv_packing_unit.setText(detail.getUNIT());
            // The amount is looked up by the same position in map. If that position has no entry,
            // the text is set to null.
            jine.setText(map.get(position));

            return view;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_western_);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        user = DBService.getUser();
        // Any exception while reading the extras is caught and logged. Fields read before the
        // failure keep their values; the rest stay null.
        try {
            id = bundle.getString("id");
            status = bundle.getString("status");
            ztCode = bundle.getString("ztCode");
            pres_no = bundle.getString("pres_no");

            isShangjia = bundle.getBoolean("isShangjia",false);
        } catch (Exception e) {
            Log.d("0", "0");
        }
        // Hidden until the order data arrives; the GET callback shows it only when isShangjia is
        // true.
        shangjia.setVisibility(View.GONE);
        getHres2(pres_no);
        listAdapter = new ListAdapter(chineselist, new Acceptance_western_Activity());
        recyclerView.setAdapter(listAdapter);

        // Status 105 means rejected. Both action buttons are hidden, and yiruku is shown with the
        // rejected text.
        if("105".equals(ztCode)){
            biaoti.setText("已拒收（西药）");
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);

            yiruku.setText("已拒收");
            yiruku.setVisibility(View.VISIBLE);
            perPhotoContainerWidth =  1;
        }else if ("120".equals(ztCode)){
            // For status 120 the title reads awaiting shelving or accepted. The yiruku label is
            // shown only when the screen is not in shelving mode.
            biaoti.setText(isShangjia?"待上架（西药）":"已验收（西药）");
            perPhotoContainerWidth =  1;
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);
            yiruku.setVisibility(isShangjia?View.GONE:View.VISIBLE);
        }else if (("122,130,140,123" + ",").contains(ztCode+",")){
            biaoti.setText("已上架（西药）");
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);
            yiruku.setVisibility(View.GONE);
        }
        // Accept sends status 120 and reject sends 105. In both cases update3 changes the buttons
        // only after the server answers.
        ruku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = "120";
                update3(code);
            }
        });
        jushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = "105";
                update3(code);
            }
        });

        shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All of these values come from the GET response. tv4, the prescription number, is
                // passed both as code and as pres_no.
                String prescriptions_id = tv2;//处方ID
                String code = tv4;
                String addr = tv1;//配送地址
                String pat_id_card = tv7;
                String op_type = "1";
                String pres_no =  tv4 ;//处方号

                showShangJia(prescriptions_id,code,op_type,addr,pat_id_card,pres_no);

            }
        });
    }

    /**
     * Asks for confirmation before calling doShangJia, passing addr in two argument positions.
     * Success closes the progress dialog and hides the shelving button. An error only closes the
     * dialog, and cancelling does nothing.
     */
    private void showShangJia(final String prescriptions_id, final String code, final String op_type, final String addr, final String pat_id_card, final String pres_no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");

        builder.setMessage("确认上架吗？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDialog();
                CabinetManager.getInstance().doShangJia(Acceptance_western_Activity.this,pres_no,prescriptions_id, code, op_type, addr, pat_id_card, addr, user, new HttpRespCallBackAdapter<String>() {
                    @Override
                    public void doAfterSuccess(String callBackObjs) {
                        cancelDialog();
                        shangjia.setVisibility(View.GONE);
                    }

                    @Override
                    public void doAfterError(int code, String desc) {
                        cancelDialog();
                    }
                });
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }

    /**
     * Runs on every focus change, but init2 runs only while the width is still 0. Because init2
     * stores the list's measured width, later calls skip it unless that width was 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (perPhotoContainerWidth == 0){
            init2();
        }
    }

    private ListAdapter listAdapter;
    private List<String> listItemID = new ArrayList<>();
    private List<String> GOODS_ID = new ArrayList<>();

    /**
     * Keeps the list's width and reduces its height by six times the qiye text height. For
     * example, a list 1200 px tall with a 50 px qiye becomes 1200 − 300 = 900 px.
     */
    private void init2() {
        perPhotoContainerWidth = recyclerView.getWidth();
        perPhotoContainerHeight = recyclerView.getHeight();
        shanchuHeight = qiye.getHeight();
        perPhotoWidth = Math.round(perPhotoContainerWidth * 1);
        perPhotoHeight = Math.round(perPhotoContainerHeight * 1);
        shanchuHeight =Math.round(shanchuHeight * 6);
        layoutParams = recyclerView.getLayoutParams();
        layoutParams.height = perPhotoHeight-shanchuHeight;
        layoutParams.width = perPhotoWidth;
        recyclerView.setLayoutParams(layoutParams);
    }
    int st = 0;
    /**
     * PUTs an empty JSON body to the status URL built from pres_no and the given code. Both the
     * success and error callbacks call cancelDialog; on error, the server message is shown in a
     * toast.
     */
    private void update3(final String statusCode) {
        JSONObject json = new JSONObject();


        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String data) {
                if (statusCode.equals("105")) {
                    Toast.makeText(Acceptance_western_Activity.this, "拒收成功！", Toast.LENGTH_SHORT).show();
                    ruku.setVisibility(View.GONE);
                    jushou.setVisibility(View.GONE);
                    yiruku.setText("已拒收");
                    yiruku.setVisibility(View.VISIBLE);
                }else {
                    Toast.makeText(Acceptance_western_Activity.this, "入库成功！", Toast.LENGTH_SHORT).show();
                    ruku.setVisibility(View.GONE);
                    jushou.setVisibility(View.GONE);
                    yiruku.setVisibility(View.VISIBLE);
                }
                cancelDialog();
            }

            @Override
            public void doAfterError(int errCode, String msg) {
                Log.v("okgo_m_4", msg);
                Toast.makeText(Acceptance_western_Activity.this, msg, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }
        }, RequestUrls.updateWestPrescStatus(pres_no, statusCode), json);
    }


    /**
     * GETs the purchase order for prescNo; a null body is ignored. The header text and tv fields
     * are set first. Then each details element becomes a WesternDetail, with its amount stored in
     * map under the same index.
     */
    private void getHres2(final String  prescNo) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String data) {
                if (null != data) {
                    try {
                        JSONObject obj = JSONObject.parseObject(data);
                        tv3 = obj.getString("patientName");
                        tv5 = obj.getString("vendorName");
                        tv6 = obj.getString("orderSum");
                        tv1 = obj.getString("deliveryPointAdrr");
                        tv7 = obj.getString("idCard");
                        tv2 = obj.getString("prescId");
                        tv4 = obj.getString("prescNo");

                        // Shows the requested prescription number, not the prescNo from the
                        // response.
                        chufang.setText(prescNo);
                        huanzhe.setText(tv3);
                        qiye.setText(tv5);
                        if (shangjia!=null){
                            shangjia.setVisibility(isShangjia?View.VISIBLE:View.GONE);
                        }

                        JSONArray detailsArr = obj.getJSONArray("details");
                        for (int i = 0; i < detailsArr.size(); i++) {
                            JSONObject listObj = detailsArr.getJSONObject(i);
                            // productId is passed twice, as the third and the last argument.
                            WesternDetail listDrugDTO = new WesternDetail(listObj.getString("id"),listObj.getString("purchaseOrderId"),listObj.getString("productId"),listObj.getString("genericName"),listObj.getString("model"),listObj.getString("goodsNum"),listObj.getString("unit"), listObj.getString("producerName"),listObj.getString("ddzt"),listObj.getString("productId"));
                            BigDecimal goodsSum = listObj.getBigDecimal("goodsSum");
                            // For example, a goodsSum of 12.345 becomes "12.35" and a goodsSum of
                            // 7 becomes "7.00".
                            map.put(i, goodsSum == null ? "" : goodsSum.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                            chineselist.add(listDrugDTO);
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        listAdapter.notifyDataSetChanged();
                        Toast.makeText(Acceptance_western_Activity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void doAfterError(int errCode, String msg) {
                Log.v("okgo_m_4", msg);
                Toast.makeText(Acceptance_western_Activity.this, msg, Toast.LENGTH_SHORT).show();
            }
        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/getByCode/" + prescNo, null);
    }

    /**
     * Called through the listener the injector sets on the back view; it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


}
