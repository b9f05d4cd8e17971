/*
 * Shows one prescription's header data and drug list, and lets the user move it through two status
 * steps. onCreate reads the id and prescNo extras, starts two requests (one for the header fields
 * and status, one for the drug lines) and hooks the list up to ListAdapter, which renders the
 * shared chineselist as numbered rows. The loaded status decides which action buttons are visible.
 * yuanshi leads through a confirm dialog to a change to status "90", and xiazai leads to "100". On
 * success, each update callback swaps the buttons the same way the initial status check would.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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

public class HerbsMedicineDetailActivity extends BaseActivity {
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
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.jianyaozhong)
            Button jianyaozhong;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.zjywc)
            Button zjywc;
    @InjectView(R.id.jywc)
    Button jywc;
    @InjectView(R.id.dianji_all)
    LinearLayout dianjiAll;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String tv1;
    private String tv2;
    private String tv10;
    private int tv9;
    private String id;
    /**
     * This one list is shared with the adapter: getHrebsDetail appends to it and the adapter reads
     * the same object, so a notify is enough to show new rows.
     */
    private ArrayList<HerbsDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private int pageNo = 0;
    /**
     * Prescription number from the extras. It is shown in hrebsChuangs and used to build both
     * status-update URLs.
     */
    private String prescNo;

    private ListAdapter adapter; // 适配器
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_medicine_detail);
        ButterKnife.inject(this);
        // Expects an intent carrying extras with "id" and "prescNo". With no extras at all,
        // getExtras returns null and the next line throws; a single missing key just yields null.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        prescNo = bundle.getString("prescNo");
        // Both calls only start requests. Their results arrive later in the callbacks below, which
        // fill the header views and chineselist.
        getHres(id);
        getHrebsDetail(id);
        hrebsChuangs.setText(prescNo);
        adapter = new ListAdapter(this,chineselist); // 创建适配器，并将data传递给适配器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // This two-column grid manager replaces the horizontal linear one set above, so the rows
        // appear two per line.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));//用于设置网格
        adapter.update(chineselist);
        // All five action buttons start hidden. getHres's success callback then reveals the ones
        // that fit the status, so no action button shows before the status is known.
        zjywc.setVisibility(View.GONE);
        jywc.setVisibility(View.GONE);
        jianyaozhong.setVisibility(View.GONE);
        xiazai.setVisibility(View.GONE);
        yuanshi.setVisibility(View.GONE);

        // Asks for confirmation in a custom dialog. Only the confirm button sends the change to
        // status "90" through updateJianY, and either button closes the dialog.
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.Builder(HerbsMedicineDetailActivity.this);
                final View view= View.inflate(HerbsMedicineDetailActivity.this,R.layout.activity__or_continuation7,null);
                builder.setView(view);
                Button btn_queding = (Button) view.findViewById(R.id.queren);
                Button btn_cancel = (Button) view.findViewById(R.id.return2);
                final AlertDialog alertDialog =builder.create();
                alertDialog.show();
                btn_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateJianY();
                        alertDialog.dismiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });

            }
        });

        // Uses the same confirm-dialog pattern with its own layout, leading to updateWanC and
        // status "100".
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder =new AlertDialog.Builder(HerbsMedicineDetailActivity.this);
                final View view= View.inflate(HerbsMedicineDetailActivity.this,R.layout.activity__or_continuation8,null);
                builder.setView(view);
                Button btn_queding = (Button) view.findViewById(R.id.queren);
                Button btn_cancel = (Button) view.findViewById(R.id.return2);
                final AlertDialog alertDialog =builder.create();
                alertDialog.show();
                btn_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updateWanC();
                        alertDialog.dismiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
    }
    /**
     * Requests the prescription info for this id, with "1" as the second argument, and sets the
     * header views from it. The returned list is the field itself, not a result of this request.
     */
    private ArrayList getHres(String id){

        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int errorCode,String errorMsg) {
                Log.v("okgo_m_4", errorMsg);
                Toast.makeText(HerbsMedicineDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                // An empty department leaves whatever text hrebsDaijian already had.
                if (!"".equals(prescriptionInfo.getVisitdept())){
                    hrebsDaijian.setText(prescriptionInfo.getVisitdept());
                }
                hrebsYiyuan.setText(prescriptionInfo.getHospitalName());
                hrebsJiliang.setText(prescriptionInfo.getAgentNum());

                // The status picks the button set, tested in this order. "90" shows jianyaozhong
                // and xiazai. "100" or any larger number, for example "120", shows jywc. Any other
                // number, for example "50", shows yuanshi so the first step can start.
                // Integer.valueOf throws NumberFormatException for a status that is not a decimal
                // integer.
                if ("90".equals(prescriptionInfo.getStatus())){
                    yuanshi.setVisibility(View.GONE);
                    jianyaozhong.setVisibility(View.VISIBLE);
                    xiazai.setVisibility(View.VISIBLE);
                    zjywc.setVisibility(View.GONE);
                }else if("100".equals(prescriptionInfo.getStatus())){
                    yuanshi.setVisibility(View.GONE);
                    xiazai.setVisibility(View.GONE);
                    jywc.setVisibility(View.VISIBLE);
                }else if(Integer.valueOf(prescriptionInfo.getStatus()) >= 100){
                    yuanshi.setVisibility(View.GONE);
                    xiazai.setVisibility(View.GONE);
                    jywc.setVisibility(View.VISIBLE);
                }else {
                    yuanshi.setVisibility(View.VISIBLE);
                }
            }}, id,"1");
        return chineselist;
    }
  /**
   * Fetches the drug lines for this id and appends one HerbsDetail per item, holding name,
   * quantity and unit. Nothing clears the list first, so a second successful call would add the
   * same lines again.
   */
  private ArrayList getHrebsDetail(String id){

      PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
          @Override
          public void doAfterError(int errorCode,String errorMsg) {
              Log.v("okgo_m_4", errorMsg);
              Toast.makeText(HerbsMedicineDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
          }
          @Override
          public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
              for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                  HerbsDetail list =new HerbsDetail(prescriptionInfoItem.getDrugName(),prescriptionInfoItem.getUseEtQty(),prescriptionInfoItem.getUseEtUnit());
                  chineselist.add(list);
              }
              // The adapter holds this same list object, so this refresh is what makes the
              // appended rows appear.
              adapter.notifyDataSetChanged();
          }
          }, id,"1");
      return chineselist;
    }

    /**
     * Runs for clicks on the back view, through the listener set in the injector.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }


    /*开始煎药*/
    private void updateJianY(){
        // Sends an empty JSON body through WebPutManager to the status URL built from prescNo and
        // "90". On success it shows the same buttons as a loaded "90" status; on error it only
        // logs and toasts the message.
        JSONObject jsonbody = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int errorCode,String errorMsg) {
                Log.v("okgo_m_4", errorMsg);
                Toast.makeText(HerbsMedicineDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void doAfterSuccess(String callBackObjs) {
                yuanshi.setVisibility(View.GONE);
                jianyaozhong.setVisibility(View.VISIBLE);
                xiazai.setVisibility(View.VISIBLE);
                toast("已完成！");
                cancelDialog();
            }
        },RequestUrls.getChineseMedicineStatus(prescNo,"90"), jsonbody);
    }
    /*已完成*/
    private void updateWanC(){
        // Same request pattern with status "100". Success hides yuanshi and xiazai and shows jywc,
        // matching a loaded "100" status.
        JSONObject jsonbody = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int errorCode,String errorMsg) {
                Log.v("okgo_m_4", errorMsg);
                Toast.makeText(HerbsMedicineDetailActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void doAfterSuccess(String callBackObjs) {
                yuanshi.setVisibility(View.GONE);
                xiazai.setVisibility(View.GONE);
                jywc.setVisibility(View.VISIBLE);
                toast("已完成！");
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(prescNo,"100"), jsonbody);
    }
    /**
     * Renders HerbsDetail rows from the list it is given, held by reference, into the
     * activity_herbs_detail_list item layout.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder>{

        Context context;
        ArrayList<HerbsDetail> chineselist;
        public ListAdapter(Context context,ArrayList<HerbsDetail> chineselist){
            this.context=context;
            this.chineselist=chineselist;
        }
        //刷新数据
        public void update(ArrayList<HerbsDetail> data){
            // Swaps in the given list object rather than copying it. onCreate passes the
            // activity's own list, so later appends to that list stay visible here.
            chineselist=data;
            notifyDataSetChanged();
        }
        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View Itemview= LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list,parent,false);
            return new MyHolder(Itemview);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // Numbering is 1-based. Position 0 with name A, quantity 10 and unit g gives "1.  A
            // 10g": two spaces after the dot, two between name and amount, and no space before the
            // unit.
            HerbsDetail s=chineselist.get(position);
            int num = position+1;
            holder.tv_name.setText(num+".  "+s.getGENERIC_NAME()+"  "+s.getSINGLE_NUM()+s.getSINGLE_UNIT());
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
            // Reads the size on each call, so appends followed by a notify change the count
            // without needing a new adapter.
            return chineselist.size();
        }



        class MyHolder extends RecyclerView.ViewHolder{
            TextView tv_name;
            TextView tv_number;
            TextView tv_unit;
            TextView cy_numbers;
            public MyHolder(View itemView) {
                super(itemView);
                // Only tv_name is looked up, and the whole row text is built into it.
                tv_name=(TextView)itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
