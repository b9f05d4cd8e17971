/*
 * Shows the details of one prescription. onCreate reads an id from the intent extras and asks
 * PrescriptionsManager for the prescription. The callback then fills the header text views and
 * sets which buttons are visible. A nested RecyclerView adapter shows the activity's chineselist
 * of HerbsDetail entries as a two-column grid, one numbered line per entry. The list-returning
 * helpers hand back that same list unchanged. The back view finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Context;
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
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsDetail;

import java.util.ArrayList;

public class HerbsPayoutDetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_statusVal2)
    TextView hrebsStatusVal2;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    @InjectView(R.id.hrebs_yiyuan)
    TextView hrebsYiyuan;
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    @InjectView(R.id.hre_address)
    TextView hreAddress;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.cy_yipaifa)
    Button cyYipaifa;
    @InjectView(R.id.cy_yiyuan)
    Button cyYiyuan;
    @InjectView(R.id.cy_paifa)
    LinearLayout cyPaifa;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken from the "id" extra and passed to the prescription request.
     */
    private String id;
    private String bigImage;
    private String littleImage;
    private String smallImage;
    private String prescriptionId;
    private ListAdapter adapter;
    private int status;
    private String deliveryType;
    private String extraInfo;
    private String presNo;
    private String kindsNum;
    private String agentType;
    private String hospitalName;
    private String createDate;
    private String agentNum;
    private String prescriptionType;
    private String address;
    private String znid;
    /**
     * Shared by reference with the adapter. The helper methods return this same instance, so any
     * change made to it shows up in the grid after notifyDataSetChanged.
     */
    private ArrayList<HerbsDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private String xhid;
    private String xhtype;
    private String prescNo;
    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.inject, which looks the annotated views up in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_payout_detail);
        ButterKnife.inject(this);

        //得到穿过来的所有信息
        Bundle bundle = getIntent().getExtras();
        // getExtras must not be null here. An intent started without extras fails at this line.
        id = bundle.getString("id");
        prescNo = bundle.getString("prescNo");

        //获取处方信息
        getHres(id);

        getHrebsDetail(id);
        SearchImg1();
        SearchImg2();
        SearchImg3();

        // The adapter keeps a reference to chineselist, not a copy.
        adapter = new ListAdapter(this,chineselist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        //网格布局
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        // This replaces the horizontal LinearLayoutManager set just above, so the list is laid out
        // in a grid of 2 columns.
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.update(chineselist);

        // Both buttons start hidden. The status branches in getHres may make one of them visible
        // again once the prescription arrives.
        cyYipaifa.setVisibility(View.GONE);
        cyYiyuan.setVisibility(View.GONE);
    }

    private void updatelose() {
    }

    private void updateSell() {

    }

    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {

        Context context;
        ArrayList<HerbsDetail> chineselist;

        public ListAdapter(Context context, ArrayList<HerbsDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps in the given list and redraws every row. onCreate passes the same list it already
         * holds, which only forces a refresh.
         */
        public void update(ArrayList<HerbsDetail> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();
        }

        @Override
        public  MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list, parent, false);
            MyHolder myHolder = new MyHolder(view);

            return myHolder;
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Rows are numbered from 1. For position 0, with name X, amount 10 and unit g, the
            // text is "1.  X  10g", because amount and unit are joined with no space.
            final HerbsDetail s = chineselist.get(position);
            int num = position + 1;
            holder.tv_name.setText(num + ".  " + s.getGENERIC_NAME()  + "  "
                    + s.getSINGLE_NUM() + s.getSINGLE_UNIT());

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
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView tv_name;
            TextView cy_numbers;
            TextView tv_number, tv_unit;

            public MyHolder(View itemView) {
                super(itemView);
                // Only tv_name is looked up, so the other holder fields stay null.
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }

    private void lockCabinet() {

    }

    private ArrayList SearchImg3() {

        return chineselist;
    }

    private ArrayList SearchImg2() {

        return chineselist;
    }

    private ArrayList SearchImg1() {

        return chineselist;
    }

    private ArrayList getHrebsDetail(String id) {
        return chineselist;
    }

    private ArrayList getHres(String id) {

        // On success the prescription's fields are copied into the activity and shown in the
        // views. On error the message is logged and shown as a short toast. The id and "1" are
        // passed after the callback.
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {

                hrebsChuangs.setText(prescriptionInfo.getPresNo());
                prescriptionId = String.valueOf(prescriptionInfo.getId());
                presNo = prescriptionInfo.getPresNo();
                kindsNum = prescriptionInfo.getKindsNum();
                agentType = prescriptionInfo.getAgentType();
                prescriptionType = prescriptionInfo.getType();
                hospitalName = prescriptionInfo.getHospitalName();
                createDate = prescriptionInfo.getCreateDate();
                address = prescriptionInfo.getAddress();
                znid = prescriptionInfo.getDeliveryPointId();
                // Integer.valueOf needs a numeric status string. The branches below compare the
                // raw string, not this int.
                status = Integer.valueOf(prescriptionInfo.getStatus());
                deliveryType = prescriptionInfo.getDeliveryType();
                agentNum = prescriptionInfo.getAgentNum();

                // Specific status strings are checked first: "130" and "105" show xiazai, "110"
                // shows only cyYiyuan, and "120" shows only cyYipaifa. Any other number above 100,
                // for example "125", falls to the last branch, which shows cyYipaifa and hides
                // xiazai. A status of 100 or less leaves visibility as onCreate set it.
                if ("130".equals(prescriptionInfo.getStatus())) {
                    xiazai.setVisibility(View.VISIBLE);
                    cyYipaifa.setVisibility(View.GONE);
                } else if("110".equals(prescriptionInfo.getStatus())) {
                    xiazai.setVisibility(View.GONE);
                    cyYipaifa.setVisibility(View.GONE);
                    cyYiyuan.setVisibility(View.VISIBLE);
                } else if ("120".equals(prescriptionInfo.getStatus())) {
                    xiazai.setVisibility(View.GONE);
                    cyYipaifa.setVisibility(View.VISIBLE);
                    cyYiyuan.setVisibility(View.GONE);
                } else if ("105".equals(prescriptionInfo.getStatus())) {
                    xiazai.setVisibility(View.VISIBLE);
                    cyYipaifa.setVisibility(View.GONE);
                } else if(Integer.valueOf(prescriptionInfo.getStatus()) > 100){
                    xiazai.setVisibility(View.GONE);
                    cyYipaifa.setVisibility(View.VISIBLE);
                }

                // An empty agent type hides hrebsDaijian. "1" and "2" each set their own fixed
                // label. Any other value, including null, leaves the view as it is.
                if ("".equals(prescriptionInfo.getAgentType())){
                    hrebsDaijian.setVisibility(View.GONE);
                } else if ("1".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setText("代煎");
                } else if ("2".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setText("代配");
                }

                hrebsYiyuan.setText(prescriptionInfo.getHospitalName());
                hrebsJiliang.setText(prescriptionInfo.getAgentNum());
                hreAddress.setText(prescriptionInfo.getAddress());
            }

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4",desc);
                Toast.makeText(HerbsPayoutDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, id,"1");

        // Returns the shared list unchanged. The request's result only updates fields and views.
        return chineselist;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes this screen. It is reached from the back view's click listener.
        finish();
    }
}
