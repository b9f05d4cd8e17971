/*
 * Shows one prescription's details and its drug list, and lets the patient open a chat about it
 * after confirming. onCreate reads the prescription id and type from the intent extras and then
 * starts two requests. getRecipe1 fills the header text views and decides whether the consultation
 * button and the media block are visible. getDrug turns each returned drug item into a
 * DrugOfOriginal in olist and sets the list adapter. Each request fills its own views from its own
 * callback. startChatActivity reads the prescription number, patient name and diagnosis back from
 * the header views, so it relies on getRecipe1 having filled them.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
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
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.ChatActivity;
import cn.zalverix.app.activity.chat.helper.CustomMessage;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugOfOriginal;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.activity.yaoyipatient2.bean.OriginalPrescription;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;

import java.util.ArrayList;
import java.util.List;

//续方
public class WanContinuePrescriptionActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    private User user;
    @InjectView(R.id.yiyuan)
    TextView yiyuan;
    @InjectView(R.id.or_rescription_number)
    TextView orRescriptionNumber;
    @InjectView(R.id.or_name)
    TextView orName;
    @InjectView(R.id.or_age)
    TextView orAge;
    @InjectView(R.id.or_sex)
    TextView orSex;
    @InjectView(R.id.or_disog)
    TextView orDisog;
    @InjectView(R.id.or_department)
    TextView orDepartment;
    @InjectView(R.id.or_time)
    TextView orTime;
    @InjectView(R.id.or_recipe_list)
    MyListView2 orRecipeList;
    @InjectView(R.id.guomin)
    TextView guomin;
    @InjectView(R.id.or_docter)
    TextView orDocter;
    @InjectView(R.id.or_price)
    TextView orPrice;
    @InjectView(R.id.or_medical_address)
    TextView orMedicalAddress;
    @InjectView(R.id.media_consultation)
    TextView mediaConsultation;
    /**
     * Holds the prescription id from the "id" extra; it is sent with both requests and put into
     * the chat message.
     */
    private String recipe_id;
    /**
     * Holds the "type" extra, which is sent with both requests; in getRecipe1, "1" hides the media
     * block and "2" triggers a contract lookup.
     */
    private String type;
    /**
     * Holds the drug rows built by getDrug; the adapter reads this list directly rather than a
     * copy.
     */
    private ArrayList<DrugOfOriginal> olist = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    private ArrayList<OriginalPrescription> ilist = new ArrayList<>();
    private Boolean isDrugNoCode = false;
    private String s = "";
    /**
     * Controls whether the consultation button is shown; without the extra it defaults to true
     * only for users that are not hospital accounts.
     */
    private boolean showMediaConsultation;
    @InjectView(R.id.media)
    LinearLayout media;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wancontinue_prescription);
        ButterKnife.inject(this);
        // The user is read before the extras because the default for showMediaConsultation depends
        // on it.
        user = DBService.getUser();
        Bundle bundle = getIntent().getExtras();
        recipe_id = bundle.getString("id");
        type = bundle.getString("type");
        // 控制 就诊前咨询按钮和转abc平台 按钮的显示
        showMediaConsultation = bundle.getBoolean("showMediaConsultation", !user.isHospitalAcct());
        // Both requests are started here and fill the screen from their callbacks; their return
        // values are not used.
        getRecipe1(recipe_id);
        getDrug(recipe_id);
        mediaConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can be cancelled or closed by touching outside it; only the positive
                // button has a handler that does something.
                new TUIKitDialog(WanContinuePrescriptionActivity.this)
                        .builder()
                        .setCancelable(true)
                        .setCancelOutside(true)
                        .setTitle("确认咨询吗?")
                        .setDialogWidth(0.75f)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startChatActivity();
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }

                        })
                        .show();
            }

        });

    }

    private void startChatActivity() {
        // The message carries recipe_id and the text currently shown in the number, name and
        // diagnosis views. If the chat is opened before getRecipe1's callback has run, those views
        // still hold the layout's initial text.
        CustomMessage customMessage = new CustomMessage(4,1,recipe_id,orRescriptionNumber.getText().toString(),orName.getText().toString(),orDisog.getText().toString());

        // The chat is started from the application context, so FLAG_ACTIVITY_NEW_TASK is added;
        // Android requires this flag when an activity is launched from outside an activity
        // context.
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        intent.putExtra("customMessage", customMessage);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * 根据处方id 获取处方详情
     */
    private ArrayList getRecipe1(String recipe_id) {
        // Requests the prescription by recipe_id and type. On success it fills the header and sets
        // visibility; on error it only logs the message.
        PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {

            @Override
            public void doAfterError(int errorCode, String errorMsg) {
                Log.v("error", errorMsg);
            }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {

                // With a null result, the header text and the button visibility stay as the layout
                // defines them.
                if (prescriptionInfo != null) {
                    orRescriptionNumber.setText(prescriptionInfo.getPresNo());
                    orDepartment.setText(prescriptionInfo.getVisitdept());
                    orTime.setText(prescriptionInfo.getCreateDate());
                    orName.setText(prescriptionInfo.getPatName());
                    orSex.setText(prescriptionInfo.getPatGender());
                    // Appending an empty string turns the age into text; setText given an int
                    // would treat it as a string resource id.
                    orAge.setText(prescriptionInfo.getAge() + "");
                    orDisog.setText(prescriptionInfo.getDiagName());
                    orDocter.setText(prescriptionInfo.getDoctorName());
                    // The price is shown with a yuan sign in front, for example a total of 12.5
                    // appears as "¥12.5".
                    orPrice.setText("¥" + prescriptionInfo.getTotalPrice());
                    orMedicalAddress.setText(prescriptionInfo.getAddress());
                    yiyuan.setText(prescriptionInfo.getHospitalName());

            // 控制 就诊前咨询按钮 的显示
          if(showMediaConsultation) {
              // Worked cases: type "1" hides media but keeps its space (INVISIBLE); type "2" waits
              // for the contract answer; any other type leaves media as the layout sets it.
              if ("1".equals(type)) {
                  media.setVisibility(View.INVISIBLE);
              } else if ("2".equals(type)) {//续方：按证件号查询签约信息，status 非空且不为 3、1 时显示 media
                  // The lookup uses the id card of the user fetched again from DBService, not the
                  // user field read in onCreate.
                  ContractManager.getInstance().getContractInfo(DBService.getUser().getIdCard(), new HttpRespCallBackAdapter<ContractInfo>() {
                      @Override
                      public void doAfterSuccess(final ContractInfo callBackObjs) {
                          // For example, status "2" shows media, while "1", "3" or a null status
                          // hide it.
                          if(callBackObjs.getStatus()!=null&& !"3".equals(callBackObjs.getStatus())&& !"1".equals(callBackObjs.getStatus())){
                              media.setVisibility(View.VISIBLE);
                          }else{
                              media.setVisibility(View.INVISIBLE);

                          }
                      }
                  });

              }
              // This is set right away, before any contract answer arrives, so the consultation
              // button depends only on showMediaConsultation.
              mediaConsultation.setVisibility(View.VISIBLE);
          }else{
              // GONE is used here, unlike the INVISIBLE used for media, so the button's space is
              // also freed.
              mediaConsultation.setVisibility(View.GONE);
          }
                }
            }

        }, recipe_id, type);
        return ilist;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 1000 && resultCode == 1001) {

            result.getStringExtra("recipe_id");

        }else if (requestCode == 1000 && resultCode == 1002) {

            result.getStringExtra("recipe_id");

        }
    }

    /**
     * 获取处方里的药品信息
     */
    private ArrayList getDrug(String recipe_id) {

        // Requests the drug items of recipe_id with the same type; errors are only logged.
        PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {

            @Override
            public void doAfterError(int errorCode, String errorMsg) {
                Log.v("error", errorMsg);
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {

                // Each item becomes a DrugOfOriginal, with the null arguments left unset. olist is
                // not cleared first, so another successful response would append its rows after
                // the earlier ones.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    DrugOfOriginal allist = new DrugOfOriginal(null, null, prescriptionInfoItem.getDrugId(), null, prescriptionInfoItem.getDrugName()
                            , prescriptionInfoItem.getMedicalSpec(), prescriptionInfoItem.getYpsl(), prescriptionInfoItem.getSpecUnit(), prescriptionInfoItem.getUseEtUnit()
                            , prescriptionInfoItem.getUseFreq(), prescriptionInfoItem.getMedUsage(), null, null, prescriptionInfoItem.getUseEtQty(), prescriptionInfoItem.getRetailPrice(), prescriptionInfoItem.getPackageRate(), prescriptionInfoItem.getYpzj(), null);
                    olist.add(allist);
                }
                // A new adapter is created on every successful response and replaces any earlier
                // adapter on the list view.
                ListAdapter adapter = new ListAdapter(olist, WanContinuePrescriptionActivity.this);
                orRecipeList.setAdapter(adapter);
            }

        }, recipe_id, type);
        return olist;
    }

    /**
     * The adapter takes both its row count and its rows from the enclosing activity's olist,
     * whatever list is passed to its constructor.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugOfOriginal> detaillist, WanContinuePrescriptionActivity wanContinuePrescriptionActivity) {
            detaillist = olist;
        }

        public int getCount() {

            return olist.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * A new row is inflated on every call without reusing the recycled view argument; each row
         * shows one DrugOfOriginal's fields.
         */
        public View getView(int i, View view, ViewGroup viewGroup) {
            DrugOfOriginal rd = olist.get(i);

            // Because the row is inflated with no parent, the layout parameters on the XML root
            // are not applied.
            View viewTo = LayoutInflater.from(WanContinuePrescriptionActivity.this).inflate(R.layout.original_prescription2, null, false);

            TextView ors_name = (TextView) viewTo.findViewById(R.id.ors_name);

            TextView ors_guige = (TextView) viewTo.findViewById(R.id.ors_guige);

            TextView ors_number = (TextView) viewTo.findViewById(R.id.ors_number);

            TextView ors_unit = (TextView) viewTo.findViewById(R.id.ors_unit);

            TextView ors_liangs = (TextView) viewTo.findViewById(R.id.ors_liangs);

            TextView ors_ideas = (TextView) viewTo.findViewById(R.id.ors_ideas);

            TextView ors_days = (TextView) viewTo.findViewById(R.id.ors_days);

            TextView ors_danjia = (TextView) viewTo.findViewById(R.id.ors_danjia);
            TextView ors_useunit = (TextView) viewTo.findViewById(R.id.ors_useunit);

            ors_name.setText(rd.getCOMMON_NAME());
            ors_guige.setText(rd.getMEDICAL_SPEC());
            ors_number.setText(rd.getYPSL());
            ors_unit.setText(rd.getSPEC_UNIT());
            ors_liangs.setText(rd.getUSE_ET_QTY());
            ors_useunit.setText(rd.getUSE_ET_UNIT());
            ors_ideas.setText(rd.getUSE_FREQ());
            ors_days.setText(rd.getPACKAGE_RATE());//天数
            ors_danjia.setText(rd.getRETAIL_PRICE());
            return viewTo;
        }
    }


    /**
     * This method is reached through the click listener the injector sets on back, and closes the
     * screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
