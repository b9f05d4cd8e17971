/*
 * Base activity that screens extend for shared helpers. These are a single reusable progress
 * dialog, short toasts, verbose logging, dp-to-pixel conversion, the old-gateway POST builder tied
 * to the calling page, pull-to-refresh colours and full-screen mode. The dialog is created lazily
 * on first show and cancelled in onDestroy, so subclasses need not dismiss it themselves.
 */
package cn.zalverix.app.activity.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.view.SwipeRefreshView;

/**
 * 所有页面的基类：加载框、吐司、日志、旧网关请求
 */
public class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";

    /**
     * Created once on the first showDialog and then reused. Later calls only change its message
     * and show it again.
     */
    private ProgressDialog progress;

    /** 分页：当前页、每页条数 */
    protected int pageNo = 1;
    protected int pageSize = 10;

    public void showDialog() {
        showDialog("请稍后");
    }

    /**
     * 显示(或更新文字)一个不能取消的加载框
     */
    public void showDialog(String msg) {
        // The window of a finishing activity is going away, so the call is simply ignored and no
        // dialog is created or shown.
        if (isFinishing()) {
            return;
        }
        if (progress == null) {
            progress = new ProgressDialog(this);
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progress.setMessage(msg);
        progress.show();
    }

    public void cancelDialog() {
        // Safe to call before any dialog was shown, because a null dialog is skipped.
        if (progress != null) {
            progress.cancel();
        }
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public static void log(String msg) {
        Log.v(TAG, msg);
    }

    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 旧网关(/app_patient/photo/...)的 POST 请求，以本页为 tag
     */
    public PostRequest<String> postGoRequest(String url, CacheMode mode, String cacheKey) {
        return GoService.getInstance().postGoRequest(this, url, mode, cacheKey);
    }

    /**
     * 请求失败时给用户看的提示
     */
    public String getRequestError() {
        return "请求失败,请检查网络连接状态";
    }

    /**
     * 下拉刷新的进度圈颜色
     */
    public static void initSwipeFreshView(SwipeRefreshView swipeRefreshView) {
        swipeRefreshView.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
    }

    /**
     * 隐藏状态栏
     */
    public void hideStatusBar() {
        // Must be called on a window that exists, so it goes after super.onCreate.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps the dialog from outliving its window.
        cancelDialog();
        super.onDestroy();
    }
}
