/*
 * Lets the user edit a skills text, prefilled from the launching intent's "skills" extra, and save
 * it through WebPutManager. Back and a successful save both finish with RESULT_OK and an
 * "isUpdate" extra, so the caller can tell whether update was tapped.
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
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

public class SkillsActivity extends BaseActivity {

    /**
     * Result flag: stays "1" until update is tapped, then "2". It is set before the request is
     * sent, so a back press after tapping update reports "2" whatever the request's outcome.
     */
    String isUpdate = "1";

    @InjectView(R.id.skills_edit)
    EditText skills_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skills);
        ButterKnife.inject(this);

        // A missing extra yields null, and setText(null) leaves the field empty.
        String skills = getIntent().getStringExtra("skills");
        skills_edit.setText(skills);
    }

    @OnClick({R.id.back, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent intent = new Intent();
                intent.putExtra("isUpdate", isUpdate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.update:
                isUpdate = "2";
                update();
                break;
        }
    }

    private void update() {
        Map<String, String> map = new HashMap<>();
        map.put("skills", skills_edit.getText().toString());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("skills", skills_edit.getText().toString());
        // The request body is the JSON object with the current text under "skills". On success a
        // toast is shown and returnNext finishes with isUpdate already "2".
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(SkillsActivity.this, "修改成功");
                returnNext();
            }
        }, "http://203.0.113.26:8090/api/his/doctorInfo", jsonObject, CacheMode.NO_CACHE, "doctorUpdateInfo", true);
    }

    private void returnNext() {
        Intent intent = new Intent();
        intent.putExtra("isUpdate", isUpdate);
        setResult(RESULT_OK, intent);
        finish();
    }
}
