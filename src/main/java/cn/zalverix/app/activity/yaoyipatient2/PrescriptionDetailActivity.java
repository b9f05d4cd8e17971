/*
 * Shows one prescription's details from the extras passed in the starting Intent. onCreate reads
 * id, status, dispose and type, attaches an adapter over the shared alist, opens a loading dialog
 * and starts two requests for the same id and type. The header callback fills the text views and
 * only then gives the yuanshi button its handler. The drug callback converts each returned item
 * into a DrugDetail2, appends it to alist, closes the dialog and tells the adapter to redraw.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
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
import cn.zalverix.app.activity.yaoyipatient2.adapter.PrescriptionDetailAdapter;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tv_chufang)
    TextView tvChufang;
    @InjectView(R.id.re_statusVal)
    TextView reStatusVal;
    @InjectView(R.id.re_statusVal2)
    TextView reStatusVal2;
    @InjectView(R.id.tv_doctors)
    TextView tvDoctors;
    @InjectView(R.id.diagnosis)
    TextView diagnosis;
    @InjectView(R.id.hospital)
    TextView hospital;
    @InjectView(R.id.rlv_prescription_info)
    RecyclerView rlv_prescription_info;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.yuanshi)
    Button yuanshi;

    private PrescriptionDetailAdapter prescriptionDetailAdapter;
    /**
     * Owned by this activity and handed to the adapter by reference, so items appended here show
     * up in the list after notifyDataSetChanged.
     */
    private ArrayList<DrugDetail2> alist = new ArrayList<>();
    private String id;
    private String status;
    private String dispose;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail);
        ButterKnife.inject(this);
        diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());
        // If the Intent has no extras, bundle is null and the first getString throws; the catch
        // keeps the activity running, but id and type stay null and both requests are sent with
        // null.
        Bundle bundle = this.getIntent().getExtras();
        try {
            id = bundle.getString("id");
            status = bundle.getString("status");
            dispose = bundle.getString("dispose");
            type = bundle.getString("type");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The layout manager and adapter are set before the requests start, so the drug callback
        // always finds prescriptionDetailAdapter non-null.
        rlv_prescription_info.setLayoutManager(new LinearLayoutManager(this));
        prescriptionDetailAdapter = new PrescriptionDetailAdapter(alist, this);
        rlv_prescription_info.setAdapter(prescriptionDetailAdapter);
        // Only the drug request closes this dialog, whether it succeeds or fails, and whatever
        // the header request does.
        showDialog("数据加载中");
        getRecipe(id);
        getPatRecipeDetail(id);
    }

    /**
     * Starts the header request and returns the alist reference at once, before any response
     * arrives; the list itself is filled only by getPatRecipeDetail.
     */
    private ArrayList getRecipe(String recipe_id) {
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {

                                                                       @Override
                                                                       public void doAfterError(int i, String s) {
                                                                           // A failed header request is only logged; the header
                                                                           // views keep their layout text and yuanshi gets no
                                                                           // click handler.
                                                                           Log.v("error", s);
                                                                       }

                                                                       @Override
                                                                       public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                                                                           diagnosis.setText(prescriptionInfo.getDiagName());
                                                                           tvChufang.setText(prescriptionInfo.getPresNo());
                                                                           hospital.setText(prescriptionInfo.getHospitalName());
                                                                           // The total price is shown after a yuan sign with no
                                                                           // formatting, so a price of 12.5 displays as
                                                                           // "¥12.5".
                                                                           tvPrice.setText("¥" + prescriptionInfo.getTotalPrice());
                                                                           // The status text comes from the Intent extra, not
                                                                           // from the response.
                                                                           reStatusVal.setText(status);
                                                                           tvDoctors.setText(prescriptionInfo.getDoctorName());
                                                                           // Attached only here, so until the header request
                                                                           // succeeds a tap on yuanshi does nothing.
                                                                           yuanshi.setOnClickListener(new View.OnClickListener() {
                                                                               @Override
                                                                               public void onClick(View view) {
                                                                                   Intent intent = new Intent(PrescriptionDetailActivity.this, WanContinuePrescriptionActivity.class);
                                                                                   Log.e("YAG", id);
                                                                                   // The id and type captured from the Intent are
                                                                                   // passed on unchanged, so the next screen asks for
                                                                                   // the same prescription.
                                                                                   intent.putExtra("id", id);
                                                                                   intent.putExtra("type", type);
                                                                                   startActivity(intent);
                                                                               }
                                                                           });
                                                                       }
                                                                   }, recipe_id, type

        );
        return alist;
    }

    /**
     * Requests the drug lines for recipe_id; like getRecipe, it returns alist before the callback
     * has added anything.
     */
    private ArrayList getPatRecipeDetail(String recipe_id) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

                                                                @Override
                                                                public void doAfterError(int i, String s) {
                                                                    Log.v("error", s);
                                                                    // Closing the dialog on error as well keeps the
                                                                    // loading dialog from staying open when the drug
                                                                    // list fails.
                                                                    cancelDialog();
                                                                }

                                                                @Override
                                                                public void doAfterSuccess(List<PrescriptionInfoItem> prescriptionInfoItems) {
                                                                    // An empty result adds nothing, and the list stays
                                                                    // empty after the dialog closes.
                                                                    for (PrescriptionInfoItem prescriptionInfoItem : prescriptionInfoItems) {
                                                                        // getDrugId is passed twice, as the first and the
                                                                        // tenth constructor argument.
                                                                        DrugDetail2 drugDetail = new DrugDetail2(
                                                                                prescriptionInfoItem.getDrugId(), prescriptionInfoItem.getDrugName(), prescriptionInfoItem.getMedicalSpec(),
                                                                                prescriptionInfoItem.getYpsl(), prescriptionInfoItem.getSpecUnit(), prescriptionInfoItem.getUseEtQty(),
                                                                                prescriptionInfoItem.getUseFreq(), prescriptionInfoItem.getMedUsage(), prescriptionInfoItem.getSmallPhoto(),
                                                                                prescriptionInfoItem.getDrugId(), prescriptionInfoItem.getUseEtUnit()
                                                                        );
                                                                        // Items are appended without clearing alist, so
                                                                        // every successful call adds its items after any
                                                                        // that are already there.
                                                                        alist.add(drugDetail);
                                                                    }
                                                                    cancelDialog();
                                                                    // The adapter is notified only once, after all items
                                                                    // are added, so it redraws the whole list in one
                                                                    // pass.
                                                                    prescriptionDetailAdapter.notifyDataSetChanged();
                                                                }
                                                            },

                recipe_id, type);
        return alist;
    }

    /**
     * Bound by the injector to the back view; closing the activity also abandons any request still
     * in flight.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
