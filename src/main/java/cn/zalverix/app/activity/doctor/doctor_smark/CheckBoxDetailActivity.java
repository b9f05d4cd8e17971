/*
 * Shows one purchase order fetched by the code passed in the intent, lists its detail lines, and
 * lets the user send a status change of "105" with a typed reason or "130" with no reason.
 * onCreate reads the code, starts the GET request, binds the adapter to the shared chineselist and
 * wires both buttons to dialogs. The GET success callback fills the header text views, switches
 * panel visibility by the order's ddzt value, appends each detail entry to chineselist and
 * notifies the adapter. Pull-to-refresh clears the list and repeats that request. The two PUT
 * methods build their URL with RequestUrls.updateWestPrescStatus and the stored order code.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckBoxDetailActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    @InjectView(R.id.peisongqiye)
    TextView peisongqiye;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.cy_xiazai)
    LinearLayout cyXiazai;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;
    @InjectView(R.id.liyou)
    TextView liyou;
    @InjectView(R.id.jushou)
    LinearLayout jushou;
    @InjectView(R.id.yijushou)
    LinearLayout yijushou;
    @InjectView(R.id.yiheyan)
    LinearLayout yiheyan;
    /**
     * Backing list for the detail ListView. ListAdapter reads this field directly, so it must
     * remain the same instance, be changed only in place (clear/add), and be followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WesternDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private ListAdapter adapter;
    private ListAdapter listAdapter;

    private int pageNo = 0;
    /**
     * The tv fields, pat_card and qiid are filled only by getWestern's success callback and stay
     * null until a response has been parsed.
     */
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv5;
    private String id;
    private String tv6;
    private String tv7;

    private String daipeiyao;
    /**
     * Integer form of the same "ddzt" key that tv2 holds as a string.
     */
    private int tv4;
    private String pat_card;

    //全局变量的隐藏值
    private String qipat_card;
    private String qiid;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_box_detail);
        ButterKnife.inject(this);

        // The starting intent must carry extras with a "code" entry. Without extras, bundle is
        // null and this line throws.
        Bundle bundle = getIntent().getExtras();
        // This code is used for the GET URL and for both status updates.
        id = bundle.getString("code");
        getWestern(id);
        adapter = new ListAdapter(chineselist, CheckBoxDetailActivity.this);
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);

        // All three status panels start hidden. Only the GET callback or a successful updateDow
        // call reveals them.
        jushou.setVisibility(View.GONE);
        yiheyan.setVisibility(View.GONE);
        yijushou.setVisibility(View.GONE);


        // Opens a dialog with a text field. Confirm sends the text as the reason through
        // updateDow, and cancel just closes the dialog.
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(CheckBoxDetailActivity.this);
                View view = View.inflate(CheckBoxDetailActivity.this, R.layout.activity__or_continuation20_2, null);
                builder.setView(view);
                Button btn1 = (Button) view.findViewById(R.id.queren);
                Button btn2 = (Button) view.findViewById(R.id.quxiao);
                final EditText jsly = (EditText) view.findViewById(R.id.jushouliyou);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String ly = jsly.getText().toString();
                        // Only a completely empty field is refused, and the dialog stays open for
                        // another try. Text that is only spaces passes this check and is sent as
                        // the reason.
                        if ("".equals(ly)) {
                            Toast.makeText(CheckBoxDetailActivity.this, "请填写拒收理由！", Toast.LENGTH_SHORT).show();
                        } else {
                            updateDow(ly, id);
                            // The dialog closes as soon as the request is handed off, before its
                            // result is known. Errors surface only as a toast.
                            alertDialog.dismiss();
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        // Opens a dialog with no input field. Confirm calls updateTongguo, which requests status
        // "130".
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CheckBoxDetailActivity.this);
                View view = View.inflate(CheckBoxDetailActivity.this, R.layout.activity__or_continuation21, null);
                builder.setView(view);
                Button btn1 = (Button) view.findViewById(R.id.queren);
                Button btn2 = (Button) view.findViewById(R.id.quxiao);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateTongguo(id);
                        alertDialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

            }
        });
    }


    /**
     * Renders chineselist rows for lvChineseDetailList. getItem and getItemId both return the
     * position, not the WesternDetail.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<WesternDetail> list, CheckBoxDetailActivity smarkDetailActivity) {
            list = CheckBoxDetailActivity.this.chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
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
            // Position indexes chineselist directly, so the list must not shrink between
            // notifyDataSetChanged and the next layout pass.
            WesternDetail i = chineselist.get(position);

            // A new row is inflated on every call and convertView is not reused.
            convertView = LayoutInflater.from(CheckBoxDetailActivity.this).inflate(R.layout.activity_wersten_detail_list, null, false);

            TextView produc_j_name = (TextView) convertView.findViewById(R.id.r_product_name);
            TextView product_j_guge = (TextView) convertView.findViewById(R.id.r_product_guige);
            TextView r_money = (TextView) convertView.findViewById(R.id.money);
            TextView r_chakana = (TextView) convertView.findViewById(R.id.r_chakana);
            TextView ws_unit = (TextView) convertView.findViewById(R.id.ws_unit);
            TextView r_number = (TextView) convertView.findViewById(R.id.r_number);

            produc_j_name.setText(i.getGENERIC_NAME());
            product_j_guge.setText(i.getMODEL());
            r_money.setText(i.getORDER_SUM());
            r_chakana.setText(i.getGOODS_NUM());
            ws_unit.setText(i.getUNIT());
            // Row numbers are 1-based. For example, position 0 shows "1" and position 4 shows "5".
            r_number.setText(position + 1 + "");
            return convertView;
        }
    }


    /**
     * Wires pull-to-refresh on the SwipeRefreshView. Each refresh resets the footer, empties the
     * list and refetches the same order code.
     */
    private void initEvent(final ListAdapter listAdapter) {
        lvChineseDeatilRecipeList.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (listAdapter != null) {
                            lvChineseDeatilRecipeList.resetFoot();
                            listAdapter.notifyDataSetChanged();
                        }
                        // The list is cleared before refetching because the success callback only
                        // appends. Without this, every refresh would duplicate all rows.
                        chineselist.clear();
                        listAdapter.notifyDataSetChanged();
                        getWestern(id);
                    }

                }
        );

    }

    private ArrayList getinfo(String id) {
        return chineselist;
    }

    /**
     * Sends a GET for the order by code and returns the shared list reference. Entries are added
     * to it only inside the success callback.
     */
    private ArrayList getWestern(String id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(CheckBoxDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
                // On error, only the refresh spinner is stopped. The list keeps whatever it held,
                // which is empty after a refresh.
                lvChineseDeatilRecipeList.setRefreshing(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body does nothing, so neither the spinner nor the loading flag is reset.
                if (callBackObjs != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(callBackObjs);

                        tv5 = jsonObject.getString("id");
                        tv1 = jsonObject.getString("code");
                        tv2 = jsonObject.getString("ddzt");
                        tv3 = jsonObject.getString("prescId");
                        tv6 = jsonObject.getString("vendorName");
                        // getInt throws JSONException if ddzt cannot be read as a number. In that
                        // case the header texts, panels and details below are all skipped and
                        // control jumps to the catch.
                        tv4 = jsonObject.getInt("ddzt");
                        pat_card = jsonObject.getString("idCard");
                        tv7 = jsonObject.getString("jsly");
                        hrebsDaijian.setText(tv1);
                        peisongqiye.setText(tv6);
                        qiid = jsonObject.getString("vendorId");

                        liyou.setText(tv7);
                        // A ddzt of "160" hides cyDianji and shows yijushou and jushou. A ddzt of
                        // "130" hides cyDianji and yijushou and shows yiheyan. Any other value
                        // leaves cyDianji visible and all three panels hidden.
                        if ("160".equals(tv2)) {
                            cyDianji.setVisibility(View.GONE);
                            yijushou.setVisibility(View.VISIBLE);
                            jushou.setVisibility(View.VISIBLE);
                        } else if ("130".equals(tv2)) {
                            cyDianji.setVisibility(View.GONE);
                            yijushou.setVisibility(View.GONE);
                            yiheyan.setVisibility(View.VISIBLE);
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("details");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // productId is passed in two argument positions of the WesternDetail
                            // constructor.
                            WesternDetail list = new WesternDetail(jsonObject1.getString("id"), jsonObject1.getString("purchaseOrderId"), jsonObject1.getString("productId")
                                    , jsonObject1.getString("genericName"), jsonObject1.getString("model"), jsonObject1.getString("goodsNum")
                                    , jsonObject1.getString("unit"), jsonObject1.getString("producerName"), jsonObject1.getString("ddzt"), jsonObject1.getString("productId"), jsonObject1.getString("goodsSum"));
                            chineselist.add(list);
                        }
                        adapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // These lines run after both a parsed and a failed response, so the spinner
                    // and the footer loading state are always cleared once a non-null body
                    // arrives.
                    if (lvChineseDeatilRecipeList.isRefreshing()) {
                        lvChineseDeatilRecipeList.setRefreshing(false);
                    }
                    lvChineseDeatilRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.26:8090/api/ord/purchaseOrder/getByCode/" + id, null);

        return chineselist;
    }

    private void tell(String pat_card) {
    }


    /**
     * 通过
     */
    private void updateTongguo(String id) {
        // The body is an empty fastjson object. The requested status is carried only in the URL
        // built by RequestUrls.updateWestPrescStatus.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(CheckBoxDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success only cancelDialog is called and the panels are not switched. A
                // refresh re-reads the status and applies the "130" layout if the server reports
                // it.
                cancelDialog();
            }
        }, RequestUrls.updateWestPrescStatus(id, "130"), jsonObject);
    }

    /**
     * 变成拒收
     */
    private void updateDow(final String ly, String id) {

        // The reason goes in the body under "result", and status "105" goes in the URL.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("result", ly);
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(CheckBoxDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success, the panel layout is set to match the "160" branch of getWestern and
                // the typed reason is shown in liyou without refetching.
                liyou.setText(ly);
                cyDianji.setVisibility(View.GONE);
                yijushou.setVisibility(View.VISIBLE);
                jushou.setVisibility(View.VISIBLE);
                toast("已拒收！");
                cancelDialog();
            }
        }, RequestUrls.updateWestPrescStatus(id, "105"), jsonObject);
    }

    private void tellqiye(String id, String qipat_card, String qiid) {
    }

    private ArrayList getWesternDetail(String id) {
        return chineselist;

    }

    /**
     * Back starts a new Doctor_smarkActivity instead of finishing this one, so this screen stays
     * on the back stack beneath it.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        Intent intent = new Intent(this, Doctor_smarkActivity.class);
        startActivity(intent);

    }


}
