/*
 * Flattens view trees into strings for assertions. collect walks a view depth first and skips any
 * view that is not VISIBLE together with its whole subtree. It appends each non-empty TextView's
 * text followed by "|". rows does this for every adapter row and ends each row with a newline.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** The visible texts of a view tree or of an adapter's rows, joined with "|". */
public class Views {

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    public static String rows(Adapter adapter) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView and a throwaway FrameLayout parent,
            // so nothing is carried over from a recycled view.
            collect(adapter.getView(i, null, new FrameLayout(RuntimeEnvironment.getApplication())), b);
            b.append("\n");
        }
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // INVISIBLE and GONE both stop the walk, and the children are skipped along with their
        // parent.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels are collected; labels "A" then
        // "B" give "A|B|", with a trailing bar.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), b);
            }
        }
    }
}
