/*
 * Shows one herbal prescription, its list of drugs and buttons that change its status. onCreate
 * reads the id extra and starts two requests through PrescriptionsManager. One request fills the
 * header text and uses the status to choose which action buttons show. The other appends drug rows
 * to chineselist, which ListAdapter shares and draws in a two-column grid. The xiazai and yuanshi
 * buttons each open a confirm dialog whose confirm button sends a status change for the
 * prescription number kept in tv2, via updateType or updateFild, and their success callbacks
 * switch the buttons to match.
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

public class HerbsDownloadDetailActivity extends BaseActivity {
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
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.hrebs_jiliang)
    TextView hrebsJiliang;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.cy_xiazai)
    LinearLayout cyXiazai;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.cy_wancheng)
    Button cyWancheng;
    @InjectView(R.id.cy_fangqi)
    Button cyFangqi;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;
    /**
     * Prescription id taken from the launching intent's extras; both requests started in onCreate
     * are keyed by it.
     */
    private String id;
    private String tv1;
    /**
     * Prescription number from the info response. updateType and updateFild put it into the status
     * URL, so they rely on getHres having succeeded first.
     */
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    /**
     * Status parsed to an int and used only for the >= 100 range check in getHres. tv8 keeps the
     * same status as a string for the exact matches.
     */
    private int tv9;
    private String tv8;
    private String tv7;
    /**
     * Drug rows shown in the list. ListAdapter holds this same list object, so rows added by
     * getHrebsDetail appear after notifyDataSetChanged without being handed over again.
     */
    private ArrayList<HerbsDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private int pageNo = 0;
    private ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_download_detail);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // inject sets every annotated field, recyclerView included, and wires back to
        // onViewClicked, so it must come before any use of those fields below.
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        // getExtras is read without a null check, so the activity has to be started with extras
        // holding an id string.
        id = extras.getString("id");

        // Both requests start before adapter exists. The drug callback calls
        // adapter.notifyDataSetChanged, so adapter must be assigned by the time that callback
        // runs.
        getHres(id);
        getHrebsDetail(id);


        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        // This grid manager replaces the horizontal one set above, so rows appear two per line.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter.update(chineselist);
        // All four action buttons start hidden, and only getHres's status check can show xiazai or
        // yuanshi. Nothing can therefore trigger a status change before tv2 is known.
        cyWancheng.setVisibility(View.GONE);
        cyFangqi.setVisibility(View.GONE);
        xiazai.setVisibility(View.GONE);
        yuanshi.setVisibility(View.GONE);
        // xiazai asks for confirmation first. queren calls updateType and closes the dialog at
        // once, so the outcome is reported by updateType's callbacks rather than the dialog.
        // return2 only closes it.
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HerbsDownloadDetailActivity.this);
                final View positiveActionView = View.inflate(HerbsDownloadDetailActivity.this, R.layout.activity__or_continuation2, null);
                builder.setView(positiveActionView);
                final Button btn1 = (Button) positiveActionView.findViewById(R.id.queren);
                Button btn2 = (Button) positiveActionView.findViewById(R.id.return2);
                final android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateType();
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
        // Same confirm flow as xiazai but with a different dialog layout, and its confirm button
        // calls updateFild instead.
        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(HerbsDownloadDetailActivity.this);
                final View positiveActionView = View.inflate(HerbsDownloadDetailActivity.this, R.layout.activity__or_continuation3, null);
                builder.setView(positiveActionView);
                final Button btn1 = (Button) positiveActionView.findViewById(R.id.queren);
                Button btn2 = (Button) positiveActionView.findViewById(R.id.return2);
                final android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateFild();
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
     * Requests the prescription info for id and returns chineselist straight away. The caller
     * ignores that value; the header and buttons are set only inside the success callback.
     */
    private ArrayList getHres(String id) {

        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDownloadDetailActivity.this, desc, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                tv1 = String.valueOf(prescriptionInfo.getId());
                tv2 = prescriptionInfo.getPresNo();
                tv3 = prescriptionInfo.getKindsNum();
                tv8 = prescriptionInfo.getStatus();
                tv5 = prescriptionInfo.getHospitalName();
                tv6 = prescriptionInfo.getTotalPrice().toString();
                // The status is parsed before any view is set, so a non-numeric status throws
                // NumberFormatException here and the header stays empty.
                tv9 = Integer.valueOf(prescriptionInfo.getStatus());
                tv7 = prescriptionInfo.getAgentNum();
                hrebsChuangs.setText(tv2);
                // An empty agent type hides hrebsDaijian. Any value other than empty, "1" or "2"
                // leaves that view's text as the layout had it.
                if("".equals(prescriptionInfo.getAgentType())){
                    hrebsDaijian.setVisibility(View.GONE);
                }else if("1".equals(prescriptionInfo.getAgentType())){
                    hrebsDaijian.setText("代煎");
                }else if("2".equals(prescriptionInfo.getAgentType())){
                    hrebsDaijian.setText("代配");
                }
                hrebsYiyuan.setText(tv5);
                hrebsJiliang.setText(tv7);
                // Exact status strings are tested before the numeric range, and the first match
                // wins. Status 60 shows cyWancheng and leaves cyFangqi untouched. Status 120
                // matches no string and reaches tv9 >= 100, so only cyWancheng shows. Status 50 is
                // the only case that shows xiazai and yuanshi. cyXiazai and cyDianji are never
                // changed here.
                if ("30".equals(tv8)) {
                    xiazai.setVisibility(View.GONE);
                    yuanshi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.GONE);
                    cyFangqi.setVisibility(View.VISIBLE);
                } else if ("60".equals(tv8)) {
                    xiazai.setVisibility(View.GONE);
                    yuanshi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.VISIBLE);
                } else if ("40".equals(tv8)) {
                    xiazai.setVisibility(View.GONE);
                    yuanshi.setVisibility(View.GONE);
                    cyFangqi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.GONE);
                } else if (tv9 >= 100) {
                    xiazai.setVisibility(View.GONE);
                    yuanshi.setVisibility(View.GONE);
                    cyFangqi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.VISIBLE);
                } else if ("50".equals(tv8)) {
                    xiazai.setVisibility(View.VISIBLE);
                    yuanshi.setVisibility(View.VISIBLE);
                    cyFangqi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.GONE);
                } else {
                    xiazai.setVisibility(View.GONE);
                    yuanshi.setVisibility(View.GONE);
                    cyFangqi.setVisibility(View.GONE);
                    cyWancheng.setVisibility(View.GONE);
                }


            }
        }, id, "1");
        return chineselist;
    }


    /**
     * Fetches the drug items for id and appends one HerbsDetail per item to chineselist, built
     * from its name, quantity and unit. Rows are appended without clearing the list first, and the
     * returned list is ignored by the caller.
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDownloadDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                for (PrescriptionInfoItem s : callBackObjs) {
                    HerbsDetail list = new HerbsDetail(s.getDrugName(), s.getUseEtQty(), s.getUseEtUnit());
                    chineselist.add(list);
                }
                // The list object is shared with the adapter, but the adapter only redraws when
                // told, so this call is what makes the new rows appear.
                adapter.notifyDataSetChanged();
            }
        }, id, "1");
        return chineselist;
    }


    /**
     * Draws each HerbsDetail as one numbered text row, reading from whichever list it was last
     * given.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<HerbsDetail> chineselist;

        public ListAdapter(Context context, ArrayList<HerbsDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps the list reference and redraws. onCreate passes the same list the adapter already
         * holds, so there it only triggers a redraw.
         */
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
        public void onBindViewHolder(MyHolder holder, final int position) {
            HerbsDetail s = chineselist.get(position);

            // Numbering is one-based. For example, position 0 with name N, single num 10 and unit
            // g shows "1.  N  10g", with the quantity and unit joined without a space.
            holder.tv_name.setText((position+1) + ".  " + s.getGENERIC_NAME() + "  " + s.getSINGLE_NUM() + s.getSINGLE_UNIT());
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
            /**
             * Only tv_name is looked up in the row layout; the other three fields stay null.
             */
            TextView tv_name,tv_number,tv_unit,cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            }
        }

    }

    /**
     * Closes the screen; the injector's click listener on back calls this.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }
    /**
     * Sends an empty JSON object to the status URL built from tv2 and "60" through WebPutManager.
     * On success the buttons are switched locally, without fetching the info again.
     */
    private void updateType() {
        JSONObject jsonObject =new JSONObject();


        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDownloadDetailActivity.this, desc, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                // On success the screen switches to the "60"-style layout: only cyWancheng is shown.
                xiazai.setVisibility(View.GONE);
                yuanshi.setVisibility(View.GONE);
                cyWancheng.setVisibility(View.VISIBLE);
                cyFangqi.setVisibility(View.GONE);
                toast("下载成功！");
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(tv2,"60"), jsonObject);

    }

    /**
     * Same request as updateType but with "30". On success it shows only cyFangqi, matching the
     * button state getHres sets for status 30.
     */
    private void updateFild() {
        JSONObject jsonObject =new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsDownloadDetailActivity.this, desc, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                xiazai.setVisibility(View.GONE);
                yuanshi.setVisibility(View.GONE);
                cyWancheng.setVisibility(View.GONE);
                cyFangqi.setVisibility(View.VISIBLE);
                toast("放弃下载成功！");
                cancelDialog();
            }
        }, RequestUrls.getChineseMedicineStatus(tv2,"30"), jsonObject);

    }
}
