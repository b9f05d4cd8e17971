/*
 * Shows one herbal prescription and lets staff accept it into stock, reject it, or put it on a
 * shelf. onCreate reads the prescription's identifiers and state from the intent extras, starts
 * two requests through init, and sets the title and button visibility from ztCode. The
 * patient-info response fills the header and the tv1 to tv7 fields, which the shelving button
 * later reads. The drug response appends herbs to chineselist, which the adapter shows in place.
 * The accept and reject buttons send a status code for pres_no, and the shelving button asks for
 * confirmation before calling the cabinet service.
 */
package cn.zalverix.app.activity.doctor;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.cabinet.CabinetManager;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal_detail;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 中药处方
 */
public class Acceptance_herbal_Activity extends BaseActivity {

    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.qiye)
    TextView qiye;
    @InjectView(R.id.huanzhe)
    TextView huanzhe;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.jushou)
    Button jushou;
    @InjectView(R.id.ruku)
    Button ruku;
    @InjectView(R.id.biaoti)
    TextView biaoti;
    @InjectView(R.id.yiruku)
    Button yiruku;
    @InjectView(R.id.shangjia)
    Button shangjia;
    private String status;
    private Boolean disableAllButs;
    /**
     * State code from the caller; it decides the title and which buttons onCreate hides.
     */
    private String ztCode;
    /**
     * Prescription id passed to both the patient-info request and the drug-list request.
     */
    private String id;
    private ListAdapter adapter;
    /**
     * Shared by reference with the adapter, so items appended by getHrebsDetail appear after
     * notifyDataSetChanged.
     */
    private ArrayList<Herbal_detail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    private int pageNo = 0;
    /**
     * Comes from the extras and defaults to false; it picks the title for code 120 and decides
     * whether the shelving button appears once patient info arrives.
     */
    private Boolean isShangjia;
    /**
     * Prescription number from the extras; update builds its status URL from it.
     */
    private String pres_no;
    /**
     * tv1 to tv7 are filled only by the patient-info response, holding in order the record id,
     * prescription number, patient name, address, supplier, total price and id card.
     */
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;

    /**
     * Signed-in user read from the local database and passed on to the shelving request.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_herbal);
        ButterKnife.inject(this);
        user = DBService.getUser();
        Bundle extras = getIntent().getExtras();
        pres_no = extras.getString("pres_no");
        status = extras.getString("status");
        ztCode = extras.getString("ztCode");
        id = extras.getString("id");
        isShangjia = extras.getBoolean("isShangjia", false);
        // Stays hidden until the patient-info response arrives, so the shelving click only runs
        // after tv1 to tv7 are set.
        shangjia.setVisibility(View.GONE);

        // Both requests start before the adapter exists. The drug callback calls
        // adapter.notifyDataSetChanged, so it relies on the response arriving after onCreate has
        // assigned adapter below.
        init();

        adapter = new ListAdapter(Acceptance_herbal_Activity.this, chineselist);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this);
        localLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(localLinearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Replaces the horizontal linear manager set above, so items are laid out in a
        // three-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.update(chineselist);

        // Codes not listed here leave accept and reject visible. For 105 and 120 the yiruku button
        // stays visible.
        if ("105".equals(ztCode)) {
            biaoti.setText("已拒收（草药）");
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);
        } else if ("120".equals(ztCode)) {
            biaoti.setText(isShangjia ? "待上架（草药）" : "已验收（草药）");
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);
        } else if (",122,130,140,123,".contains("," + ztCode + ",")) {
            biaoti.setText("已上架（草药）");
            ruku.setVisibility(View.GONE);
            jushou.setVisibility(View.GONE);
            yiruku.setVisibility(View.GONE);
        }


        ruku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update("120");
            }
        });
        jushou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update("105");
            }
        });

        shangjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These values come from the patient-info response. The prescription number tv2 is
                // passed both as code and as pres_no, and this local pres_no hides the field of
                // the same name.
                String prescriptions_id = tv1;
                String code = tv2;

                String addr = tv4;
                String pat_id_card = tv7;
                String op_type = "2";
                String pres_no = tv2;
                // 只有 上架的处方笺 会调用
                showShangJia(prescriptions_id, code, op_type, addr, pat_id_card, pres_no);
            }
        });
    }

    private void init() {
        getHres(id);
        getHrebsDetail(id);
    }

    /**
     * Nothing is sent unless the user confirms; cancelling only closes the dialog.
     */
    private void showShangJia(final String prescriptions_id, final String code, final String op_type, final String addr, final String pat_id_card, final String pres_no) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认上架吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showDialog();
                // addr is passed in two argument positions. On success the shelving button is
                // hidden, so it can't be pressed again on this screen. On error only the progress
                // dialog closes, and the button stays available for another try.
                CabinetManager.getInstance().doShangJia(Acceptance_herbal_Activity.this, pres_no,
                        prescriptions_id, code, op_type, addr, pat_id_card, addr, user,
                        new HttpRespCallBackAdapter<String>() {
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
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        builder.show();
    }

    /**
     * Sends statusCode for pres_no with an empty JSON body. "120" is the accept-into-stock action
     * and "105" is the rejection, and only the message texts and the yiruku label depend on which
     * one is sent.
     */
    private void update(final String statusCode) {

        DBService.getUser();
        JSONObject jsonObject = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (statusCode.equals("105")) {
                    Toast.makeText(Acceptance_herbal_Activity.this, "拒收操作失败，请重试！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(Acceptance_herbal_Activity.this, "入库操作失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success both action buttons are hidden and yiruku is shown. It is relabelled
                // for a rejection and keeps its laid-out label for acceptance.
                if (statusCode.equals("105")) {
                    Toast.makeText(Acceptance_herbal_Activity.this, "拒收成功！", Toast.LENGTH_SHORT).show();
                    ruku.setVisibility(View.GONE);
                    jushou.setVisibility(View.GONE);
                    yiruku.setText("已拒收");
                    yiruku.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(Acceptance_herbal_Activity.this, "入库成功！", Toast.LENGTH_SHORT).show();
                    ruku.setVisibility(View.GONE);
                    jushou.setVisibility(View.GONE);
                    yiruku.setVisibility(View.VISIBLE);
                }
            }
        }, RequestUrls.getChineseMedicineStatus(pres_no, statusCode), jsonObject);
    }

    /**
     * Requests the patient info for id with "1" as the second argument. It returns chineselist
     * itself at once, before the response arrives.
     */
    private ArrayList getHres(String id) {
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Acceptance_herbal_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                tv1 = String.valueOf(prescriptionInfo.getId());
                tv2 = prescriptionInfo.getPresNo();
                tv3 = prescriptionInfo.getPatName();
                tv4 = prescriptionInfo.getAddress();
                tv5 = prescriptionInfo.getSupplierName();
                tv6 = prescriptionInfo.getTotalPrice().toString();
                tv7 = prescriptionInfo.getIdCard();
                chufang.setText(tv2);
                huanzhe.setText(tv3);
                qiye.setText(tv5);
                tvTotalPrice.setText(tv6);
                if (shangjia != null) {
                    shangjia.setVisibility(isShangjia ? View.VISIBLE : View.GONE);
                }
            }

        }, id, "1");

        return chineselist;
    }

    /**
     * Each returned drug becomes one Herbal_detail built from its unit, name and quantity and is
     * appended to chineselist, so calling this twice would add the drugs twice.
     */
    private ArrayList getHrebsDetail(String id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(Acceptance_herbal_Activity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    Herbal_detail list = new Herbal_detail(
                            prescriptionInfoItem.getUseEtUnit(),
                            prescriptionInfoItem.getDrugName(),
                            prescriptionInfoItem.getUseEtQty());
                    chineselist.add(list);
                }
                adapter.notifyDataSetChanged();
            }

        }, id, "1");

        return chineselist;
    }


    /**
     * Keeps the list it is given rather than a copy, so changes to the activity's chineselist show
     * up after a notify call.
     */
    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<Herbal_detail> chineselist;

        public ListAdapter(Context context, ArrayList<Herbal_detail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;
        }

        /**
         * Swaps in a new list reference and redraws every row.
         */
        public void update(ArrayList<Herbal_detail> chineselist2) {
            this.chineselist = chineselist2;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list2, parent, false);
            return new Acceptance_herbal_Activity.ListAdapter.MyHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, int position) {

            // Label example: if the name, number and unit getters return "A", "10" and "g", the
            // row reads "A：10g".
            final Herbal_detail herbal_detail = chineselist.get(position);
            holder.tv_name.setText(herbal_detail.getGENERIC_NAME() + "：" + herbal_detail.getGOODS_NUM() + herbal_detail.getSINGLE_UNIT());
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

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_number;
            TextView tv_name;
            TextView tv_unit;

            /**
             * Only tv_name is looked up from the row layout.
             */
            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            }

        }

        @Override
        public int getItemCount() {
            // Counts the adapter's current list, which is the same object the activity appends to
            // unless update passed another.
            return chineselist.size();
        }
    }


    /**
     * This is also wired by the view injector's click listener, and pressing back here just closes
     * the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
