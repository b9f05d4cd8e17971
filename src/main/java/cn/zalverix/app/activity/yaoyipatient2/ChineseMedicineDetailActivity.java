/*
 * Shows one prescription built from two parallel PrescriptionsManager requests, both keyed by the
 * id and type taken from the launching intent. getRecipe receives a PrescriptionInfo, fills the
 * header text views and wires the button to OriginalPrescriptionActivity. getPatRecipeDetail turns
 * each PrescriptionInfoItem into a ChineseDrugDetail and appends it to chineselist. ListAdapter
 * reads that same list object and shows it as a three-column grid. The two responses update
 * separate views, so they may arrive in either order.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.ChineseDrugDetail;

import java.util.ArrayList;
import java.util.List;

public class ChineseMedicineDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.re_statusVal)
    TextView reStatusVal;
    @InjectView(R.id.re_statusVal2)
    TextView reStatusVal2;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.back)
    LinearLayout back;
    private ListAdapter adapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.jishu)
    TextView jishu;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    private String status;
    private String id;
    private String dispose;
    /**
     * Sent with both requests and forwarded to OriginalPrescriptionActivity; null when the intent
     * lacks it.
     */
    private String type;

    /**
     * Shared by reference with adapter; filled only by getPatRecipeDetail's callback.
     */
    private ArrayList<ChineseDrugDetail> chineselist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_detail);
        ButterKnife.inject(this);
        // If the intent has no extras, bundle is null. getString then throws, the catch absorbs
        // it, and both requests run with null id and type.
        Bundle bundle = getIntent().getExtras();
        try {
            id = bundle.getString("id");
            status = bundle.getString("status");
            dispose = bundle.getString("dispose");
            type = bundle.getString("type");

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new ListAdapter(this, chineselist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // This grid replaces the horizontal LinearLayoutManager set above, giving three cells per
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.update(chineselist);
        // Both requests start here and run independently; neither waits for the other's result.
        getRecipe(id);
        getPatRecipeDetail(id);
    }

    /**
     * Returns chineselist immediately; this request fills only the header, never the list.
     */
    private ArrayList getRecipe(String recipe_id) {
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                if (prescriptionInfo != null) {
                    diagnosis.setText(prescriptionInfo.getDiagName());
                    tvChufang.setText(prescriptionInfo.getPresNo());
                    hospital.setText(prescriptionInfo.getHospitalName());
                    // Example: a total price of 35.5 shows as ¥35.5.
                    tvPrice.setText("¥" + prescriptionInfo.getTotalPrice());
                    // status comes from the intent, not from the response.
                    reStatusVal.setText(status);
                    jishu.setText(prescriptionInfo.getAgentNum());
                    tvDoctors.setText(prescriptionInfo.getDoctorName());

                    // The button gets this listener only after a non-null PrescriptionInfo
                    // arrives. It forwards the same type and id that this screen received.
                    yuanshi.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(ChineseMedicineDetailActivity.this, OriginalPrescriptionActivity.class);
                            Log.e("YAG", id);
                            intent.putExtra("type", type);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        }
                    });
                }
            }
        }, recipe_id, type);
        return chineselist;
    }

    /**
     * Returns chineselist before the response arrives; the drug rows are added later in the
     * callback.
     */
    private ArrayList getPatRecipeDetail(String recipe_id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    // The id slot is null because the items give none. The spec text is the
                    // quantity followed directly by the unit, for example 10 and g give 10g.
                    ChineseDrugDetail list = new ChineseDrugDetail(
                            null,
                            prescriptionInfoItem.getDrugName(),
                            prescriptionInfoItem.getUseEtQty() + prescriptionInfoItem.getUseEtUnit()//规格配置
                    );
                    chineselist.add(list);
                }
                // Required because rows were appended to the list the adapter reads; without it
                // the grid would not redraw.
                adapter.notifyDataSetChanged();
            }
        }, recipe_id, type);
        return chineselist;
    }

    /**
     * Also wired to back by the view injector; closes this screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Each row is one grid cell with a drug's common name and its spec text.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        ArrayList<ChineseDrugDetail> chineselist;


        public ListAdapter(Context context, ArrayList<ChineseDrugDetail> chineselist) {
            this.context = context;
            this.chineselist = chineselist;

        }

        /**
         * Replaces the list reference and redraws every row. A different list object here would
         * detach the adapter from the rows appended later to the activity's list.
         */
        public void update(ArrayList<ChineseDrugDetail> chineselist) {
            this.chineselist = chineselist;
            notifyDataSetChanged();

        }


        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with parent but attachToRoot false gives the row the RecyclerView's layout
            // params and leaves attaching it to the RecyclerView.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.activity_chinese_detail_list2, parent, false);
            return new MyHolder(view);
        }


        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // position is valid because getItemCount reports the size of this same list.
            final ChineseDrugDetail s = chineselist.get(position);
            holder.tv_name.setText(s.getCOMMON_NAME());
            holder.tv_number.setText(s.getMedical_spec());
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
            TextView tv_number;
            TextView tv_unit;
            TextView cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            }
        }

    }
}
