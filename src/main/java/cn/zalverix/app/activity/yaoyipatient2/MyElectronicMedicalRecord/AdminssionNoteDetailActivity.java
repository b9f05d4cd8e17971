/*
 * Shows one admission note passed in by intent. onCreate binds the views, reads the
 * AdminssionNoteDetail extra and attaches a list adapter. It then calls setValue to write each
 * text field and getItem to copy the note's drug list into the list the adapter reads. That list,
 * adminssionNoteDrugss, is shared between the activity and its inner ListAdapter: it starts empty
 * and shows rows only after getItem fills it and calls notifyDataSetChanged.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.AdminssionNoteDetail;
import cn.zalverix.app.activity.yaoyipatient2.bean.AdminssionNoteDrugs;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

import java.util.ArrayList;
import java.util.List;

public class AdminssionNoteDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_code)
    TextView tvCode;
    @InjectView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @InjectView(R.id.tv_first_doctor)
    TextView tvFirstDoctor;
    @InjectView(R.id.tv_department_name)
    TextView tvDepartmentName;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Set once in onCreate from the intent and read by setValue and getItem; both dereference it,
     * so the extra must be present.
     */
    private AdminssionNoteDetail adminssionNoteDetail;
    @InjectView(R.id.tv_doctor)
    TextView tvDoctor;
    @InjectView(R.id.tv_read_time)
    TextView tvReadTime;
    @InjectView(R.id.tv_chiefComplaint)
    TextView tvChiefComplaint;
    @InjectView(R.id.tv_historyOfPresentIllness)
    TextView tvHistoryOfPresentIllness;
    @InjectView(R.id.tv_pastHistory)
    TextView tvPastHistory;
    @InjectView(R.id.tv_allergyHistory)
    TextView tvAllergyHistory;
    @InjectView(R.id.tv_height)
    TextView tvHeight;
    @InjectView(R.id.tv_bp)
    TextView tvBp;
    @InjectView(R.id.tv_maibo)
    TextView tvMaiBo;
    @InjectView(R.id.tv_xinlv)
    TextView tvXinlv;
    @InjectView(R.id.tv_tiwen)
    TextView tvTiwen;
    @InjectView(R.id.tv_fzjcjg)
    TextView tvFzjcjg;
    @InjectView(R.id.tv_fzjcxm)
    TextView tvFzjcxm;
    @InjectView(R.id.tv_fzjcms)
    TextView tvFzjcms;
    @InjectView(R.id.tv_diseaseName)
    TextView tvDiseaseName;
    @InjectView(R.id.tv_diagnosisName)
    TextView tvDiagnosisName;
    @InjectView(R.id.tv_diagnosisInfo)
    TextView tvDiagnosisInfo;
    @InjectView(R.id.ls_adminssionNoteDetail)
    MyListView2 lsAdminssionNoteDetail;
    /**
     * Backing list for ListAdapter; it starts empty and only getItem adds to it.
     */
    private List<AdminssionNoteDrugs> adminssionNoteDrugss = new ArrayList<>();
    /**
     * Created in onCreate before getItem runs, since getItem calls notifyDataSetChanged on it.
     */
    ListAdapter listAdapter;
    @InjectView(R.id.yizhu)
    LinearLayout yizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adminssion_note_detail);
        // Must follow setContentView so the views exist, and must precede the listener below,
        // which uses the injected back field.
        ButterKnife.inject(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this activity and returns to the screen that started it.
                finish();
            }
        });

        // The cast throws ClassCastException if the extra holds another type; a missing extra
        // yields null, and setValue then throws NullPointerException.
        adminssionNoteDetail = (AdminssionNoteDetail) getIntent().getSerializableExtra("adminssionNoteDetail");
        listAdapter = new ListAdapter(this);
        lsAdminssionNoteDetail.setAdapter(listAdapter);
        // setValue and getItem both only read adminssionNoteDetail, so neither depends on the
        // other having run first.
        setValue();
        getItem();
    }

    /**
     * Every text field follows one rule: a non-null, non-empty value is shown, while null and an
     * empty string both become "". For example, getBp() returning null or "" leaves tvBp blank,
     * while "abc" is shown as is. Writing "" also clears any text the layout gave the view.
     * Prepending "" does not change a String, so the fields that skip it (tvCode and the last
     * three) give the same result.
     */
    private void setValue() {
        if (adminssionNoteDetail.getCode() != null && adminssionNoteDetail.getCode().length() > 0) {
            tvCode.setText(adminssionNoteDetail.getCode());
        } else {
            tvCode.setText("");
        }
        if (adminssionNoteDetail.getDepartmentName() != null && adminssionNoteDetail.getDepartmentName().length() > 0) {
            tvDepartmentName.setText("" + adminssionNoteDetail.getDepartmentName());
        } else {
            tvDepartmentName.setText("");
        }
        if (adminssionNoteDetail.getHospitalName() != null && adminssionNoteDetail.getHospitalName().length() > 0) {
            tvHospitalName.setText("" + adminssionNoteDetail.getHospitalName());
        } else {
            tvHospitalName.setText("");
        }
        if (adminssionNoteDetail.getFirstDoctor() != null && adminssionNoteDetail.getFirstDoctor().length() > 0) {
            tvFirstDoctor.setText("" + adminssionNoteDetail.getFirstDoctor());
        } else {
            tvFirstDoctor.setText("");
        }
        if (adminssionNoteDetail.getTime() != null && adminssionNoteDetail.getTime().length() > 0) {
            tvTime.setText("" + adminssionNoteDetail.getTime());
        } else {
            tvTime.setText("");
        }
        if (adminssionNoteDetail.getDoctor() != null && adminssionNoteDetail.getDoctor().length() > 0) {
            tvDoctor.setText("" + adminssionNoteDetail.getDoctor());
        } else {
            tvDoctor.setText("");
        }
        if (adminssionNoteDetail.getReadTime() != null && adminssionNoteDetail.getReadTime().length() > 0) {
            tvReadTime.setText("" + adminssionNoteDetail.getReadTime());
        } else {
            tvReadTime.setText("");
        }
        if (adminssionNoteDetail.getChiefComplaint() != null && adminssionNoteDetail.getChiefComplaint().length() > 0) {
            tvChiefComplaint.setText("" + adminssionNoteDetail.getChiefComplaint());
        } else {
            tvChiefComplaint.setText("");
        }
        if (adminssionNoteDetail.getHistoryOfPresentIllness() != null && adminssionNoteDetail.getHistoryOfPresentIllness().length() > 0) {
            tvHistoryOfPresentIllness.setText("" + adminssionNoteDetail.getHistoryOfPresentIllness());
        } else {
            tvHistoryOfPresentIllness.setText("");
        }
        if (adminssionNoteDetail.getPastHistory() != null && adminssionNoteDetail.getPastHistory().length() > 0) {
            tvPastHistory.setText("" + adminssionNoteDetail.getPastHistory());
        } else {
            tvPastHistory.setText("");
        }
        if (adminssionNoteDetail.getAllergyHistory() != null && adminssionNoteDetail.getAllergyHistory().length() > 0) {
            tvAllergyHistory.setText("" + adminssionNoteDetail.getAllergyHistory());
        } else {
            tvAllergyHistory.setText("");
        }

        if (adminssionNoteDetail.getHeight() != null && adminssionNoteDetail.getHeight().length() > 0) {
            tvHeight.setText("" + adminssionNoteDetail.getHeight());
        } else {
            tvHeight.setText("");
        }

        if (adminssionNoteDetail.getBp() != null && adminssionNoteDetail.getBp().length() > 0) {
            tvBp.setText("" + adminssionNoteDetail.getBp());
        } else {
            tvBp.setText("");
        }
        if (adminssionNoteDetail.getMaibo() != null && adminssionNoteDetail.getMaibo().length() > 0) {
            tvMaiBo.setText("" + adminssionNoteDetail.getMaibo());
        } else {
            tvMaiBo.setText("");
        }
        if (adminssionNoteDetail.getXinlv() != null && adminssionNoteDetail.getXinlv().length() > 0) {
            tvXinlv.setText("" + adminssionNoteDetail.getXinlv());
        } else {
            tvXinlv.setText("");
        }
        if (adminssionNoteDetail.getTiwen() != null && adminssionNoteDetail.getTiwen().length() > 0) {
            tvTiwen.setText("" + adminssionNoteDetail.getTiwen());
        } else {
            tvTiwen.setText("");
        }
        if (adminssionNoteDetail.getFzjcjg() != null && adminssionNoteDetail.getFzjcjg().length() > 0) {
            tvFzjcjg.setText("" + adminssionNoteDetail.getFzjcjg());
        } else {
            tvFzjcjg.setText("");
        }
        if (adminssionNoteDetail.getFzjcxm() != null && adminssionNoteDetail.getFzjcxm().length() > 0) {
            tvFzjcxm.setText("" + adminssionNoteDetail.getFzjcxm());
        } else {
            tvFzjcxm.setText("");
        }
        if (adminssionNoteDetail.getFzjcms() != null && adminssionNoteDetail.getFzjcms().length() > 0) {
            tvFzjcms.setText("" + adminssionNoteDetail.getFzjcms());
        } else {
            tvFzjcms.setText("");
        }
        if (adminssionNoteDetail.getDiseaseName() != null && adminssionNoteDetail.getDiseaseName().length() > 0) {
            tvDiseaseName.setText(adminssionNoteDetail.getDiseaseName());
        } else {
            tvDiseaseName.setText("");
        }
        if (adminssionNoteDetail.getDiagnosisName() != null && adminssionNoteDetail.getDiagnosisName().length() > 0) {
            tvDiagnosisName.setText(adminssionNoteDetail.getDiagnosisName());
        } else {
            tvDiagnosisName.setText("");
        }
        if (adminssionNoteDetail.getDiagnosisInfo() != null && adminssionNoteDetail.getDiagnosisInfo().length() > 0) {
            tvDiagnosisInfo.setText(adminssionNoteDetail.getDiagnosisInfo());
        } else {
            tvDiagnosisInfo.setText("");
        }
    }

    /**
     * Appends every drug from the note to adminssionNoteDrugss without clearing it first, so a
     * second call would list each drug twice. A null drug list from the note makes the loop throw
     * NullPointerException.
     */
    private void getItem() {
        for (AdminssionNoteDrugs adminssionNoteDrugs:adminssionNoteDetail.getAdminssionNoteDrugsList()) {
            adminssionNoteDrugss.add(adminssionNoteDrugs);
        }

        // Tells the list view its data changed, so it asks getCount again and draws the new rows.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over adminssionNoteDrugss; each row shows one drug's name and sku.
     */
    class ListAdapter extends BaseAdapter {

        /**
         * The activity argument is not stored; the adapter reaches the list and a context through
         * the enclosing activity instead.
         */
        public ListAdapter(FragmentActivity activity) {

        }

        @Override
        public int getCount() {
            // Logs the current size on every count query, which the list view makes repeatedly.
            log("adminssionNoteDrugss.size:" + String.valueOf(adminssionNoteDrugss.size()));
            return adminssionNoteDrugss.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the drug at that position; callers that need the
            // drug must index adminssionNoteDrugss.
            return i;
        }

        @Override
        public long getItemId(int i) {
            // The row id is the position as well, so ids run from 0 to the count minus one.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            log("i" + String.valueOf(i));
            // A new row is inflated on every call and the recycled view argument goes unused.
            // Because the parent is null, the root layout parameters from the row XML are not
            // applied.
            View view1 = LayoutInflater.from(AdminssionNoteDetailActivity.this).inflate(R.layout.adminssion_note_drug_item_1, null, false);
            TextView tvDrugName = (TextView) view1.findViewById(R.id.tv_drugName);
            TextView tvDrugSku = (TextView) view1.findViewById(R.id.tv_drugSku);
            // i stays within 0 to the count minus one given by getCount, so get(i) is in range.
            tvDrugName.setText(adminssionNoteDrugss.get(i).getDrugName());
            tvDrugSku.setText(adminssionNoteDrugss.get(i).getDrugSku());
            return view1;
        }
    }
}
