/*
 * Displays a shared prescription. The header fields come straight from the SharePrescription extra
 * in the launching intent, while the drug rows are fetched from the server. onCreate binds the
 * views, fills the header synchronously and then starts the drug request. Its success callback
 * turns each returned item into a DrugOfOriginal, appends it to olist and attaches a ListAdapter,
 * and that adapter reads olist directly, so olist is the state shared between the callback and the
 * rows. Clicking the back view finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugOfOriginal;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.constant.Constans;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class XiYaoSharePrescriptionActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.yiyuan)
    TextView yiyuan;
    @InjectView(R.id.or_rescription_number)
    TextView orRescriptionNumber;
    @InjectView(R.id.or_department)
    TextView orDepartment;
    @InjectView(R.id.or_docname)
    TextView orDocname;
    @InjectView(R.id.or_time)
    TextView orTime;
    @InjectView(R.id.or_diag_name)
    TextView orDiagName;
    @InjectView(R.id.or_pat_type)
    TextView orPatType;
    @InjectView(R.id.or_recipe_list)
    MyListView2 orRecipeList;
    @InjectView(R.id.or_price)
    TextView orPrice;
    private SharePrescription sharePrescription;
    private String type;
    /**
     * Starts empty and is filled only by the drug request's success callback; the adapter indexes
     * into it for every row.
     */
    private ArrayList<DrugOfOriginal> olist=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiyao_share_prescription);

        ButterKnife.inject(this);
        // The intent must carry extras with a SharePrescription under "sharePrescription". A
        // missing bundle fails here on null, and a missing key fails in getRecipel.
        sharePrescription = (SharePrescription) getIntent().getExtras().getSerializable("sharePrescription");
        // This fixed value is sent as the second argument of the drug request.
        type="1";
        // Header fields are set at once from the extra, while the drug list appears only after the
        // request answers.
        getRecipel(sharePrescription);
        getDrug(sharePrescription);
    }

    private void getRecipel(SharePrescription sharePrescription) {
        yiyuan.setText(sharePrescription.getHospitalName());
        orRescriptionNumber.setText(sharePrescription.getPresNo());
        orDepartment.setText(sharePrescription.getDepartmentName());
        orDocname.setText(sharePrescription.getDocName());
        // The "0.00" pattern prints exactly two decimals, so an amount of 12.5 shows as "¥12.50"
        // and 7 shows as "¥7.00"; a null amount blanks the price.
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal amount = sharePrescription.getAmount();
        if (amount != null) {
            orPrice.setText("¥" + df.format(amount));
        } else {
            orPrice.setText("");
        }
        orTime.setText(sharePrescription.getPresDateTime());
        orDiagName.setText(sharePrescription.getDiagName());

        // The raw pay type is mapped through Constans.SharePayType; when getType yields null, the
        // label keeps its layout text.
        Constans.SharePayType payType = Constans.SharePayType.getType(sharePrescription.getPayType());
        if (payType != null) {
            orPatType.setText(payType.getName());
        }
    }

    /**
     * The request is asynchronous, so the list returned here has not yet been filled by this call;
     * rows reach the screen through the adapter set in the callback, and onCreate ignores this
     * return value.
     */
    private ArrayList getDrug(SharePrescription sharePrescription) {
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                // Items are appended in response order, which becomes both the row order and the
                // 1-based index shown in each row.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {

                    // Positional nulls fill the constructor slots this mapping leaves unset;
                    // argument order must match the DrugOfOriginal constructor, since swapping two
                    // arguments of the same type would still compile.
                    DrugOfOriginal allist = new DrugOfOriginal(
                            null,
                            null,
                            prescriptionInfoItem.getDrugId(),
                            null,
                            prescriptionInfoItem.getDrugName(),
                            prescriptionInfoItem.getMedicalSpec(),
                            prescriptionInfoItem.getYpsl(),
                            prescriptionInfoItem.getSpecUnit(),
                            prescriptionInfoItem.getUseEtUnit(),
                            prescriptionInfoItem.getUseFreq(),
                            prescriptionInfoItem.getMedUsage(),
                            null,
                            null,
                            prescriptionInfoItem.getUseEtQty(),
                            prescriptionInfoItem.getRetailPrice(),
                            prescriptionInfoItem.getPackageRate(),
                            prescriptionInfoItem.getYpzj(),
                            prescriptionInfoItem.getRemarks()
                    );

                    olist.add(allist);
                }

                // The adapter is attached only after every item is added, so the whole list shows
                // in one step.
                ListAdapter adapter = new ListAdapter(olist, XiYaoSharePrescriptionActivity.this);
                orRecipeList.setAdapter(adapter);
            }

            @Override
            public void doAfterError(int code, String errorMsg) {
                // On failure only the message is logged, and the list stays empty.
                Log.v("error", errorMsg);
            }
        }, "" + sharePrescription.getId(), type);
        return olist;
    }

    /**
     * Row adapter over the activity's olist; it takes its count and its items from that field, not
     * from the constructor arguments.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugOfOriginal> detaillist, XiYaoSharePrescriptionActivity activity) {
            detaillist = olist;
        }

        @Override
        public int getCount() {
            return olist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the DrugOfOriginal, so a caller that wants
            // the drug must index olist.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DrugOfOriginal item = olist.get(position);
            // Each call inflates a fresh row and ignores convertView, so row views are not
            // recycled; with a null parent, the row root's layout params are not resolved against
            // the list.
            convertView = LayoutInflater.from(XiYaoSharePrescriptionActivity.this).inflate(R.layout.xiyao_share_prescription_drug, null, false);

            TextView ors_index = (TextView) convertView.findViewById(R.id.ors_index);
            TextView ors_name = (TextView) convertView.findViewById(R.id.ors_name);
            TextView ors_number = (TextView) convertView.findViewById(R.id.ors_number);
            TextView ors_unit = (TextView) convertView.findViewById(R.id.ors_unit);
            TextView ors_liangs = (TextView) convertView.findViewById(R.id.ors_liangs);
            TextView ors_ideas = (TextView) convertView.findViewById(R.id.ors_ideas);
            TextView ors_days = (TextView) convertView.findViewById(R.id.ors_days);
            TextView ors_danjia = (TextView) convertView.findViewById(R.id.ors_danjia);
            TextView ors_ypzj = (TextView) convertView.findViewById(R.id.ors_ypzj);
            TextView ors_remarks = (TextView) convertView.findViewById(R.id.ors_remarks);
            TextView ors_useunit = (TextView) convertView.findViewById(R.id.ors_useunit);
            // Position is 0-based, so the first row shows "1". Appending "" makes it a String,
            // because setText(int) would treat the number as a resource id.
            ors_index.setText((position + 1) + "");
            ors_name.setText(item.getCOMMON_NAME());
            ors_number.setText(item.getYPSL());
            ors_unit.setText(item.getSPEC_UNIT());
            ors_liangs.setText(item.getUSE_ET_QTY());
            ors_useunit.setText(item.getUSE_ET_UNIT());
            ors_ideas.setText(item.getUSE_FREQ());
            ors_days.setText(item.getPACKAGE_RATE());
            ors_danjia.setText(item.getRETAIL_PRICE());
            ors_ypzj.setText(item.getYPZJ());
            ors_remarks.setText(item.getRemarks());
            return convertView;
        }
    }

    /**
     * Bound by the injector to the back view's click, and simply closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
