/*
 * Fills in a star rating by giving the first starNum children of a container the yellow star
 * drawable, after clamping starNum to between zero and the child count.
 */
package cn.zalverix.app.util.servant;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zalverix.app.activity.R;

/**
 * 填充星级
 */

public class StarPutter {

    public static void putStar(ViewGroup starContainer, int starNum, Context context) {

        WidgetTracer<ImageView> tracer = new WidgetTracer<>();
        int total = starContainer.getChildCount();
        // With five children, 7 becomes 5 and -1 becomes 0, which changes nothing.
        starNum = between(0, total, starNum);

        for (int i = 0; i < starNum; i ++) {

            // Children past starNum keep whatever drawable they already show.
            tracer.trace(starContainer, i).setImageDrawable(context.getDrawable(R.drawable.star_yellow));
        }
    }

    /**
     * 限制范围
     *
     * @param start     0
     * @param end       5
     * @param intended  6
     * @return          5
     */
    private static int between(int start, int end, int intended) {

        if (intended > end) {
            return end;
        }

        if (intended < start) {
            return start;
        }

        return intended;
    }

}
