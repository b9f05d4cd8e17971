/*
 * Shows one prescription's detail screen from the id passed in the Intent. It fetches the
 * prescription header and its drug list, fills the text views and a two-column grid of drug rows,
 * and reveals at most one action button chosen by the server status. Pressing that button sends a
 * new status code for the cached prescription number and hides all buttons on success. The header
 * request must succeed first, because it supplies the prescNo and agentType that the buttons use.
 * The back view returns the incoming status to the caller as the result.
 */
package cn.zalverix.app.activity.indexEnterprise.herbalChoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsDetail;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class HerbalChoiceDetailNewActivity extends BaseActivity {


    @InjectView(R.id.back)
    LinearLayout back;

    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;

    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;

    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;

    @InjectView(R.id.hrebs_yiyuan)
    TextView hrebsYiyuan;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    @InjectView(R.id.xiazai)
    Button xiazai;

    @InjectView(R.id.peiyao)
    Button peiyao;
    @InjectView(R.id.jianyao)
    Button jianyao;
    @InjectView(R.id.paifa)
    Button paifa;

    /**
     * chineselist is the same list object the adapter reads, so getHrebsDetail fills it in place
     * and then only needs notifyDataSetChanged.
     */
    private ListAdapter adapter;
    private ArrayList<HerbsDetail> chineselist = new ArrayList<HerbsDetail>();
    /**
     * agentType and prescNo stay null until getHres succeeds, and the button handlers read them.
     */
    private String agentType;
    private String prescNo;
    private String id;
    /**
     * status comes from the launching Intent, or 0 if absent, and returnUp hands it back
     * unchanged; it is separate from the status parameter of updateType.
     */
    private Integer status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_herbal_choice_detail_new);

        ButterKnife.inject(this);
        status = getIntent().getIntExtra("status", 0);
        // All four action buttons start hidden, and getHres shows at most one of them once the
        // server status is known.
        xiazai.setVisibility(View.GONE);
        peiyao.setVisibility(View.GONE);
        jianyao.setVisibility(View.GONE);
        paifa.setVisibility(View.GONE);

        id = getIntent().getExtras().getString("id");
        adapter = new ListAdapter(HerbalChoiceDetailNewActivity.this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // This second setLayoutManager replaces the horizontal one set above, so the rows lay out
        // in a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.update(chineselist);
        getHres(id);
        getHrebsDetail(id);
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType("60");
            }
        });
        peiyao.setOnClickListener(new View.OnClickListener() {
            // With agentType "1" this sends "80"; any other value sends "100", the same code
            // jianyao sends.
            @Override
            public void onClick(View v) {
                if ("1".equals(agentType)) {
                    updateType("80");
                } else {
                    updateType("100");
                }
            }
        });
        jianyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType("100");
            }
        });
        paifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateType("110");
            }
        });

    }

    /**
     * Sends the given status code for the current prescNo to a URL built by RequestUrls, with an
     * empty JSON body. The loading dialog is dismissed on both error and success. On success every
     * action button is hidden, so the screen offers no further step until it is reopened.
     */
    private void updateType(String status) {
        showDialog("数据加载中。。。");
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbalChoiceDetailNewActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                toast("操作成功！");
                xiazai.setVisibility(View.GONE);
                peiyao.setVisibility(View.GONE);
                jianyao.setVisibility(View.GONE);
                paifa.setVisibility(View.GONE);
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(prescNo, status), jsonObject);
    }


    /**
     * Loads the prescription header for id and caches agentType and prescNo for the action
     * buttons.
     */
    private void getHres(String id) {
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbalChoiceDetailNewActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                agentType = prescriptionInfo.getAgentType();
                prescNo = prescriptionInfo.getPresNo();
                hrebsChuangs.setText(prescriptionInfo.getPresNo());
                // agentType "1" shows 代煎, and any other value, including null, shows 代配.
                if ("1".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setText("代煎");
                } else {
                    hrebsDaijian.setText("代配");
                }
                // Each status maps to one button: 50 shows xiazai, 60 peiyao, 80 jianyao and 100
                // paifa, while any other status leaves all of them hidden. For example, status 60
                // shows peiyao, whose click then sends 80 or 100 depending on agentType.
                if ("50".equals(prescriptionInfo.getStatus())) {
                    xiazai.setVisibility(View.VISIBLE);
                    //配药
                } else if ("60".equals(prescriptionInfo.getStatus())) {
                    peiyao.setVisibility(View.VISIBLE);
                    //煎药
                } else if ("80".equals(prescriptionInfo.getStatus())) {
                    jianyao.setVisibility(View.VISIBLE);
                    //排发
                } else if ("100".equals(prescriptionInfo.getStatus())) {
                    paifa.setVisibility(View.VISIBLE);
                }

                hrebsYiyuan.setText(prescriptionInfo.getHospitalName());
                hrebsJiliang.setText(prescriptionInfo.getAgentNum());
            }
        }, id, "1");
    }

    /**
     * Finishes with RESULT_OK and puts the status received at start into the result, not any code
     * sent by updateType.
     */
    private void returnUp() {
        Intent intent = new Intent();
        intent.putExtra("status", status);
        //把返回数据存入Intent
        setResult(RESULT_OK, intent);
        //关闭Activity
        finish();
    }

    /**
     * Requests the drug list for id and appends one HerbsDetail per item to chineselist. The
     * returned reference is the shared list itself, so it holds whatever the callback has appended
     * so far.
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbalChoiceDetailNewActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {


                // Items are appended without clearing first, so a second successful call would
                // list each drug twice. An empty response adds nothing and leaves the grid empty.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    HerbsDetail list = new HerbsDetail(prescriptionInfoItem.getDrugName(), prescriptionInfoItem.getUseEtQty(), prescriptionInfoItem.getUseEtUnit());
                    chineselist.add(list);
                }
                adapter.notifyDataSetChanged();
            }
        }, id, "1");

        return chineselist;
    }

    /**
     * Renders HerbsDetail rows into activity_herbs_detail_list items and keeps its own reference
     * to the list, which update can replace.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<HerbsDetail> chineselist;

        public ListAdapter(Context context, ArrayList<HerbsDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        public void update(ArrayList<HerbsDetail> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();
        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {

            HerbsDetail s = chineselist.get(position);
            // Each row shows a 1-based number and the name, then the amount and unit joined with
            // no space. For example, position 0 with name X, amount 10 and unit g gives "1.  X
            // 10g".
            holder.tv_name.setText((position + 1) + ".  " + s.getGENERIC_NAME() + "  " + s.getSINGLE_NUM() + s.getSINGLE_UNIT());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
            // The count follows the current list, so rows appended by getHrebsDetail appear after
            // notifyDataSetChanged.
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * The view injector attaches the back click listener that calls this method, which ends the
     * screen through returnUp.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        returnUp();
    }
}
