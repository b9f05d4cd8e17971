/*
 * Shows one prescription fetched by the id and type extras. onCreate sets up a three-column grid
 * of drug entries and starts two independent requests. getRecipe1's callback fills the header text
 * views and decides whether the consultation area is shown, sometimes through a further
 * contract-info request. getDrug's callback appends each drug line to
 * chinesePrescriptionDetailItems, the same list object the adapter shows, and then refreshes the
 * adapter. Confirming the consultation dialog opens ChatActivity with a CustomMessage built from
 * the header text, so it carries whatever the header callback has written by then.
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
import cn.zalverix.app.activity.yaoyipatient2.bean.OriginalPrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetailItem;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.Change_drugDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;

import com.tencent.qcloud.tim.uikit.component.dialog.TUIKitDialog;

import java.util.ArrayList;
import java.util.List;

public class OriginalPrescriptionActivity extends BaseActivity {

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
    @InjectView(R.id.or_institution_coding)
    TextView orInstitutionCoding;
    @InjectView(R.id.or_department)
    TextView orDepartment;
    @InjectView(R.id.or_time)
    TextView orTime;
    @InjectView(R.id.or_docter)
    TextView orDocter;
    @InjectView(R.id.or_price)
    TextView orPrice;
    @InjectView(R.id.yiyuan)
    TextView yiyuan;
    @InjectView(R.id.jishu)
    TextView jishu;
    @InjectView(R.id.yongfa)
    TextView yongfa;
    @InjectView(R.id.media_consultation)
    TextView mediaConsultation;
    private ListAdapter adapter;
    /**
     * These static fields are initialised when the class is first loaded, so
     * MyApplication.getDaoSession() must already return a session at that point. Every instance of
     * the activity shares this one DAO.
     */
    private static DaoSession daoSession = MyApplication.getDaoSession();
    private static Change_drugDao cdd= daoSession.getChange_drugDao();
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.media)
    LinearLayout media;
    /**
     * This flag decides in getRecipe1's callback whether the consultation area can appear at all.
     */
    private boolean showMediaConsultation;
    private String recipe_id;
    private String result;
    private ArrayList< DrugOfOriginal > olist = new ArrayList<>();
    private List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    private ArrayList<OriginalPrescription> ilist = new ArrayList<>();
    private String type; //处方类型
    Boolean isDrugNoCode = false;
    String s = "";
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_original_prescription);
        ButterKnife.inject(this);
        // user must not be null, because the default for showMediaConsultation below calls
        // user.isHospitalAcct().
        user = DBService.getUser();
        // The activity has to be started with extras. Without them, bundle is null and the
        // getString call below throws.
        Bundle bundle = getIntent().getExtras();
        // This removes every Change_drug row each time the screen is created, whatever recipe is
        // being opened.
        cdd.deleteAll();
        recipe_id = bundle.getString("id");//id
        type = bundle.getString("type");//type
        // When the extra is absent, the default is the inverse of the hospital-account flag. A
        // non-hospital account gets true and a hospital account gets false.
        showMediaConsultation = bundle.getBoolean("showMediaConsultation", !user.isHospitalAcct());
        // The adapter wraps the same list that getDrug appends to. Calling update with that list
        // only triggers a full redraw.
        adapter = new ListAdapter(this,chinesePrescriptionDetailItems);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter.update(chinesePrescriptionDetailItems);
        // Both requests use recipe_id and type and run independently. Their callbacks can arrive
        // in either order, and each one touches only its own views.
        getRecipe1 (recipe_id);  //一个处方头
        getDrug(recipe_id);

        mediaConsultation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can be cancelled by tapping outside it. The positive button opens the
                // chat, and the negative button only dismisses the dialog.
                new TUIKitDialog(OriginalPrescriptionActivity.this)
                    .builder()
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .setTitle("确认咨询吗?")
                    .setDialogWidth(0.75f)
                    .setPositiveButton("确定", v1 -> startChatActivity())
                    .setNegativeButton("取消", v12 -> {
                    })
                    .show();
            }
        });
    }

    private void startChatActivity() {
            // The number, name and diagnosis are read from the text views at click time. If the
            // header callback has not arrived yet, they hold the layout's initial text.
            CustomMessage customMessage = new CustomMessage(4, 2, recipe_id,
            orRescriptionNumber.getText().toString(),
            orName.getText().toString(),
            orDisog.getText().toString());
            // The Intent is started from the application context rather than the activity. Android
            // requires FLAG_ACTIVITY_NEW_TASK in that case, so the flag below must stay.
            Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
            intent.putExtra("customMessage", customMessage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApplication.getInstance().startActivity(intent);
    }

    private ArrayList getRecipe1(String recipe_id) {
        PrescriptionsManager prescriptionsManager = PrescriptionsManager.getInstance();
        // The header arrives asynchronously in this callback. An error is only logged, which
        // leaves every header view and the consultation visibility as the layout set them.
        prescriptionsManager.prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
            @Override
            public void doAfterError(int code, String desc) {
                    Log.v("error",desc);
                }

            @Override
            public void doAfterSuccess(PrescriptionInfo prescriptionInfo) {
                // A null body also leaves the header and the visibility unchanged.
                if (prescriptionInfo!=null){
                    orInstitutionCoding.setText(prescriptionInfo.getOrgCode()); //诊疗机构
                    orRescriptionNumber.setText(prescriptionInfo.getPresNo());  //处方编号
                    orDepartment.setText(prescriptionInfo.getVisitdept());      //就诊科室
                    orTime.setText(prescriptionInfo.getCreateDate());
                    orName.setText(prescriptionInfo.getPatName());
                    orSex.setText(prescriptionInfo.getPatGender());
                    // Concatenating with an empty string turns the age into text, so setText
                    // receives a CharSequence.
                    orAge.setText(prescriptionInfo.getAge()+"");
                    orDisog.setText(prescriptionInfo.getDiagName());
                    orDocter.setText( prescriptionInfo.getDoctorName());
                    // The price is prefixed with the yuan sign. For example, a total price of 12.5
                    // shows as "¥12.5".
                    orPrice.setText("¥"+prescriptionInfo.getTotalPrice());
                    yiyuan.setText(prescriptionInfo.getHospitalName());//医院名称
                    jishu.setText(prescriptionInfo.getAgentNum());//几剂
                    // The cases are as follows. When the flag is false, the consultation button is
                    // GONE. When the flag is true and type is "1", media is INVISIBLE. When type
                    // is "2", the contract status decides. Any other type leaves the layout's
                    // visibility as it is.
                    if (showMediaConsultation) {
                        if("1".equals(type)){
                            media.setVisibility(View.INVISIBLE);
                        }else if("2".equals(type)){
                            // This request uses the ID card of the user stored in DBService. Only
                            // success is handled, so a failed request leaves media as the layout
                            // set it.
                            ContractManager.getInstance().getContractInfo(DBService.getUser().getIdCard(),new
                                    HttpRespCallBackAdapter<ContractInfo>() {
                                        @Override
                                        public void doAfterSuccess(ContractInfo callBackObjs) {
                                            // A null status, "3" or "1" hides media. Any other
                                            // status, for example "2", shows both media and the
                                            // consultation button.
                                            if(callBackObjs.getStatus() == null || "3".equals(callBackObjs.getStatus())||"1".equals(callBackObjs.getStatus())){
                                                media.setVisibility(View.INVISIBLE);
                                            }else {
                                                media.setVisibility(View.VISIBLE);
                                                mediaConsultation.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                        }

                    } else {
                        // GONE removes the button from the layout, whereas INVISIBLE above keeps
                        // its space.
                        mediaConsultation.setVisibility(View.GONE);
                    }
                }
            }
        }, recipe_id,type);
        return ilist;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair of request code 1000 and result code 1000 is handled. In that case data
        // must be non-null, or getStringExtra throws.
        if(requestCode==1000 && resultCode==1000){
            result = data.getStringExtra("recipe_id");
        }
    }

    private ArrayList getDrug(String recipeId) {
        PrescriptionsManager prescriptionsManager = PrescriptionsManager.getInstance();
        // The drug lines arrive asynchronously. An error is only logged, which leaves the grid
        // empty and yongfa unchanged.
        prescriptionsManager.prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error",desc);
            }

            @Override
            public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
                // callBackObjs must not be null. An empty list adds nothing, and the adapter is
                // still refreshed.
                for (PrescriptionInfoItem prescriptionInfoItem : callBackObjs) {
                    // yongfa is overwritten on each pass, so it ends up showing the usage and
                    // frequency of the last item. With items A then B, B's values remain.
                    yongfa.setText(prescriptionInfoItem.getMedUsage()+"  "+prescriptionInfoItem.getUseFreq()); //用法
                    ChinesePrescriptionDetailItem chinesePrescriptionDetailItem = new ChinesePrescriptionDetailItem();
                    chinesePrescriptionDetailItem.setName(prescriptionInfoItem.getDrugName());//药品名称
                    chinesePrescriptionDetailItem.setUnit(prescriptionInfoItem.getUseEtUnit());//单位
                    chinesePrescriptionDetailItem.setGoodsNum(prescriptionInfoItem.getYpsl());//数量
                    // Items are appended, never replaced, so a second success callback would add
                    // the same drugs again.
                    chinesePrescriptionDetailItems.add(chinesePrescriptionDetailItem);
                }
             // One refresh after the loop redraws the whole grid at once.
             adapter.update(chinesePrescriptionDetailItems);
            }
        }, recipeId,type);

        return olist;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The adapter shows each drug's name and its quantity with unit, one cell per item.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;

        List<ChinesePrescriptionDetailItem> chineselist;

        public ListAdapter( Context context, List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems) {
            this.context = context;
            this.chineselist = chinesePrescriptionDetailItems;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The item is inflated against parent for its layout params, but it is not attached.
            // RecyclerView attaches the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chinese_detail_list2, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            // The item is read from the activity's list. That is the same object as chineselist as
            // long as update is passed that list, which is the case in every call shown.
            final ChinesePrescriptionDetailItem chinesePrescriptionDetailItem = chinesePrescriptionDetailItems.get(position);
            holder.tv_name.setText(chinesePrescriptionDetailItem.getName());
            // The quantity and unit are joined with no space. For example, a quantity of 10 with
            // unit g shows as "10g".
            holder.tv_number.setText(chinesePrescriptionDetailItem.getGoodsNum()+chinesePrescriptionDetailItem.getUnit());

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
            // The count comes from chineselist, so it only changes after update or a change to the
            // shared list.
            return chineselist.size();
        }

        /**
         * Only tv_name and tv_number are looked up. tv_unit and cy_numbers stay null, so binding
         * code must not use them.
         */
        class MyHolder extends RecyclerView.ViewHolder {

            TextView tv_name;
            TextView tv_unit;
            TextView tv_number;
            TextView cy_numbers;

            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            }
        }

        /**
         * 更新列表数据
         */
        public void update(List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems) {
            // The adapter's reference is replaced, and notifyDataSetChanged rebinds every visible
            // cell.
            this.chineselist = chinesePrescriptionDetailItems;
            notifyDataSetChanged();
        }
    }
}
