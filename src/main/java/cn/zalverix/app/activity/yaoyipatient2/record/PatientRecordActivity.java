/*
 * Shows a resident's health-record details read-only. onCreate binds the views, reads the current
 * user from the local store and picks the identity-card number to look up. A patient account uses
 * its own number, and a hospital account uses the one passed in the intent. When a number is
 * found, initData issues a GET with it. On success it copies each field of the JSON reply into its
 * text view and clears views whose key is absent. The back view finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @description: 居民建档信息
 **/

public class PatientRecordActivity extends BaseActivity {

    /**
     * Loaded once in onCreate. Only its account-type flags are used, plus its identity-card number
     * for patients.
     */
    private User user;

    @InjectView(R.id.name_tv)
    TextView name_tv;//姓名
    @InjectView(R.id.sex_tv)
    TextView sex_tv;//性别
    @InjectView(R.id.idCard_tv)
    TextView idCard_tv;//身份证号
    @InjectView(R.id.birth_tv)
    TextView birth_tv;//出生日期
    @InjectView(R.id.countryName_tv)
    TextView countryName_tv;//国籍
    @InjectView(R.id.maritalCode_tv)
    TextView maritalCode_tv;//婚姻状况
    @InjectView(R.id.buildOrgName_tv)
    TextView buildOrgName_tv;//所属组织机构
    @InjectView(R.id.paymentTermName_tv)
    TextView paymentTermName_tv;//支付方式
    @InjectView(R.id.yibao_tv)
    TextView yibao_tv;//医保
    @InjectView(R.id.dutyDoctName_tv)
    TextView dutyDoctName_tv;//经管医生
    @InjectView(R.id.aboCode_tv)
    TextView aboCode_tv;//血型
    @InjectView(R.id.ethnicgroupCode_tv)
    TextView ethnicgroupCode_tv;//民族
    @InjectView(R.id.idCard_type_tv)
    TextView idCard_type_tv;//身份证件类型
    @InjectView(R.id.allergyMark_tv)
    TextView allergyMark_tv;//过敏史
    @InjectView(R.id.disabilitySituatName_tv)
    TextView disabilitySituatName_tv;//残疾情况
    @InjectView(R.id.addrDescr_tv)
    TextView addrDescr_tv;//联系地址
    @InjectView(R.id.telephone_tv)
    TextView telephone_tv;//联系电话

