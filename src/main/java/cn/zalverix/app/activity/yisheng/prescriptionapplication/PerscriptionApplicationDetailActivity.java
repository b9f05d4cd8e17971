/*
 * Shows one prescription application for the doctor to review, loads its full details from the
 * server, and submits an approval or a rejection. onCreate reads the application passed in the
 * intent, picks a list adapter by medicine type and calls initData, which asynchronously fills the
 * header and two lists. perscriptionApplicationDetails is the editable working list shared with
 * the adapters, and perscriptionApplicationDetailList keeps copies of the rows as first loaded.
 * The isUpdate flag switches the two bottom buttons between pass/reject and add/delete.
 * updateOrder posts the decision, together with the list changes that selectProduct works out,
 * then finishes with RESULT_OK.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.FriendProfileActivity;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplicationDetail;
import cn.zalverix.app.activity.yisheng.entity.PrescriptionProduct;
import cn.zalverix.app.activity.yisheng.entity.PrescriptionProductList;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.adapter.PrescriptionApplicationDetailAdapter;
import cn.zalverix.app.activity.yisheng.prescriptionapplication.dao.PrescriptionApplicationDetailDao;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The interface methods on the activity itself are empty. Adapter callbacks reach the
 * prescriptionApplicationDetailDao field instead, because that field is what gets passed to the
 * adapter.
 */
public class PerscriptionApplicationDetailActivity extends BaseActivity implements PrescriptionApplicationDetailDao {

