/*
 * Turns a TextView into a resend button with a countdown. The wrapped click first calls start,
 * which saves the text, disables the view and recolors it. tick then rewrites the label once a
 * second on the main looper. At zero it restores the saved text, the enabled state and the color.
 * The setters chain and are read when the click happens.
 */
package cn.zalverix.app.util.CountDownUtil;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：点击后执行监听并开始倒计时，倒计时期间按钮不可点，显示剩余秒数，结束后恢复原文字
 */
public class CountDownUtil {

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Defaults to 60 s. start converts it to whole seconds by integer division, so 1500 ms gives
     * one tick and anything under 1000 ms restores the button immediately.
     */
    private long countDownMillis = 60 * 1000L;
    private int availableColor;
    /**
     * Both colors are resource ids. A value of 0 means unset, and the current text color is then
     * left alone.
     */
    private int unavailableColor;
    private CharSequence text;

    public CountDownUtil(TextView textView) {
        this.textView = textView;
    }

    public CountDownUtil setCountDownMillis(long millis) {
        this.countDownMillis = millis;
        return this;
    }

    /**
     * @param availableColor   可点击时的文字颜色(资源 id)
     * @param unavailableColor 倒计时中的文字颜色(资源 id)
     */
    public CountDownUtil setCountDownColor(int availableColor, int unavailableColor) {
        this.availableColor = availableColor;
        this.unavailableColor = unavailableColor;
        return this;
    }

    public CountDownUtil setOnClickListener(final View.OnClickListener listener) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start runs before the caller's listener, so the button is already disabled and
                // counting when the listener fires.
                start();
                listener.onClick(v);
            }
        });
        return this;
    }

    private void start() {
        text = textView.getText();
        textView.setEnabled(false);
        if (unavailableColor != 0) {
            textView.setTextColor(textView.getResources().getColor(unavailableColor));
        }
        tick(countDownMillis / 1000);
    }

    private void tick(final long seconds) {
        if (seconds <= 0) {
            textView.setText(text);
            textView.setEnabled(true);
            if (availableColor != 0) {
                textView.setTextColor(textView.getResources().getColor(availableColor));
            }
            return;
        }
        textView.setText(seconds + "s后重新获取");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tick(seconds - 1);
            }
        }, 1000);
    }
}
