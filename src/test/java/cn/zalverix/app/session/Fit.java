/*
 * Walks a window's view tree depth first and appends one line per fault to the caller's list; it
 * never throws, so the caller decides whether a fault fails. walk checks each visible view in a
 * fixed order: size, squeeze, cut or off the screen, blank, covered at its centre, then text
 * contrast, and only then goes down to its children. A 0 px control or a view with no visible rect
 * stops the descent at that view. over and hit repeat the touch search from a point, behind and
 * contrast judge colours, and name formats each view for the messages that ScreenFitTest and
 * UserSession also print.
 */
package cn.zalverix.app.session;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

/**
 * What a finger and an eye find wrong with a shown screen: a control or text of the code that is
 * 0 px, squeezed, cut off or off the screen (outside a scrolling view), covered where a touch
 * lands, a clickable view with no word, picture or shape, or text in the colour behind it.
 */
public final class Fit {

    private Fit() {
    }

    /** The faults under root (a window's decor), each "<why> <view>", added to out. */
    public static void faults(View root, List<String> out) {
        // root is passed down unchanged so that over stops its upward search at this window.
        walk(root, root, out);
    }

    /**
     * Order matters here. The 0 px check returns before all others. A view with no visible rect is
     * reported as cut or off the screen before the return that skips its blank, cover and colour
     * checks and its children.
     */
    private static void walk(View v, View root, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // used is wider than control: any view with a layout id counts. An empty container with an
        // id is therefore still checked for being cut off, while only controls are checked for 0
        // px, squeeze and cover.
        boolean used = v.getId() > 0 || v.isClickable() || v instanceof TextView && ((TextView) v).length() > 0;
        // a control, a text or a picture (an empty list is none)
        boolean control = v.isClickable() && !(v instanceof AdapterView && ((AdapterView<?>) v).getCount() == 0)
                || v instanceof TextView && (((TextView) v).length() > 0 || v.isFocusable())
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null;
        Rect seen = new Rect();
        // seen receives the part of v that is on the screen; shown is false when none of it is.
        boolean shown = v.getGlobalVisibleRect(seen);
        // A 0 px control can't be touched or read, and its children are not walked, so the whole
        // branch gives one fault.
        if (control && (v.getWidth() == 0 || v.getHeight() == 0)) {
            out.add("0 px: " + name(v));
            return;
        }
        // One pixel of slack absorbs rounding: with a minimum height of 48, a height of 47 passes
        // and 46 is squeezed. A text view lower than one line of its font counts as squeezed too.
        if (control && (v.getHeight() < v.getMinimumHeight() - 1
                || v instanceof TextView && ((TextView) v).length() > 0 && v.getHeight() < ((TextView) v).getLineHeight())) {
            // squeezed below its own height by the views before it: its word no longer shows
            out.add("squeezed: " + name(v));
        }
        // Views under a scroll view or pager are skipped, since a finger can scroll the hidden
        // part in. There is one pixel of slack on each side: a seen width of 99 for a 100 px view
        // passes, 98 does not.
        if (used && !scrolled(v) && v.getWidth() > 0 && v.getHeight() > 0
                && (!shown || seen.width() < v.getWidth() - 1 || seen.height() < v.getHeight() - 1)) {
            // a text view wider than its text is cut only where its text is
            if (!(v instanceof TextView) || !shown || textCut((TextView) v, seen)) {
                // A partly seen view is cut off; a view with no visible rect at all is off the
                // screen.
                out.add((shown ? "cut off: " : "off the screen: ") + name(v));
            }
        }
        if (!shown) {
            return;
        }
        // Lists and RecyclerViews are left out, so a list with no rows is not reported as blank.
        if (v.isClickable() && !(v instanceof AdapterView || v instanceof RecyclerView) && blank(v)) {
            out.add("no word or shape: " + name(v));
        }
        if (control) {
            // Only the centre is tested, the point where a tap lands.
            View over = over(v, root, seen.centerX(), seen.centerY());
            if (over != null) {
                out.add("covered by " + name(over) + ": " + name(v));
            }
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            int text = ((TextView) v).getCurrentTextColor();
            Integer back = behind(v);
            // Fully transparent text is skipped. Black on white gives a ratio of 21, so 1.6
            // catches only text and background of nearly the same lightness. A null from behind
            // turns the check off.
            if (back != null && Color.alpha(text) > 0 && contrast(text, back) < 1.6) {
                out.add("text in its background's colour: " + name(v));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), root, out);
            }
        }
    }

    /** The visible part of the text itself lies outside what is seen of the view. */
    private static boolean textCut(TextView t, Rect seen) {
        int[] xy = new int[2];
        t.getLocationOnScreen(xy);
        // w is how far the text reaches from the view's left edge, capped at the view's width. For
        // example, text measuring 100 px with 20 px of padding gives 120, even in a 300 px wide
        // view.
        float w = Math.min(t.getPaint().measureText(t.getText().toString()) + t.getTotalPaddingLeft() + t.getTotalPaddingRight(), t.getWidth());
        // The text is cut when its right end passes seen.right by more than a pixel, when the
        // view's left edge is clipped, or when the view's vertical middle lies outside seen.
        return xy[0] + w > seen.right + 1 || xy[0] < seen.left - 1 || xy[1] + t.getHeight() / 2 > seen.bottom || xy[1] + t.getHeight() / 2 < seen.top;
    }

    /** Inside a view that scrolls (or pages): a finger brings the rest in. */
    private static boolean scrolled(View v) {
        // Climbs until the parent is no longer a View; one scrolling or paging ancestor anywhere
        // above is enough.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof HorizontalScrollView || p instanceof AbsListView
                    || p instanceof RecyclerView || p instanceof ViewPager || p instanceof NestedScrollView) {
                return true;
            }
        }
        return false;
    }

    /** Shows nothing: no text, picture, background or shown child. */
    private static boolean blank(View v) {
        // A background or an image drawable counts as showing something, whatever its colour.
        if (v.getBackground() != null || v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            return false;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return false;
                }
            }
            // Empty text still shows something if it has a hint.
            return t.length() == 0 && (t.getHint() == null || t.getHint().length() == 0);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                // A child counts only if it is visible, has a size and is not blank itself. A
                // group whose children are all blank is blank.
                if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0 && !blank(c)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A view drawn later than v where (x, y) lies, that shows something or takes the touch. */
    private static View over(View v, View root, int x, int y) {
        // Going from v up to root, each ancestor's later children are drawn above the branch that
        // holds v. v's own children are never tested, so a view is never covered by what it
        // contains.
        for (View c = v; c != root && c.getParent() instanceof ViewGroup; c = (View) c.getParent()) {
            ViewGroup p = (ViewGroup) c.getParent();
            for (int i = p.indexOfChild(c) + 1; i < p.getChildCount(); i++) {
                View hit = hit(p.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    private static View hit(View s, int x, int y) {
        Rect r = new Rect();
        if (s.getVisibility() != View.VISIBLE || !s.getGlobalVisibleRect(r) || !r.contains(x, y)) {
            return null;
        }
        if (s instanceof ViewGroup) {
            // Children are searched last first, the order in which they lie on top, so the
            // frontmost hit under the point wins.
            for (int i = ((ViewGroup) s).getChildCount() - 1; i >= 0; i--) {
                View h = hit(((ViewGroup) s).getChildAt(i), x, y);
                if (h != null) {
                    return h;
                }
            }
        }
        // A group with no background that takes no clicks is see-through and gives null, but a
        // leaf inside it that shows something still counts.
        return s.isClickable() || !blank(s) && !(s instanceof ViewGroup) || s.getBackground() != null ? s : null;
    }

    /** The solid colour behind v's text: its own background or the nearest one behind it. */
    private static Integer behind(View v) {
        // Starts at v itself; the first background found decides the result.
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Drawable d = ((View) p).getBackground();
            if (d instanceof ColorDrawable) {
                return ((ColorDrawable) d).getColor();
            }
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) {
                return ((GradientDrawable) d).getColor().getDefaultColor();
            }
            // Any other drawable gives no single colour, so null turns the contrast check off.
            if (d != null) {
                return null;
            }
        }
        return null;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        // This is the ratio of the lighter luminance to the darker, each plus 0.05. White (1) on
        // black (0) gives 1.05 / 0.05 = 21; equal colours give 1.
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double[] ch = {Color.red(c) / 255.0, Color.green(c) / 255.0, Color.blue(c) / 255.0};
        for (int i = 0; i < 3; i++) {
            // Turns each 0..1 channel into linear light, e.g. 0.5 becomes about 0.214; alpha plays
            // no part.
            ch[i] = ch[i] <= 0.03928 ? ch[i] / 12.92 : Math.pow((ch[i] + 0.055) / 1.055, 2.4);
        }
        // Green weighs most: pure green has luminance 0.7152, pure blue 0.0722.
        return 0.2126 * ch[0] + 0.7152 * ch[1] + 0.0722 * ch[2];
    }

    /** The view's id name from the layouts, or "" (no id, or one made in code). */
    static String idName(View v) {
        try {
            // An id made in code, or one missing from the resources, makes the lookup throw; that
            // gives "" here.
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String name(View v) {
        // Gives "#id Class "text" WxH@x,y", with the id and the quoted text only where they exist.
        String id = idName(v).isEmpty() ? "" : "#" + idName(v) + " ";
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return id + v.getClass().getSimpleName() + text + " " + v.getWidth() + "x" + v.getHeight() + "@" + xy[0] + "," + xy[1];
    }
}