    @InjectView(R.id.rlv_prescription_order)
    RecyclerView ls_perscriptionApplicationDetail;
    @InjectView(R.id.tv_code)
    TextView tv_code;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_sex)
    TextView tv_sex;
    @InjectView(R.id.tv_age)
    TextView tv_age;
    @InjectView(R.id.tv_diagnosis)
    TextView tv_diagnosis;
    @InjectView(R.id.tv_update)
    TextView tv_update;
    @InjectView(R.id.btn_no_pass)
    Button btn_no_pass;
    @InjectView(R.id.btn_pass)
    Button btn_pass;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.more_info)
    LinearLayout more_info;
    @InjectView(R.id.btn_caozuo)
    LinearLayout btn_caozuo;
    @InjectView(R.id.btn_update)
    LinearLayout btn_update;
    @InjectView(R.id.shenhe_result)
    LinearLayout shenhe_result;
    @InjectView(R.id.shenhe_yijian)
    LinearLayout shenhe_yijian;
    @InjectView(R.id.tv_shenhe_result)
    TextView tv_shenhe_result;
    @InjectView(R.id.tv_shehe_yijian)
    TextView tv_shehe_yijian;
    private User user;
    private PrescriptionApplicationDetailAdapter prescriptionApplicationDetailAdapter;
    /**
     * Edit mode. When it is true, the pass and reject buttons act as add and delete, and no remark
     * dialog is shown.
     */
    private Boolean isUpdate = false;
    /**
     * Filled from the response's identityCard and used as the chat id when opening the profile
     * screen. It stays empty until initData succeeds.
     */
    private String idCard = "";

    /**
     * Built from the server response in initData, and its id becomes the orderId sent by
     * updateOrder. The same instance is handed to the detail adapter, so setUpdate calls on it
     * need no new adapter.
     */
    private PerscriptionApplication perscriptionApplication = new PerscriptionApplication();
    /**
     * Working list, shared by reference with whichever adapter is active. Every edit mutates it in
     * place and then calls notifyDataSetChanged.
     */
    private List<PerscriptionApplicationDetail> perscriptionApplicationDetails = new ArrayList<>();
    /**
     * Separate copies of the rows as loaded, without the quantity. selectProduct compares against
     * them by product id to find added and removed rows.
     */
    private List<PerscriptionApplicationDetail> perscriptionApplicationDetailList = new ArrayList<>();

    /**
     * Set to "1" or "2" from the incoming medicine type. It decides which adapter is used and is
     * sent as "type" in updateOrder. It stays empty for any other value.
     */
    private String type="";

    /**
     * Callbacks from the detail adapter's row controls. Each one matches rows by productId across
     * the whole working list, so every row sharing that id changes together.
     */
    private PrescriptionApplicationDetailDao prescriptionApplicationDetailDao = new PrescriptionApplicationDetailDao() {
        @Override
        public void updateSelect(PerscriptionApplicationDetail perscriptionApplicationDetail) {
            // Flips the selected flag that deleteOrderDetail later uses to pick the rows to
            // remove.
            for (PerscriptionApplicationDetail pp : perscriptionApplicationDetails) {
                if (perscriptionApplicationDetail.getProductId().equals(pp.getProductId())) {
                    if (pp.getSelect()) {
                        pp.setSelect(false);
                    } else {
                        pp.setSelect(true);
                    }
                }
            }
            prescriptionApplicationDetailAdapter.notifyDataSetChanged();
        }

        @Override
        public void subtractNumber(PerscriptionApplicationDetail perscriptionApplicationDetail) {
            for (PerscriptionApplicationDetail pp : perscriptionApplicationDetails) {
                if (perscriptionApplicationDetail.getProductId().equals(pp.getProductId())) {
                    // The quantity is stored as a string and parsed on every change. A value of 1
                    // only shows a hint to delete the drug instead, so the quantity never goes
                    // below 1. For example "3" becomes "2", while "1" stays "1". A non-numeric
                    // value makes parseInt throw.
                    if (Integer.parseInt(pp.getNumber()) == 1) {
                        ToastUtil.show(PerscriptionApplicationDetailActivity.this, "该药品数量不能再减少了，您可以选择删除药品");

                    } else if (Integer.parseInt(pp.getNumber()) > 1) {
                        pp.setNumber(String.valueOf(Integer.parseInt(pp.getNumber()) - 1));
                    }
                }
            }
            prescriptionApplicationDetailAdapter.notifyDataSetChanged();
        }
        @Override
        public void addNumber(PerscriptionApplicationDetail perscriptionApplicationDetail) {
            for (PerscriptionApplicationDetail pp : perscriptionApplicationDetails) {
                if (perscriptionApplicationDetail.getProductId().equals(pp.getProductId())) {
                    // No upper bound applies here, so "5" becomes "6".
                    pp.setNumber(String.valueOf(Integer.parseInt(pp.getNumber()) + 1));
                }
            }
            prescriptionApplicationDetailAdapter.notifyDataSetChanged();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to come before ButterKnife.inject, because the injector finds views
        // in the inflated layout.
        setContentView(R.layout.activity_perscription_application_detail);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        user = DBService.getUser();
        // Only the id and the header fields of this passed object are used. Phone, address and
        // drug rows arrive later from initData.
        PerscriptionApplication perscriptionApplication1 = (PerscriptionApplication) intent.getSerializableExtra("perscriptionApplication");
        // Type "2" shows the read-only inner ListAdapter in a three-column grid and has no edit
        // callbacks.
        if ("2".equals(perscriptionApplication1.getMedicineType())) {
            type = "2";
            listAdapter = new ListAdapter(this, perscriptionApplicationDetails);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ls_perscriptionApplicationDetail.setLayoutManager(linearLayoutManager);
            ls_perscriptionApplicationDetail.setAdapter(listAdapter);
            ls_perscriptionApplicationDetail.setLayoutManager(new GridLayoutManager(this, 3));
        } else if ("1".equals(perscriptionApplication1.getMedicineType())) {
            type = "1";
            ls_perscriptionApplicationDetail.setLayoutManager(new LinearLayoutManager(this));
            prescriptionApplicationDetailAdapter = new PrescriptionApplicationDetailAdapter(perscriptionApplicationDetails, this, prescriptionApplicationDetailDao, perscriptionApplication);
            ls_perscriptionApplicationDetail.setAdapter(prescriptionApplicationDetailAdapter);
        }
        // The request runs asynchronously. The header texts below are therefore set from the
        // intent at once, before the server data arrives.
        initData(perscriptionApplication1.getId());
        // The screen always opens in view mode.
        perscriptionApplication.setUpdate(false);
        tv_code.setText(perscriptionApplication1.getCode());
        tv_age.setText(perscriptionApplication1.getAge() + "岁");
        tv_name.setText(perscriptionApplication1.getName());
        tv_diagnosis.setText(perscriptionApplication1.getDiagnosis());
        tv_sex.setText(perscriptionApplication1.getSex());
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpdateTrue();
            }
        });
        btn_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queren();
            }
        });
        btn_no_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                querenNotPass();
            }
        });

        // The profile opened here uses idCard as the chat id, which is empty if the click comes
        // before the load finishes. FLAG_ACTIVITY_NEW_TASK is added because the start goes through
        // the application object rather than this activity.
        more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChatInfo info = new ChatInfo();
                info.setId(idCard);

                Intent intent = new Intent(PerscriptionApplicationDetailActivity.this, FriendProfileActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("content", info);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }
    /**
     * In view mode this asks for a review remark and then approves. An empty remark is allowed,
     * and the text goes to btnPassEvent. In edit mode it calls btnPassEvent(null) directly, which
     * opens the product picker.
     */
    private void queren() {
        if(!isUpdate){
        final EditText inputServer = new EditText(this);
        // The 30-character cap means the 100-character check in btnPassEvent cannot trigger for
        // text typed here.
        inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), emojiFilter});
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请输入审核意见").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String text = inputServer.getText().toString();
                btnPassEvent(text);
            }
        });
        builder.show();
    } else{
        btnPassEvent(null);
    }
            }

    /**
     * Same flow as queren, but a rejection needs a non-empty remark. Empty text only shows a hint
     * and sends nothing. In edit mode the call deletes the selected rows instead.
     */
    private void querenNotPass() {
        if(!isUpdate){
            final EditText inputServer = new EditText(this);
            inputServer.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30), emojiFilter});
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("请输入审核意见").setIcon(android.R.drawable.ic_dialog_info).setView(inputServer).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String text = inputServer.getText().toString();
                    // getText().toString() does not return null, so in practice this only tests
                    // for an empty string.
                    if(text!=null&&!"".equals(text)) {
                        btnNotPassEvent(text);
                    }
                    else {
                        ToastUtil.show(PerscriptionApplicationDetailActivity.this,"审核不通过，必须输入审核意见");
                    }


                }
            });
            builder.show();
        } else{
            btnNotPassEvent(null);
        }
    }
    /**
     * Requests the order details by id. On success it fills perscriptionApplication, sets which
     * panels are visible from medicine type and status, and appends one row per orderDetails entry
     * to both lists.
     */
    private void initData(String id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    idCard = jsonObject.getString("identityCard");
                    tv_phone.setText(jsonObject.getString("patPhone"));
                    tv_address.setText(jsonObject.getString("receiverAddress"));
                    // A missing or non-numeric patAge throws here. The catch below then skips all
                    // later fields and rows, but the adapter is still notified.
                    perscriptionApplication.setAge(Integer.valueOf(jsonObject.getString("patAge")));
                    perscriptionApplication.setCode(jsonObject.getString("presNo"));
                    perscriptionApplication.setDiagnosis(jsonObject.getString("diagName"));
                    perscriptionApplication.setName(jsonObject.getString("patName"));
                    perscriptionApplication.setSex(jsonObject.getString("patGender"));
                    perscriptionApplication.setStatus(jsonObject.getString("status"));
                    perscriptionApplication.setMedicineType(jsonObject.getString("medicineType"));
                    // Status "1" means the order is still open for action. Type "1" also shows the
                    // edit control, while type "2" gets only the action buttons. Any other status
                    // shows the review result and remark (statusDec).
                    if("1".equals(perscriptionApplication.getMedicineType())&&"1".equals(jsonObject.getString("status"))){
                        btn_caozuo.setVisibility(View.VISIBLE);
                        btn_update.setVisibility(View.VISIBLE);
                        more_info.setVisibility(View.VISIBLE);
                    }else if("2".equals(perscriptionApplication.getMedicineType())&&"1".equals(jsonObject.getString("status"))){
                        btn_caozuo.setVisibility(View.VISIBLE);
                        more_info.setVisibility(View.VISIBLE);
                    }else{
                        shenhe_result.setVisibility(View.VISIBLE);
                        shenhe_yijian.setVisibility(View.VISIBLE);
                        tv_shehe_yijian.setText(jsonObject.getString("statusDec"));
                        // Status "2" is shown as approved and "3" as rejected. Any other status
                        // leaves the result text empty.
                        if("2".equals(jsonObject.getString("status"))){
                            tv_shenhe_result.setText("审核通过");
                        }else if("3".equals(jsonObject.getString("status"))){
                            tv_shenhe_result.setText("审核不通过");
                        }
                    }
                    perscriptionApplication.setTime(jsonObject.getString("createTime"));
                    perscriptionApplication.setId(jsonObject.getString("id"));
                    perscriptionApplication.setMedicineType(jsonObject.getString("medicineType"));
                    perscriptionApplication.setAddress(jsonObject.getString("receiverAddress"));
                    perscriptionApplication.setPhone(jsonObject.getString("patPhone"));
                    JSONArray jsonArray = jsonObject.getJSONArray("orderDetails");
                    List<PerscriptionApplicationDetail> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // Two separate objects are built for each entry, so quantity or selection
                        // changes in the working list never reach the copy kept for comparison.
                        PerscriptionApplicationDetail perscriptionApplicationDetail = new PerscriptionApplicationDetail();
                        perscriptionApplicationDetail.setUrl(jsonObject1.getString("smallImgUrl"));
                        perscriptionApplicationDetail.setDrugName(jsonObject1.getString("genericName"));
                        perscriptionApplicationDetail.setSku(jsonObject1.getString("model"));
                        perscriptionApplicationDetail.setUnit(jsonObject1.getString("unit"));
                        perscriptionApplicationDetail.setNumber(jsonObject1.getString("goodsNum"));
                        perscriptionApplicationDetail.setProducerName(jsonObject1.getString("producerName"));
                        perscriptionApplicationDetail.setProductId(jsonObject1.getString("productId"));
                        perscriptionApplicationDetail.setId(jsonObject1.getString("id"));
                        perscriptionApplicationDetail.setSelect(false);
                        perscriptionApplicationDetails.add(perscriptionApplicationDetail);
                        PerscriptionApplicationDetail pp = new PerscriptionApplicationDetail();
                        pp.setUrl(jsonObject1.getString("smallImgUrl"));
                        pp.setDrugName(jsonObject1.getString("genericName"));
                        pp.setSku(jsonObject1.getString("model"));
                        pp.setUnit(jsonObject1.getString("unit"));
                        pp.setProducerName(jsonObject1.getString("producerName"));
                        pp.setProductId(jsonObject1.getString("productId"));
                        pp.setId(jsonObject1.getString("id"));
                        pp.setSelect(false);
                        perscriptionApplicationDetailList.add(pp);
                        list.add(perscriptionApplicationDetail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Notifies the adapter that onCreate created for this type. Type "1" uses the
                // detail adapter and every other value uses ListAdapter.
                if("1".equals(type)){
                    prescriptionApplicationDetailAdapter.notifyDataSetChanged();
                }else{
                    listAdapter.notifyDataSetChanged();
                }
            }
        }, RequestUrls.getPdOrderDetailsByOrderId(id), null);
    }


    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back is the only id bound to this handler, and it closes the screen without setting
            // a result.
            case R.id.back:
                this.finish();
                break;
        }
    }

    /**
     * Toggles edit mode. It updates the shared flag, redraws the rows and relabels the bottom
     * buttons.
     */
    private void setUpdateTrue() {
        if (isUpdate) {
            perscriptionApplication.setUpdate(false);
            isUpdate = false;
            prescriptionApplicationDetailAdapter.notifyDataSetChanged();
            tv_update.setText("编辑");
            btn_no_pass.setText("不通过");
            btn_pass.setText("通过");
            // On leaving edit mode with no rows left, both buttons are greyed out and made
            // unclickable, so an empty order cannot be approved or rejected.
            if(perscriptionApplicationDetails.size()<=0){
                btn_no_pass.setClickable(false);
                btn_no_pass.setBackground(this.getDrawable(R.drawable.gray_btn_bg));
                btn_pass.setClickable(false);
                btn_pass.setBackground(this.getDrawable(R.drawable.gray_btn_bg));
            } else{
                btn_no_pass.setClickable(true);
                btn_no_pass.setBackground(this.getDrawable(R.drawable.btn_no_pass));
                btn_pass.setClickable(true);
                btn_pass.setBackground(this.getDrawable(R.drawable.btn_pass));
            }
        } else {
            // On entering edit mode, both buttons become delete and add and are always enabled,
            // whatever the list size.
            perscriptionApplication.setUpdate(true);
            isUpdate = true;
            prescriptionApplicationDetailAdapter.notifyDataSetChanged();
            tv_update.setText("完成");
            btn_no_pass.setText("删除");
            btn_pass.setText("添加");
            btn_no_pass.setClickable(true);
            btn_no_pass.setBackground(this.getDrawable(R.drawable.btn_no_pass));
            btn_pass.setClickable(true);
            btn_pass.setBackground(this.getDrawable(R.drawable.btn_pass));
        }
    }

    /**
     * In edit mode this opens the product picker with request code 1, and onActivityResult adds
     * the picked products. Otherwise it approves, unless the remark is over 100 characters.
     */
    private void btnPassEvent(String remark) {
        if (isUpdate) {
            Intent intent = new Intent(this, PrescriptionProductSelectActivity.class);
            startActivityForResult(intent, 1);
        } else {
            if(remark!=null&&remark.length()>100){
                ToastUtil.show(this,"审核意见过长，最长审核意见为100个字");
            } else {
                updateOrder(true,remark);
            }
        }
    }

    /**
     * In edit mode this removes the selected rows. Otherwise it rejects, with the same
     * 100-character remark limit.
     */
    private void btnNotPassEvent(String remark) {
        if (isUpdate) {
            deleteOrderDetail();
        } else {
            if(remark!=null&&remark.length()>100){
                ToastUtil.show(this,"审核意见过长，最长审核意见为100个字");
            } else {
            updateOrder(false,remark);
            }
        }
    }

    /**
     * Keeps only the unselected rows. It refills the same list instance instead of replacing it,
     * because the adapter holds that reference. For example, rows A (selected) and B leave only B.
     */
    private void deleteOrderDetail() {
        List<PerscriptionApplicationDetail> list = new ArrayList<>();
        for (PerscriptionApplicationDetail tt : perscriptionApplicationDetails) {
            if (!tt.getSelect()) {
                list.add(tt);
            }
        }
        perscriptionApplicationDetails.clear();
        perscriptionApplicationDetails.addAll(list);
        prescriptionApplicationDetailAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSelect(PerscriptionApplicationDetail perscriptionApplicationDetail) {

    }

    @Override
    public void subtractNumber(PerscriptionApplicationDetail perscriptionApplicationDetail) {

    }
    @Override
    public void addNumber(PerscriptionApplicationDetail perscriptionApplicationDetail) {
    }







    /**
     * Only request code 1 with resultCode -1 (RESULT_OK) is handled. Each picked product already
     * in the list by productId is skipped. A new one is added with quantity "1", unselected, and
     * with no order-detail id.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (-1 == resultCode) {
                    PrescriptionProductList prescriptionProductList = (PrescriptionProductList) data.getSerializableExtra("prescriptionProductList");
                    for (PrescriptionProduct prescriptionProduct : prescriptionProductList.getPrescriptionProducts()) {
                        // The scan does not stop at the first match. It only records whether any
                        // row shares the product id.
                        Boolean isHave = false;
                        for (PerscriptionApplicationDetail tt : perscriptionApplicationDetails) {
                            if (prescriptionProduct.getProductId().equals(tt.getProductId())) {
                                isHave = true;
                            }
                        }
                        if (!isHave) {
                            PerscriptionApplicationDetail perscriptionApplicationDetail = new PerscriptionApplicationDetail();
                            perscriptionApplicationDetail.setProductId(prescriptionProduct.getProductId());
                            perscriptionApplicationDetail.setNumber("1");
                            perscriptionApplicationDetail.setSelect(false);
                            perscriptionApplicationDetail.setProducerName(prescriptionProduct.getProducerName());
                            perscriptionApplicationDetail.setUnit(prescriptionProduct.getUnit());
                            perscriptionApplicationDetail.setSku(prescriptionProduct.getModel());
                            perscriptionApplicationDetail.setUrl(prescriptionProduct.getUrl());
                            perscriptionApplicationDetail.setDrugName(prescriptionProduct.getName());
                            perscriptionApplicationDetails.add(perscriptionApplicationDetail);
                        }

                    }
                    prescriptionApplicationDetailAdapter.notifyDataSetChanged();
                }
        }
    }

    /**
     * Rejects any inserted text that contains a character matching the pattern. Returning "" drops
     * the whole insertion, and returning null keeps the input unchanged, as the InputFilter
     * contract defines. A paste of several characters with one match is therefore dropped
     * entirely.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile(
                "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Matcher emojiMatcher = emoji.matcher(source);

            if (emojiMatcher.find()) {
                ToastUtil.show("不支持输入表情");

                return "";

            }

            return null;
        }
    };
    /**
     * Describes the edits as a JSON array by product id. Kept rows whose numbers differ give type
     * "2", rows not found in the loaded copies give type "1", and loaded copies never matched give
     * type "3". For example, loaded A and B against working A (changed) and C yields A as "2", C
     * as "1" and B as "3".
     */
    private JSONArray selectProduct() {
        JSONArray jsonArray = new JSONArray();
        for (PerscriptionApplicationDetail ocd : perscriptionApplicationDetails) {
            Boolean isHave = false;
            for (PerscriptionApplicationDetail ocd1 : perscriptionApplicationDetailList) {
                if (ocd.getProductId().equals(ocd1.getProductId())) {
                    isHave = true;
                    // Marking the loaded copy with type "1" is how the second loop tells matched
                    // rows from removed ones.
                    ocd1.setType("1");
                    if (!ocd.getNumber().equals(ocd1.getNumber())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "2");
                        jsonObject.put("orderDetailId", ocd.getId());
                        jsonObject.put("productId", ocd.getProductId());
                        jsonObject.put("number", ocd.getNumber());
                        jsonArray.add(jsonObject);
                    }
                }

            }
            // Rows added through the picker have no order-detail id, so their orderDetailId is
            // null in the output.
            if (!isHave) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "1");
                jsonObject.put("orderDetailId", ocd.getId());
                jsonObject.put("productId", ocd.getProductId());
                jsonObject.put("number", ocd.getNumber());
                jsonArray.add(jsonObject);
            }
        }
        // Any loaded copy that is still unmarked was deleted from the working list and is reported
        // as removed.
        for (PerscriptionApplicationDetail ocd1 : perscriptionApplicationDetailList) {
            if (ocd1.getType() == null) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "3");
                jsonObject.put("orderDetailId", ocd1.getId());
                jsonObject.put("productId", ocd1.getProductId());
                jsonObject.put("number", ocd1.getNumber());
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Shows a progress dialog and posts the decision: "30" when flag is true and "20" otherwise.
     * The remark is sent only when it is non-null. On success it shows a toast, sets RESULT_OK and
     * finishes. On error it only hides the dialog, so the screen stays open.
     */
    private void updateOrder(Boolean flag,String remark) {
        showDialog("数据处理中。。。");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", String.valueOf(DBService.getUserId()));
        jsonObject.put("orderId", perscriptionApplication.getId());
        jsonObject.put("type", type);
        if (flag) {
            jsonObject.put("status", "30");
        } else {
            jsonObject.put("status", "20");
        }

        // The list changes are sent only with an approval, so edits made before a rejection are
        // not submitted.
        if (flag) {
            jsonObject.put("details", selectProduct());
        }
        if(remark!=null){
            jsonObject.put("remark", remark);
        }
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(PerscriptionApplicationDetailActivity.this, "审核成功");
                Intent intent = new Intent();
                PerscriptionApplicationDetailActivity.this.setResult(RESULT_OK, intent);
                cancelDialog();
                PerscriptionApplicationDetailActivity.this.finish();
            }
        },"http://203.0.113.1:8090/api/pd/order/doctorCheck", jsonObject);
    }

    /**
     * Read-only list adapter for type "2" orders. It holds a reference to the given list rather
     * than a copy, and update swaps that reference before redrawing.
     */
    class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
        Context context;
        List<PerscriptionApplicationDetail> applicationDetails;

        public ListAdapter(Context context, List<PerscriptionApplicationDetail> applicationDetails) {
            this.context = context;
            this.applicationDetails = applicationDetails;
        }

        public void update(List<PerscriptionApplicationDetail> chinesePrescriptionDetailItems) {
            this.applicationDetails = chinesePrescriptionDetailItems;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_chinese_detail_list2, parent, false);
            return new MyHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            final PerscriptionApplicationDetail prescriptionChineseItemDetailInfo = applicationDetails.get(position);
            holder.tv_name.setText(prescriptionChineseItemDetailInfo.getDrugName());
            // Quantity and unit are joined without a separator, so "10" and "g" display as "10g".
            holder.tv_number.setText(prescriptionChineseItemDetailInfo.getNumber() + prescriptionChineseItemDetailInfo.getUnit());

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
            return applicationDetails.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            TextView tv_number;
            TextView tv_unit;
            TextView cy_numbers;

            /**
             * Looks up only the name and quantity views in the row layout.
             */
            public MyHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            }

        }
    }
    /**
     * Assigned only for type "2" in onCreate.
     */
    private ListAdapter listAdapter;
}
