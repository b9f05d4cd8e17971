/*
 * Shows one prescription, identified by the "id" extra, and lets the user dispatch it to a firm.
 * onCreate starts three loads. The prescription header fills the text views and chooses the
 * dispatch-button state from its status. The firm list fills firms and firmstr side by side. The
 * drug list is appended to chineselist, the same list instance the RecyclerView adapter reads, and
 * then the adapter is notified. Pressing herPaifa opens a dialog whose spinner sets qiye_id from
 * firms. Confirming calls updateSell, which sends id and qiye_id and, on success, reloads the
 * header and swaps herPaifa for herYipaifa.
 */
package cn.zalverix.app.activity.doctor;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.HerbsFirm;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsDetail;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 中药详情
 */

public class Herbal_details_Activity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.chufang_type)
    TextView chufangType;
    @InjectView(R.id.daipeiyao)
    TextView daipeiyao;
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    @InjectView(R.id.hrebs_fuyao)
    TextView hrebsFuyao;
    @InjectView(R.id.herbal_jine)
    TextView herbalJine;
    @InjectView(R.id.her_paifa)
    Button herPaifa;
    @InjectView(R.id.her_yipaifa)
    Button herYipaifa;
    @InjectView(R.id.presno)
    TextView presno;
    @InjectView(R.id.hrebs_statusVal)
    TextView hrebsStatusVal;
    @InjectView(R.id.her_paifa2)
    Button herPaifa2;
    private String type;
    /**
     * Shared with ListAdapter by reference: getHrebsDetail appends here and the adapter renders
     * from the same object.
     */
    private ArrayList <HerbsDetail > chineselist= new ArrayList <>();
    /**
     * Kept index-aligned with firmstr, because getFirms adds to both in the same loop step; a
     * spinner position therefore indexes straight into this list.
     */
    private ArrayList <HerbsFirm > firms= new ArrayList <>();
    private ArrayList <String> idArr = new ArrayList <>();
    /**
     * qiye_id and qiye_name stay null until a spinner item is selected; updateSell reads qiye_id
     * when it builds the request URL.
     */
    private String id,qiye_id,qiye_name;
    private ListAdapter adapter;
    private  User user;
    private List<String> firmstr= new ArrayList <>();

    private  int pageNo = 0;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_details);
        // Must follow setContentView so the injected views exist. The load callbacks below write
        // to these fields.
        ButterKnife.inject(this);
        // The intent must carry extras with "id"; that value is reused by getHres, getHrebsDetail
        // and updateSell.
        Bundle extras = getIntent().getExtras();
        id = extras.getString("id");
        type = extras.getString("type");
        user = DBService.getUser();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Hidden until the header load or a successful dispatch shows it.
        herYipaifa.setVisibility(View.GONE);
        getHres(id);
        getFirms();
        getHrebsDetail(id);
        // Receives the chineselist field itself, so later appends by getHrebsDetail show up once
        // notifyDataSetChanged runs.
        adapter = new ListAdapter(this,chineselist);
        LinearLayoutManager manger = new LinearLayoutManager(this);
        //设置成横向滑动
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manger);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Passes the same list the adapter already holds, so this only triggers a redraw.
        adapter.update(chineselist);
        herPaifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder builder= new AlertDialog.Builder(Herbal_details_Activity.this);
                View f = View.inflate(Herbal_details_Activity.this, R.layout.activity__or_continuation13, null);
                builder.setView(f);
                Spinner spinner = (Spinner) f.findViewById(R.id.paifa_qy);
                Button btn1 = (Button) f.findViewById(R.id.queren);
                Button btn2 = (Button) f.findViewById(R.id.return2);
               // Built from firmstr as it stands when the dialog opens, so it shows whichever
               // firms have loaded by then. If none have, the spinner is empty and qiye_id keeps
               // its previous value.
               spineradapter = new ArrayAdapter<String>(Herbal_details_Activity.this, android.R.layout.simple_list_item_1, firmstr);
               spineradapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                        // Looks up the firm by spinner position in firms, which works because
                        // firms and firmstr were filled in the same order.
                        HerbsFirm herbsFirm = firms.get(position);
                        qiye_id=herbsFirm.getID();
                        qiye_name=herbsFirm.getNAME();

                    }

                    @Override
                    public void onNothingSelected(AdapterView <?> parent) {

                    }
                });
                spinner.setAdapter(spineradapter);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatches using whatever qiye_id the spinner last set, then closes the
                        // dialog without waiting for the request's result.
                        updateSell();
                        alertDialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                return;
            }
        });

    }
    private   ArrayAdapter spineradapter  =null;
    /**
     * Requests the prescription header for id and fills the views from it. The returned
     * chineselist is the field itself, not header data. String literals sit on the left of equals,
     * so a null agent type, type or status matches no branch and leaves the views unchanged.
     */
    private ArrayList getHres(String id) {
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter <PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error",desc);
                Toast.makeText(Herbal_details_Activity.this,desc,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo callBackObjs) {
                presno.setText(callBackObjs.getPresNo());
                hrebsJiliang.setText(callBackObjs.getAgentNum());
                // An empty agent type hides the label, while "1" and "2" pick a text. Any other
                // value keeps the layout's default.
                if ("".equals(callBackObjs.getAgentType())) {
                    hrebsStatusVal.setVisibility(View.GONE);
                }
                else if ("1".equals(callBackObjs.getAgentType())) {
                    hrebsStatusVal.setText("代煎");
                } else if ("2".equals(callBackObjs.getAgentType())) {
                    hrebsStatusVal.setText("代配");
                }
                if ("1".equals(callBackObjs.getType())) {
                    daipeiyao.setText("西药");
                } else if ("2".equals(callBackObjs.getType())) {
                    daipeiyao.setText("中药");
                }
                // String.valueOf turns the price into text before it reaches setText.
                herbalJine.setText(String.valueOf(callBackObjs.getTotalPrice()));


                // Status "30" or "160" relabels the dispatch button, "20" leaves it as it is, and
                // every other value hides it. For example, "170" hides it here, and the next check
                // then shows herYipaifa instead.
                if ("30".equals(callBackObjs.getStatus())||"160".equals(callBackObjs.getStatus())) {
                    herPaifa.setText("重新派发");
                } else  if ("20".equals(callBackObjs.getStatus())){
                } else{
                    herPaifa.setVisibility(View.GONE);
                }
                if("170".equals(callBackObjs.getStatus())){
                    herPaifa.setVisibility(View.GONE);
                    herYipaifa.setVisibility(View.VISIBLE);
                }
            }
        },id,"1");



        return chineselist;
    }
    /**
     * Fetches the firm list with the "types" filter and appends each entry's id and name to firms
     * and firmstr. The data arrives as a JSON array string parsed with fastjson. A null payload
     * adds nothing. The returned list is the field that the callback fills.
     */
    private ArrayList getFirms() {
        Map<String, String> params = new HashMap <String, String>();
        params.put("types", "1,3");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter <String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error",desc);
                Toast.makeText(Herbal_details_Activity.this,desc,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String data) {
                if (data != null) {
                    String chineseStr = data.toString();
                    Log.v("info", chineseStr );
                    JSONArray list = JSONArray.parseArray(chineseStr);
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject jsonObject = list.getJSONObject(i);
                        // Missing "id" or "name" keys come back from getString as null and are
                        // stored as they are.
                        HerbsFirm herbsFirm = new HerbsFirm(jsonObject.getString("id"), jsonObject.getString("name"));
                        firmstr.add(herbsFirm.getNAME());
                        firms.add(herbsFirm);
                    }

                }
            }

        }, "http://203.0.113.10:8090/api/dm/hosEnterprise/list", params);



        return firms;
    }
    /**
     * Loads the drug lines of the prescription for id and appends one HerbsDetail per item (name,
     * quantity, unit) to chineselist. An empty result adds nothing but still notifies the adapter.
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter <List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error",desc);
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                for (PrescriptionInfoItem chineseMedicine : callBackObjs) {
                    HerbsDetail list = new HerbsDetail(chineseMedicine.getDrugName(), chineseMedicine.getUseEtQty(), chineseMedicine.getUseEtUnit());
                    // Set on each pass, so the usage text shown is the one from the last item in
                    // the list.
                    hrebsFuyao.setText(chineseMedicine.getMedUsage());
                    chineselist.add(list);
                }
                // Uses the adapter field, which has to be assigned before this callback runs.
                adapter.notifyDataSetChanged();
            }
        },id,"1");
        return chineselist;
    }
    /**
     * Grid adapter that renders each HerbsDetail as a single text line, reading from whatever list
     * reference it currently holds.
     */
    public class ListAdapter extends RecyclerView.Adapter <ListAdapter.MyHolder> {

        ArrayList <HerbsDetail> chineselist;
        Context context;

        public ListAdapter(Context context, ArrayList <HerbsDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps in a new list reference and redraws everything; later changes to the old list are
         * no longer seen.
         */
        public void update(ArrayList <HerbsDetail> lines) {
            chineselist = lines;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.activity_herbs_detail_list2, parent, false);
            return new MyHolder(v);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            HerbsDetail line = chineselist.get(position);
            // Joins name, full-width colon, quantity and unit with no spaces. For example, name
            // "A", quantity "10" and unit "g" become "A：10g".
            holder.tv_name.setText(line.getGENERIC_NAME()+"："+line.getSINGLE_NUM()+line.getSINGLE_UNIT());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

        @Override
        public int getItemCount() {
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name, tv_number, tv_unit;

            /**
             * Only tv_name is looked up in the row layout, and it is the only view
             * onBindViewHolder writes to.
             */
            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Sends a PUT to the distribute URL built from id and qiye_id with an empty JSON body, and
     * passes CacheMode.NO_CACHE so no cached reply is used.
     */
    private void updateSell() {
        User user = DBService.getUser();

        JSONObject postData = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter <String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);
                // desc is only logged; whatever code or desc the failure has, the user sees the
                // same fixed message.
                toast("处方没有配送地址，无法配发！");
            }

            @Override
            public void doAfterSuccess(String data) {
                toast("已派发！");
                // Reloads the header so the status-driven labels refresh, and then swaps the
                // dispatch button for the already-dispatched one.
                getHres(id);
                herPaifa.setVisibility(View.GONE);
                herYipaifa.setVisibility(View.VISIBLE);
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineDistribute(id,qiye_id), postData, CacheMode.NO_CACHE, "getChineseMedicineDistribute", true);
    }
}