    /**
     * Stays null when the user is neither a patient nor a hospital account, or when the intent has
     * no "patIdCard" extra. initData reads it, so it must be set before that call.
     */
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_record);
        ButterKnife.inject(this);
        user = DBService.getUser();
        // The patient check comes first, so a user for whom both flags are true uses their own
        // number rather than the intent extra.
        if (user.isPatientAcct()) {
            idCard = user.getIdCard();
        } else if (user.isHospitalAcct()) {
            idCard = getIntent().getStringExtra("patIdCard");
        }

        // isBlank also skips an empty or whitespace-only number. For example, an extra of "" sends
        // no request and leaves the views with their layout text.
        if (!StringUtils.isBlank(idCard)) {
            initData();
        }

    }

    /**
     * The injector binds this only to the back view. The switch still checks the id, so any other
     * id does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Builds the query from idCard plus the conversion flag and hands it to the shared GET manager
     * with caching disabled. Only doAfterSuccess is overridden here, so this method defines no
     * error handling of its own.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("identityCardValue", idCard);
        map.put("dicConvert", "true");//项目码表转换
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    // A null reply is ignored, and any other string is parsed as a JSON object. If
                    // parsing fails or a view update throws, the catch below prints the trace, and
                    // the views filled before that point keep their new text.
                    if (callBackObjs != null) {
                        String info = callBackObjs;

                        JSONObject jsonObject = JSONObject.parseObject(info);

                        // Every block follows one rule. A present key sets its text, and a missing
                        // key sets "", so a view never keeps text from an earlier load when the
                        // new reply lacks that key.
                        if (jsonObject.containsKey("patientName")) {
                            name_tv.setText(jsonObject.getString("patientName"));
                        } else {
                            name_tv.setText("");
                        }

                        // Some reply keys differ from the view names. genderCode fills sex_tv,
                        // identityCardType fills idCard_type_tv, addrCountryName fills
                        // countryName_tv, and yibaoCode fills yibao_tv.
                        if (jsonObject.containsKey("genderCode")) {
                            sex_tv.setText(jsonObject.getString("genderCode"));
                        } else {
                            sex_tv.setText("");
                        }

                        if (jsonObject.containsKey("identityCardType")) {
                            idCard_type_tv.setText(jsonObject.getString("identityCardType"));
                        } else {
                            idCard_type_tv.setText("");
                        }

                        if (jsonObject.containsKey("identityCardValue")) {
                            idCard_tv.setText(jsonObject.getString("identityCardValue"));
                        } else {
                            idCard_tv.setText("");
                        }

                        // birthDate is shown exactly as the reply's string, with no date
                        // formatting in this code.
                        if (jsonObject.containsKey("birthDate")) {
                            birth_tv.setText(jsonObject.getString("birthDate"));
                        } else {
                            birth_tv.setText("");
                        }

                        if (jsonObject.containsKey("ethnicgroupCode")) {
                            ethnicgroupCode_tv.setText(jsonObject.getString("ethnicgroupCode"));
                        } else {
                            ethnicgroupCode_tv.setText("");
                        }

                        if (jsonObject.containsKey("addrCountryName")) {
                            countryName_tv.setText(jsonObject.getString("addrCountryName"));
                        } else {
                            countryName_tv.setText("");
                        }

                        if (jsonObject.containsKey("maritalCode")) {
                            maritalCode_tv.setText(jsonObject.getString("maritalCode"));
                        } else {
                            maritalCode_tv.setText("");
                        }

                        if (jsonObject.containsKey("buildOrgName")) {
                            buildOrgName_tv.setText(jsonObject.getString("buildOrgName"));
                        } else {
                            buildOrgName_tv.setText("");
                        }

                        if (jsonObject.containsKey("paymentTermName")) {
                            paymentTermName_tv.setText(jsonObject.getString("paymentTermName"));
                        } else {
                            paymentTermName_tv.setText("");
                        }

                        if (jsonObject.containsKey("yibaoCode")) {
                            yibao_tv.setText(jsonObject.getString("yibaoCode"));
                        } else {
                            yibao_tv.setText("");
                        }

                        if (jsonObject.containsKey("aboCode")) {
                            aboCode_tv.setText(jsonObject.getString("aboCode"));
                        } else {
                            aboCode_tv.setText("");
                        }

                        if (jsonObject.containsKey("dutyDoctName")) {
                            dutyDoctName_tv.setText(jsonObject.getString("dutyDoctName"));
                        } else {
                            dutyDoctName_tv.setText("");
                        }

                        if (jsonObject.containsKey("dutyDoctName")) {
                            dutyDoctName_tv.setText(jsonObject.getString("dutyDoctName"));
                        } else {
                            dutyDoctName_tv.setText("");
                        }

                        if (jsonObject.containsKey("allergyMark")) {
                            allergyMark_tv.setText(jsonObject.getString("allergyMark"));
                        } else {
                            allergyMark_tv.setText("");
                        }

                        if (jsonObject.containsKey("disabilitySituatName")) {
                            disabilitySituatName_tv.setText(jsonObject.getString("disabilitySituatName"));
                        } else {
                            disabilitySituatName_tv.setText("");
                        }

                        if (jsonObject.containsKey("addrDescr")) {
                            addrDescr_tv.setText(jsonObject.getString("addrDescr"));
                        } else {
                            addrDescr_tv.setText("");
                        }

                        if (jsonObject.containsKey("telephone")) {
                            telephone_tv.setText(jsonObject.getString("telephone"));
                        } else {
                            telephone_tv.setText("");
                        }

                    }
                } catch (Exception e) {
                    // The exception is only printed, so the user sees no message about the failed
                    // update.
                    e.printStackTrace();
                }
            }
        }, "http://203.0.113.10:8090/api/medicalCaseRecord/residentHealthRec", map, CacheMode.NO_CACHE, "patientRecordInfo", true);
    }
}
