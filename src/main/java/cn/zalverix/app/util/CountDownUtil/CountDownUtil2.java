/*
 * Adds nothing beyond handing the TextView to the parent constructor.
 */
package cn.zalverix.app.util.CountDownUtil;

import android.widget.TextView;

/**
 * 注册、找回密码页用的倒计时，与 CountDownUtil 相同
 */
public class CountDownUtil2 extends CountDownUtil {

    public CountDownUtil2(TextView textView) {
        super(textView);
    }
}
