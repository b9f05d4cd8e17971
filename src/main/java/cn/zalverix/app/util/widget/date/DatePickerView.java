/*
 * Draws the selected string with one neighbor above and one below. The selection changes from the
 * vertical distance of a drag, measured only when the finger lifts. setData resets the index to 0,
 * and every change redraws through invalidate. With isLoop set, indices wrap at both ends instead
 * of stopping.
 */
package cn.zalverix.app.util.widget.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：显示选中项及上下各一项，上下拖动一行高度换一项，松手时回调选中的文字。
 * isLoop 时首尾相接。
 */
public class DatePickerView extends View {

    private List<String> data = new ArrayList<>();
    private int selected;
    private boolean canScroll = true;
    private boolean isLoop;
    private onSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;
    private float downY;

    public interface onSelectListener {
        void onSelect(String text);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = 40 * context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        this.data = data;
        selected = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for three 40 dp rows of height, within what the parent allows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = -1; i <= 1; i++) {
            // In loop mode, index 0 of a 12-item list shows item 11 above it. Without looping,
            // rows past either end stay blank.
            int index = isLoop && !data.isEmpty() ? (selected + i + data.size()) % data.size() : selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            paint.setTextSize(rowHeight * (i == 0 ? 0.5f : 0.4f));
            // A third of the text size is added to the baseline so the glyphs sit roughly centered
            // on each row.
            canvas.drawText(data.get(index), getWidth() / 2f, getHeight() / 2f + i * rowHeight + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || data.isEmpty()) {
            // Returning false refuses the gesture, so the later events of that gesture never reach
            // this view.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // Dragging down moves to earlier items: 2.4 rows down rounds to 2, so index 5 becomes
            // 3. In loop mode, -2 in a 12-item list wraps to 10; otherwise the index is clamped.
            int next = selected - Math.round((event.getY() - downY) / rowHeight);
            next = isLoop ? ((next % data.size()) + data.size()) % data.size() : Math.max(0, Math.min(data.size() - 1, next));
            if (next != selected) {
                selected = next;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
            }
        }
        return true;
    }
}
