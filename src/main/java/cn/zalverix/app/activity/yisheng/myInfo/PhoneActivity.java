/*
 * Lets the user replace the phone number stored for the account. The screen opens with the current
 * number from the "phone" extra. get_code asks the server to text a code to the entered number,
 * and update sends the number and the code together. On a non-null success reply the local User
 * record takes the new number, isUpdate becomes "2" and returnNext reports it. Every exit, back
 * included, goes through returnNext, so the caller always gets RESULT_OK with an isUpdate extra.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

/**
 * 修改手机号：新手机号收到的验证码确认后保存；结果 isUpdate "2" 表示已修改
 */
public class PhoneActivity extends BaseActivity {

    /**
     * Stays "1" unless an update succeeds, so leaving with back still returns RESULT_OK, only with
     * "1".
     */
    String isUpdate = "1";

    @InjectView(R.id.phone_edit)
    EditText phone_edit;
    @InjectView(R.id.code_edit)
    EditText code_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        ButterKnife.inject(this);
        phone_edit.setText(getIntent().getStringExtra("phone"));
    }

    @OnClick({R.id.back, R.id.get_code, R.id.update})
    public void onViewClicked(View view) {
        // Read once before the switch, so both get_code and update check the same trimmed text.
        String phone = phone_edit.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                returnNext();
                break;
            case R.id.get_code:
                // Accepts exactly 11 digits, starting with 1 and then a digit from 3 to 9. For
                // example, 13900000000 passes, while 12900000000 and any 10-digit number fail.
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    toast("请输入正确的手机号");
                } else {
                    getCode(phone);
                }
                break;
            case R.id.update:
                if (!phone.matches("^1[3-9]\\d{9}$")) {
                    toast("请输入正确的手机号");
                } else if ("".equals(code_edit.getText().toString().trim())) {
                    toast("请输入验证码");
                } else {
                    update(phone, code_edit.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Only shows a toast on success and changes no state, so get_code can be pressed again to
     * resend.
     */
    private void getCode(String phone) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telephone", phone);
        jsonObject.put("type", "1");
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(PhoneActivity.this, "已成功发送验证码");
            }
        }, RequestUrls.smsSend, jsonObject);
    }

    private void update(final String phone, String code) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("checkcode", code);
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null reply changes nothing: the user record is untouched, isUpdate keeps its
                // value and the page stays open.
                if (callBackObjs != null) {
                    // The local record takes the new number only after the server has accepted it.
                    User user = DBService.getUser();
                    user.setPhone(phone);
                    DBService.updateUser(user);
                    isUpdate = "2";
                    ToastUtil.show(PhoneActivity.this, "修改成功");
                    returnNext();
                }
            }
        }, RequestUrls.userUpdatePhone, jsonObject);
    }

    /**
     * The result is set before finish, so the caller's onActivityResult sees this isUpdate value.
     */
    private void returnNext() {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        setResult(RESULT_OK, intent);
        finish();
    }
}
