/*
 * Lets the user type a free-text problem report and post it to the server. onCreate binds the
 * views, installs the emoji filter on the text box, and gives the send container a click handler.
 * That handler checks the text, shows a progress dialog and posts the text as JSON. The dialog is
 * closed on either outcome, and the screen finishes only after a successful reply. The back view
 * just finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.problemReport;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ProblemReportActivity extends BaseActivity {

    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.send)
    LinearLayout send;

    // Rejects any input containing emoji or miscellaneous symbols
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches against the whole inserted text, so one matching character in a pasted chunk
            // rejects all of it. Returning "" replaces the insertion with nothing, while returning
            // null keeps it unchanged.
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(ProblemReportActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_problem_report);
        ButterKnife.inject(this);

        // setFilters replaces the view's filter array, so this filter is the only one on the text
        // box.
        content.setFilters(new InputFilter[]{emojiFilter});

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String info = content.getText().toString();
                // isBlank treats empty and whitespace-only text the same. For example, "   " only
                // shows the prompt and sends nothing.
                if (StringUtils.isBlank(info)) {
                    ToastUtil.show(ProblemReportActivity.this, "请输入信息");
                } else {
                    showDialog("信息提交中。。。");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("content", info);
                    // Both callbacks cancel the dialog opened above. Only success also closes the
                    // screen, so after a failure the typed text stays for another try.
                    WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {

                        @Override
                        public void doAfterError(int code, String desc) {
                            cancelDialog();
                            ToastUtil.show("提交失败");
                        }

                        @Override
                        public void doAfterSuccess(String info) {
                            ToastUtil.show("提交成功");
                            cancelDialog();
                            finish();
                        }
                    }, "http://203.0.113.10:8090/api/pd/problem/", jsonObject);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
