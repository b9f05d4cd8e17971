/*
 * Shows a patient's admission records as a list and opens a detail screen when a row is tapped.
 * onCreate takes the ID card number from the stored user, or from the launching intent for a
 * hospital account, then sets up the adapter and starts the fetch. getAdminssionNote turns each
 * element of the JSON array in the HTTP response into a row summary and a full detail object, kept
 * in two lists with matching indexes. ListAdapter draws rows from the summary list and passes the
 * detail at the same index to AdminssionNoteDetailActivity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.AdminssionNote;
import cn.zalverix.app.activity.yaoyipatient2.bean.AdminssionNoteDetail;
import cn.zalverix.app.activity.yaoyipatient2.bean.AdminssionNoteDrugs;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.DateUtils;

import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 入院记录
 */

public class AdmissionNoteActivity extends BaseActivity {
    @InjectView(R.id.ls_adminssionNote)
    ListView lsAdminssionNote;
    private User user;
    /**
     * Row summaries shown by the adapter; getCount reads its size, so the list must grow only
     * together with adminssionNoteDetails.
     */
    private List<AdminssionNote> adminssionNotes = new ArrayList<>();
    /**
     * Detail objects at the same indexes as adminssionNotes; the row click handlers read this list
     * with the row position.
     */
    private List<AdminssionNoteDetail> adminssionNoteDetails = new ArrayList<>();
    ListAdapter adapter;
    /**
     * Starts empty so an account that is neither patient nor hospital leaves it blank and skips
     * loading.
     */
    private String patIdCard = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_note);
        ButterKnife.inject(this);
        user = DBService.getUser();
        // A patient account reads its own card number, while a hospital account needs the caller
        // to pass it as the patIdCard extra.
        if(user.isPatientAcct()){
            patIdCard=user.getIdCard();
        }else if(user.isHospitalAcct()){
            patIdCard=getIntent().getStringExtra("patIdCard");
        }
        // The adapter must exist before the fetch, because the success callback calls
        // adapter.notifyDataSetChanged; with a blank or absent ID the adapter stays null, no fetch
        // runs, and the list stays empty.
        if(!StringUtils.isBlank(patIdCard)){
            adapter = new ListAdapter(this);
            lsAdminssionNote.setAdapter(adapter);
            getAdminssionNote();
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is handled, which closes this screen; clicks from other ids do nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Adapter over the outer class's lists; it keeps no data of its own, and the activity argument
     * is not stored.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(FragmentActivity activity) {
        }

        @Override
        public int getCount() {
            // Row count follows the summary list only, so every index below it must also exist in
            // adminssionNoteDetails.
            return adminssionNotes.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view passed in is not used, so no
            // old listeners or text carry over.
            log("i" + String.valueOf(i));
            View view1 = LayoutInflater.from(AdmissionNoteActivity.this).inflate(R.layout.adminssion_note_item, null, false);
            ImageView view2 = (ImageView) view1.findViewById(R.id.img_adminssionNote);
            TextView textViewCode = (TextView) view1.findViewById(R.id.tv_code);
            TextView textViewTime = (TextView) view1.findViewById(R.id.tv_time);
            TextView textViewDepartment = (TextView) view1.findViewById(R.id.tv_department);
            TextView textViewDoctor = (TextView) view1.findViewById(R.id.tv_doctor);
            LinearLayout ll = (LinearLayout) view1.findViewById(R.id.ll);
            Button button=(Button) view1.findViewById(R.id.button);
            // Department, time and doctor get fixed label prefixes, while the code is shown as it
            // is; a record with no diagTime has a null time, so the label is followed by the text
            // null.
            textViewCode.setText(adminssionNotes.get(i).getCode());
            textViewDepartment.setText("就诊科室： " + adminssionNotes.get(i).getDepartment());
            textViewTime.setText("就诊时间： " + adminssionNotes.get(i).getTime());
            textViewDoctor.setText("诊断医生：" + adminssionNotes.get(i).getDoctor());
            // The row area and the button both open the same detail screen, using the final
            // position i captured for this row.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(AdmissionNoteActivity.this, AdminssionNoteDetailActivity.class);
                    // The detail object travels as a Serializable extra under the key
                    // adminssionNoteDetail, which the detail screen is expected to read back.
                    intent.putExtra("adminssionNoteDetail", (Serializable) adminssionNoteDetails.get(i));
                    startActivity(intent);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(AdmissionNoteActivity.this, AdminssionNoteDetailActivity.class);
                    intent.putExtra("adminssionNoteDetail", (Serializable) adminssionNoteDetails.get(i));
                    startActivity(intent);
                }
            });
            return view1;
        }
    }

    private void getAdminssionNote() {
        // Both lists are cleared first so a repeat call does not append a second copy of the
        // records.
        adminssionNotes.clear();
        adminssionNoteDetails.clear();
        showDialog();
        Map<String, String> map = new HashMap<>();
        // The request sends the ID card number with dicConvert set to true; responses are not
        // cached, so each call goes to the server.
        map.put("identityCardValue", patIdCard);
        map.put("dicConvert", "true");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // On error the dialog is closed but the lists stay empty from the clear above, so
                // the list shows no rows.
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body skips parsing and the adapter refresh, but the dialog is still
                // closed below.
                if (callBackObjs != null) {
                    try {
                        String info = callBackObjs;
                        // The body must be a JSON array, one element per record; any other shape
                        // throws and goes to the catch.
                        JSONArray jsonArray = new JSONArray(info);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                AdminssionNote adminssionNote = new AdminssionNote();
                                AdminssionNoteDetail adminssionNoteDetail = new AdminssionNoteDetail();
                                // Most text fields follow this pattern, with a missing key
                                // becoming an empty string so the views never show null.
                                if (jsonObject1.opt("diagNo") != null) {
                                    adminssionNote.setCode(jsonObject1.getString("diagNo"));
                                    adminssionNoteDetail.setCode(jsonObject1.getString("diagNo"));
                                } else {
                                    adminssionNote.setCode("");
                                    adminssionNoteDetail.setCode("");
                                }
                                if (jsonObject1.opt("departName") != null) {
                                    adminssionNote.setDepartment(jsonObject1.getString("departName"));
                                    adminssionNoteDetail.setDepartmentName(jsonObject1.getString("departName"));
                                } else {
                                    adminssionNote.setDepartment("");
                                    adminssionNoteDetail.setDepartmentName("");
                                }
                                if (jsonObject1.opt("doctName") != null) {
                                    adminssionNote.setDoctor(jsonObject1.getString("doctName"));
                                    adminssionNoteDetail.setDoctor(jsonObject1.getString("doctName"));
                                    // The same doctName value fills both the doctor and the first
                                    // doctor fields of the detail.
                                    adminssionNoteDetail.setFirstDoctor(jsonObject1.getString("doctName"));
                                } else {
                                    adminssionNote.setDoctor("");
                                    adminssionNoteDetail.setDoctor("");
                                    adminssionNoteDetail.setFirstDoctor("");
                                }
                                // Unlike the other fields, a missing diagTime gets no else branch,
                                // so the time stays unset on both objects.
                                if (jsonObject1.opt("diagTime") != null) {
                                    String diagTime = jsonObject1.getString("diagTime");
                                    // The raw value goes through DateUtils.stempToDate1 and then
                                    // DateToString with the same yyyy-MM-dd pattern, and one
                                    // result is shared by the summary and the detail.
                                    String diagTimeData = DateUtils.DateToString(DateUtils.stempToDate1(diagTime, "yyyy-MM-dd"), "yyyy-MM-dd");
                                    adminssionNote.setTime(diagTimeData);
                                    adminssionNoteDetail.setTime(diagTimeData);
                                }
                                if (jsonObject1.opt("orgName") != null) {
                                    adminssionNoteDetail.setHospitalName(jsonObject1.getString("orgName"));
                                } else {
                                    adminssionNoteDetail.setHospitalName("");
                                }
                                if (jsonObject1.opt("businessTime") != null) {
                                    // Same conversion as diagTime but with the full yyyy-MM-dd
                                    // HH:mm:ss pattern, so the time of day is kept.
                                    adminssionNoteDetail.setReadTime(DateUtils.DateToString(DateUtils.stempToDate1(jsonObject1.getString("businessTime"), "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
                                } else {
                                    adminssionNoteDetail.setReadTime("");
                                }
                                if (jsonObject1.opt("chiefComplaint") != null) {
                                    // replaceAll with a single space removes every ASCII space, so
                                    // "a b c" becomes "abc"; other whitespace such as tabs stays.
                                    adminssionNoteDetail.setChiefComplaint(jsonObject1.getString("chiefComplaint").replaceAll(" ", ""));
                                } else {
                                    adminssionNoteDetail.setChiefComplaint("");
                                }
                                if (jsonObject1.opt("nowDisHis") != null) {
                                    adminssionNoteDetail.setHistoryOfPresentIllness(jsonObject1.getString("nowDisHis").replaceAll(" ", ""));
                                }
                                if (jsonObject1.opt("pastHis") != null) {
                                    adminssionNoteDetail.setPastHistory(jsonObject1.getString("pastHis"));
                                }
                                if (jsonObject1.opt("allergicHis") != null) {
                                    adminssionNoteDetail.setAllergyHistory(jsonObject1.getString("allergicHis"));
                                }
                                // The block is skipped when emrPhysical is absent or is an empty
                                // string; any other value that is not an object makes
                                // getJSONObject throw, which ends the loop through the catch.
                                if (jsonObject1.opt("emrPhysical") != null && !"".equals(jsonObject1.getString("emrPhysical"))) {
                                    JSONObject emrPhysical = jsonObject1.getJSONObject("emrPhysical");
                                    if (emrPhysical.opt("weight") != null) {
                                        adminssionNoteDetail.setHeight(emrPhysical.getString("weight"));
                                    } else {
                                        adminssionNoteDetail.setHeight("");
                                    }
                                    // Blood pressure is set only when both parts exist, joined
                                    // with a slash, so sbp 120 and dbp 80 give "120/80".
                                    if (emrPhysical.opt("sbp") != null && emrPhysical.opt("dbp") != null) {
                                        adminssionNoteDetail.setBp(emrPhysical.getString("sbp") + "/" + emrPhysical.getString("dbp"));
                                    }
                                    if (emrPhysical.opt("breatheRate") != null) {
                                        adminssionNoteDetail.setXinlv(emrPhysical.getString("breatheRate"));
                                    }
                                    if (emrPhysical.opt("bodyTemperat") != null) {
                                        adminssionNoteDetail.setTiwen(emrPhysical.getString("bodyTemperat"));
                                    }
                                }
                                // An absent emrLabChecks key blanks the three check fields in the
                                // else branch below, but a present empty array leaves them unset.
                                if (jsonObject1.opt("emrLabChecks") != null) {
                                    JSONArray emrLabChecks = jsonObject1.getJSONArray("emrLabChecks");
                                    if (emrLabChecks.length() > 0) {
                                        // Only the first lab check element is read; any later
                                        // elements in the array are ignored.
                                        if (emrLabChecks.getJSONObject(0).opt("assistCheckRes") != null) {
                                            adminssionNoteDetail.setFzjcjg(emrLabChecks.getJSONObject(0).getString("assistCheckRes"));
                                        }
                                        if (emrLabChecks.getJSONObject(0).opt("assistCheckProj") != null) {
                                            adminssionNoteDetail.setFzjcxm(emrLabChecks.getJSONObject(0).getString("assistCheckProj"));
                                        }
                                        if (emrLabChecks.getJSONObject(0).opt("assistantCheck") != null) {
                                            adminssionNoteDetail.setFzjcms(emrLabChecks.getJSONObject(0).getString("assistantCheck"));
                                        }
                                    }
                                } else {
                                    adminssionNoteDetail.setFzjcjg("");
                                    adminssionNoteDetail.setFzjcxm("");
                                    adminssionNoteDetail.setFzjcms("");
                                }
                                // Each diagnosis list joins all its entries with a one-character
                                // separator, and entries without the key are skipped.
                                if (jsonObject1.opt("emrDiags") != null) {
                                    JSONArray emrDiags = jsonObject1.getJSONArray("emrDiags");
                                    String diseaseName = "";
                                    String diagnosisName = "";
                                    String diagComment = "";
                                    for (int k = 0; k < emrDiags.length(); k++) {
                                        JSONObject jsonObject = emrDiags.getJSONObject(k);
                                        if (jsonObject.has("diagName")) {
                                            // The diagName values build the text for
                                            // setDiseaseName and the diseaseName values build the
                                            // text for setDiagnosisName, so the pairing is crossed
                                            // on purpose or not, and must be kept as it is.
                                            diseaseName += jsonObject.getString("diagName") + "、";
                                        }
                                        if (jsonObject.has("diseaseName")) {
                                            diagnosisName += jsonObject.getString("diseaseName") + "、";
                                        }
                                        if (jsonObject.has("diagComment")) {
                                            diagComment += jsonObject.getString("diagComment") + "、";
                                        }
                                    }
                                    // Every appended value ends with the one-character separator,
                                    // so removing the last character drops the trailing one; names
                                    // "A" and "B" give "A、B、" and then "A、B". A length of zero
                                    // means nothing was appended.
                                    if (diagnosisName.length() > 0) {
                                        adminssionNoteDetail.setDiagnosisName(diagnosisName.substring(0, diagnosisName.length() - 1));
                                    } else {
                                        adminssionNoteDetail.setDiagnosisName("");
                                    }
                                    if (diseaseName.length() > 0) {
                                        adminssionNoteDetail.setDiseaseName(diseaseName.substring(0, diseaseName.length() - 1));
                                    } else {
                                        adminssionNoteDetail.setDiseaseName("");
                                    }
                                    if (diagComment.length() > 0) {
                                        adminssionNoteDetail.setDiagnosisInfo(diagComment.substring(0, diagComment.length() - 1));
                                    } else {
                                        adminssionNoteDetail.setDiagnosisInfo("");
                                    }
                                } else {
                                    adminssionNoteDetail.setDiseaseName("");
                                    adminssionNoteDetail.setDiagnosisName("");
                                    adminssionNoteDetail.setDiagnosisInfo("");
                                }
                                // A new drug list is made for each record, so it is empty rather
                                // than null when emrDoctAdvices is absent.
                                List<AdminssionNoteDrugs> adminssionNoteDrugss = new ArrayList<>();
                                if (jsonObject1.opt("emrDoctAdvices") != null) {
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("emrDoctAdvices");
                                    for (int k = 0; k < jsonArray1.length(); k++) {
                                        JSONObject jsonObject = jsonArray1.getJSONObject(k);
                                        AdminssionNoteDrugs adminssionNoteDrugs = new AdminssionNoteDrugs();
                                        if (jsonObject.opt("doctAdProjName") != null) {
                                            adminssionNoteDrugs.setDrugName(jsonObject.getString("doctAdProjName"));
                                        } else {
                                            adminssionNoteDrugs.setDrugName("");
                                        }
                                        if (jsonObject.opt("doctAdProj") != null) {
                                            adminssionNoteDrugs.setDrugSku(jsonObject.getString("doctAdProj"));
                                        } else {
                                            adminssionNoteDrugs.setDrugSku("");
                                        }
                                        if (jsonObject.opt("ROUTE_NAME") != null) {
                                            adminssionNoteDrugs.setMethod(jsonObject.getString("ROUTE_NAME"));
                                        } else {
                                            adminssionNoteDrugs.setMethod("");
                                        }
                                        // The amount needs both keys and joins them with no space,
                                        // so TOTAL "2" and TOTAL_UNIT "box" give "2box"; if either
                                        // key is missing it is blank.
                                        if (jsonObject.opt("TOTAL") != null && jsonObject.opt("TOTAL_UNIT") != null) {
                                            adminssionNoteDrugs.setNumber(jsonObject.getString("TOTAL") + jsonObject.getString("TOTAL_UNIT"));
                                        } else {
                                            adminssionNoteDrugs.setNumber("");
                                        }
                                        if (jsonObject.opt("DAYS") != null) {
                                            // The day count gets a fixed suffix, so DAYS "7" gives
                                            // "7天".
                                            adminssionNoteDrugs.setTime(jsonObject.getString("DAYS") + "天");
                                        } else {
                                            adminssionNoteDrugs.setTime("");
                                        }
                                        adminssionNoteDrugss.add(adminssionNoteDrugs);
                                    }
                                }
                                adminssionNoteDetail.setAdminssionNoteDrugsList(adminssionNoteDrugss);
                                // Both lists are appended last and next to each other, so a record
                                // that throws partway through is added to neither, and the indexes
                                // stay aligned.
                                adminssionNotes.add(adminssionNote);
                                adminssionNoteDetails.add(adminssionNoteDetail);
                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure stops the loop but keeps the records already added,
                        // and the refresh below still runs.
                        e.printStackTrace();
                    }
                    // Runs after both success and failure of the parse, so the list shows whatever
                    // records were built.
                    adapter.notifyDataSetChanged();
                }
                // Placed outside the null check so the loading dialog opened in getAdminssionNote
                // closes on every success path.
                cancelDialog();
            }

        }, "http://203.0.113.10:8090/api//medicalCaseRecord/emerMediRec", map, CacheMode.NO_CACHE, "medicalCaseRecordEmerMediRec", true);

    }
}
