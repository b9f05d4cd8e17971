/*
 * Watches global layout passes on the first child of the activity's content frame. Whenever the
 * window's visible area changes, for example when the soft keyboard opens, it sets that child's
 * height to the visible frame's bottom edge and requests a new layout. The listener holds the
 * helper instance, so nothing else needs to keep a reference to it.
 */
package cn.zalverix.app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式页面里 adjustResize 不起作用时，软键盘弹出后把内容区高度缩到可见区域
 */
public class AdjustResizeHelper {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AdjustResizeHelper(activity);
    }

    private AdjustResizeHelper(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // requestLayout triggers another global layout pass, so only a changed value is applied.
        // For example, a bottom that drops from 1920 to 1120 sets the height to 1120 once, and the
        // next pass sees no change and stops.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
