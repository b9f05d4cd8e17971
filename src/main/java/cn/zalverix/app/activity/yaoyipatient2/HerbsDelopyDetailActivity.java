/*
 * Shows one prescription's details and lets the user change its status. onCreate reads the id and
 * prescNo extras and starts two PrescriptionsManager requests, one for the prescription header and
 * one for its drug list. It also sets up a RecyclerView over chineselist, the list the drug
 * request later fills. The header response sets the labels, keeps the agent type in tv4 and picks
 * which of four status buttons is visible. Tapping yuanshi or wufapeiyao opens a confirm dialog;
 * confirming sends a status change through WebPutManager, and on success the buttons switch to
 * match the new status without a reload.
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

public class HerbsDelopyDetailActivity extends BaseActivity {

    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_statusVal2)
    TextView hrebsStatusVal2;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    @InjectView(R.id.hrebs_yiyuan)
    TextView hrebsYiyuan;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.yitiaopei)
    Button yitiaopei;
    @InjectView(R.id.wufapeiyao)
    Button wufapeiyao;
    @InjectView(R.id.jiawufa)
    Button jiawufa;
    @InjectView(R.id.cy_diantiaopei)
    LinearLayout cyDiantiaopei;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared by reference with the adapter: the drug callback appends to this same list and then
     * notifies the adapter, so replacing it without calling adapter.update would leave the adapter
     * showing the old list.
     */
    private ArrayList<HerbsDetail> chineselist = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * id selects the prescription for both fetch requests, while prescNo is what the three status
     * updates send.
     */
    private String id, prescNo;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;//代煎类型
    private int tv9;
    private String tv10;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;

    private ArrayList<String> idArr = new ArrayList<>();
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    private int pageNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_delopy_detail);
        ButterKnife.inject(this);

        // The launching Intent must carry extras: getExtras() returns null otherwise and the next
        // line throws NullPointerException. A missing key only leaves that field null.
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        prescNo = bundle.getString("prescNo");
        tv1 = id;
        getHres(id);
        getHrebsDetail(id);
        // The adapter is handed chineselist itself, not a copy, so rows the drug callback appends
        // show up once notifyDataSetChanged runs.
        adapter = new ListAdapter(this, chineselist);
        //控制recyclerview为横向
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        //控制recyclerview为两列纵向
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Passing the same list reference back only triggers a full refresh; the adapter's
        // contents stay the same.
        adapter.update(chineselist);

        // yitiaopei and jiawufa start hidden; the header callback and the update callbacks change
        // visibility later according to status.
        yitiaopei.setVisibility(View.GONE);
        jiawufa.setVisibility(View.GONE);
        //调配
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(HerbsDelopyDetailActivity.this);
                View view1 = View.inflate(HerbsDelopyDetailActivity.this, R.layout.activity__or_continuation4, null);
                builder.setView(view1);
                Button btn1 = (Button) view1.findViewById(R.id.queren);
                Button btn2 = (Button) view1.findViewById(R.id.return2);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // tv4 holds the agent type from the header response. Type "2" sends status
                        // "100" through updatePei1. Any other value, including null while the
                        // response has not arrived, sends status "80" through updatePei.
                        if ("2".equals(tv4)) {
                            updatePei1();
                            alertDialog.dismiss();
                        } else {
                            updatePei();
                            alertDialog.dismiss();
                        }
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });
        //无法配药
        wufapeiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(HerbsDelopyDetailActivity.this);
                View view1 = View.inflate(HerbsDelopyDetailActivity.this, R.layout.activity__or_continuation22, null);
                builder.setView(view1);
                Button btn1 = (Button) view1.findViewById(R.id.queren);
                Button btn2 = (Button) view1.findViewById(R.id.return2);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed straight away without waiting for the response;
                        // the request's own callback switches the buttons or shows the error.
                        updatewufaPei1();
                        alertDialog.dismiss();
                    }
                });
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

    }

    //------------------------------------获取处方信息-------------------------------------------------------
    private ArrayList getHres(String id) {
        // Requests the prescription header for id. On error the description is logged and shown as
        // a toast, and labels and buttons stay as they were.
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                // The agent type is kept for the dispensing dialog and the address goes into tv10;
                // the labels below are filled straight from the response.
                tv4 = prescriptionInfo.getAgentType();
                tv10 = prescriptionInfo.getAddress();

                hrebsChuangs.setText(prescriptionInfo.getPresNo());

                // Agent type "" hides the label and "1" or "2" sets its text. Any other value,
                // null included, leaves the label's text and visibility as the layout had them.
                if ("".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setVisibility(View.GONE);
                } else if ("1".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setText("代煎");
                } else if ("2".equals(prescriptionInfo.getAgentType())) {
                    hrebsDaijian.setText("代配");
                }
                hrebsYiyuan.setText(prescriptionInfo.getHospitalName());
                hrebsJiliang.setText(prescriptionInfo.getAgentNum());
                //控制button
                if ("80".equals(prescriptionInfo.getStatus())) {
                    yuanshi.setVisibility(View.GONE);
                    yitiaopei.setVisibility(View.VISIBLE);
                    wufapeiyao.setVisibility(View.GONE);
                    jiawufa.setVisibility(View.GONE);
                }
                else if ("100".equals(prescriptionInfo.getStatus())) {
                    yuanshi.setVisibility(View.GONE);
                    yitiaopei.setVisibility(View.VISIBLE);
                    wufapeiyao.setVisibility(View.GONE);
                    jiawufa.setVisibility(View.GONE);
                }
                //状态70以后
                else if ((Integer.valueOf(prescriptionInfo.getStatus())) >= 70) {
                    yuanshi.setVisibility(View.GONE);
                    yitiaopei.setVisibility(View.VISIBLE);
                    wufapeiyao.setVisibility(View.GONE);
                    jiawufa.setVisibility(View.GONE);
                }

                // This check runs after the chain above and overrides it. For "160" the >= 70
                // branch first shows yitiaopei, then this block hides it and shows only jiawufa.
                if ("160".equals(prescriptionInfo.getStatus())) {
                    yuanshi.setVisibility(View.GONE);
                    yitiaopei.setVisibility(View.GONE);
                    wufapeiyao.setVisibility(View.GONE);
                    jiawufa.setVisibility(View.VISIBLE);
                }

            }
        }, id, "1");
        return chineselist;
    }


    //------------------------------------获取处方药品内容-------------------------------------------------------
    private ArrayList getHrebsDetail(String id) {
        // Fetches the drug lines for id and appends one HerbsDetail per item, holding name,
        // quantity and unit, to chineselist. Earlier entries are kept, so a second call would list
        // every drug twice.
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                HerbsDetail list;
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    list = new HerbsDetail(prescriptionInfoItem.getDrugName(), prescriptionInfoItem.getUseEtQty(), prescriptionInfoItem.getUseEtUnit());
                    chineselist.add(list);
                }
                // A single full refresh after the loop redraws all rows, instead of one
                // notification per appended item.
                adapter.notifyDataSetChanged();
            }

        }, id, "1");

        return chineselist;
    }


    /**
     * The back control is wired to this by the injector; it takes no view argument because it
     * handles only one id.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    //------------------------------------修改处方状态(调配)-------------------------------------------------------
    private void updatePei() {
        // updatePei and updatePei1 differ only in the status they send, "80" here and "100" there.
        // Both pass an empty JSONObject to the URL that RequestUrls builds from prescNo and that
        // status.
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success the buttons take the same state the header callback shows for status
                // "80", so the screen matches the new status without a refetch.
                yuanshi.setVisibility(View.GONE);
                yitiaopei.setVisibility(View.VISIBLE);
                wufapeiyao.setVisibility(View.GONE);
                jiawufa.setVisibility(View.GONE);
                toast("已调配！");
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(prescNo, "80"), jsonObject);
    }

    private void updatePei1() {
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Same visibility as getHres gives status "100", which is also its state for "80".
                yuanshi.setVisibility(View.GONE);
                yitiaopei.setVisibility(View.VISIBLE);
                wufapeiyao.setVisibility(View.GONE);
                jiawufa.setVisibility(View.GONE);
                toast("已调配！");
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(prescNo, "100"), jsonObject);
    }

    //------------------------------------无法配药-------------------------------------------------------
    private void updatewufaPei1() {
        // Sends the not-dosage request to a fixed host with prescNo appended to the path, passing
        // an empty JSONObject.
        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success the screen takes the button state getHres shows for status "160":
                // only jiawufa visible.
                yuanshi.setVisibility(View.GONE);
                yitiaopei.setVisibility(View.GONE);
                wufapeiyao.setVisibility(View.GONE);
                jiawufa.setVisibility(View.VISIBLE);
                toast("无法配药成功！");
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/notDosage/" + prescNo, jsonObject);
    }

    /**
     * Adapter that renders each HerbsDetail as one numbered line of text. It keeps a reference to
     * the list it is given rather than copying it.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {

        Context context;
        ArrayList<HerbsDetail> chineselist;

        public ListAdapter(Context context, ArrayList<HerbsDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps in another list reference and redraws everything; a caller that only changes the
         * current list in place needs just notifyDataSetChanged.
         */
        public void update(ArrayList<HerbsDetail> chineselist) {
            this.chineselist = chineselist;
            this.notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            // RecyclerView attaches the returned row itself, so the inflater gets parent only for
            // layout params and must not attach the row to it.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.activity_herbs_detail_list, parent, false);
            MyHolder myHolder = new MyHolder(view);

            return myHolder;
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            final HerbsDetail s = chineselist.get(position);
            // Rows are numbered from 1. For example, position 0 with name N, quantity 3 and unit g
            // shows "1.  N  3g": two spaces after the period and after the name, none between
            // quantity and unit.
            int num = position + 1;
            holder.tv_name.setText(num + ".  " + s.getGENERIC_NAME() + "  " + s.getSINGLE_NUM() + s.getSINGLE_UNIT());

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
            // Counts whatever list the adapter holds right now, so rows appended to the shared
            // list are counted once notifyDataSetChanged runs.
            return chineselist.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            TextView tv_name, tv_unit, tv_number, cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                // Only tv_name is looked up; onBindViewHolder builds the whole row text into it.
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
