package cn.zalverix.app.session;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Arrays;
import java.util.List;

import com.sdk.cfwl.utils.util.SDKUtils;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the start command (not a test: surefire runs *Test only). Starts the stub server,
 * then the manifest's LAUNCHER activity, and follows the script in -Dsession.script:
 * "type <id> <text>; click <id>; follow; back; shot <name>" and the steps of the README, printing
 * after each step the screen's visible texts, its dialog or popup, the new toasts and the
 * activities started ("follow" opens the last).
 * Run it with ./start (see Launch).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UserSession {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private ActivityController<? extends Activity> current;
    private final List<Intent> started = new ArrayList<>();
    private int toastsSeen;
    private StubServer server;
    private Intent launch;
    private View clicked;

    @Test
    public void run() throws Exception {
        server = StubServer.startAtProxy();
        server.verbose = true;
        System.out.println("stub server on 127.0.0.1:" + server.port() + " (http proxy)");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the user accepts the permissions the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (!start(launch)) {
                return;
            }
            for (String step : System.getProperty("session.script", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                try {
                    if (!step(step)) {
                        return;
                    }
                } catch (IllegalArgumentException | ClassCastException e) {
                    System.out.println("! " + e.getMessage());
                    return;
                }
            }
        } finally {
            server.stop();
        }
    }

    private boolean start(Intent intent) {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("! " + name + " is not in the build yet");
            return false;
        }
        current = Robolectric.buildActivity(cls, intent).setup();
        settle();
        print();
        return true;
    }

    private boolean step(String step) throws Exception {
        String[] w = step.split("\\s+", 3);
        Activity a = current.get();
        switch (w[0]) {
            case "type":
                View field = w[1].equals("dialog") ? first(top(), EditText.class) : view(w[1]);
                ((TextView) field).setText(w.length > 2 ? w[2] : "");
                break;
            case "sms":
                String code = server.store().smsCode(w[2]);
                if (code == null) {
                    System.out.println("! no code was sent to " + w[2]);
                    return true;
                }
                ((TextView) view(w[1])).setText(code);
                break;
            case "click":
                clicked = view(w[1]);
                if (!clicked.isEnabled()) {
                    System.out.println("! " + w[1] + " is disabled: a tap does nothing");
                    return true;
                }
                clicked.performClick();
                return afterTap(a);
            case "tap":
                tapText(step.substring(4).trim());
                return afterTap(a);
            case "item":
                item(view(w[1]), Integer.parseInt(w[2]) - 1);
                return afterTap(a);
            case "pull":
                pullUp((ListView) view(w[1]));
                return afterTap(a);
            case "pick":
                pick(Integer.parseInt(w[1]) - 1, w.length > 2 ? w[2] : null);
                return afterTap(a);
            case "photo":
                return photo(a, new File(step.substring(5).trim()));
            case "sdk":
                // what a host app does: init with its key, id and user, then the module's entry
                String[] k = step.split("\\s+");
                SDKUtils.init(a.getApplication(), k[1], k[2], k[3], Integer.parseInt(k[4]), new SDKUtils.CallBackListener() {
                    @Override
                    public void onSuccess() {
                        SDKUtils.startMainActivity(a);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        System.out.println("  sdk init: " + errorMessage);
                    }
                });
                break;
            case "open":
                stack.push(current.pause().stop());
                started.clear();
                return start(new Intent().setClassName(a.getPackageName(), w[1]));
            case "relaunch":
                current.pause().stop().destroy();
                while (!stack.isEmpty()) {
                    stack.pop().destroy();
                }
                started.clear();
                return start(launch);
            case "follow":
                Intent next = started.isEmpty() ? null : started.get(started.size() - 1);
                started.clear();
                if (next == null || next.getComponent() == null) {
                    System.out.println("! no activity to follow" + (next == null ? "" : ": " + next));
                    return true;
                }
                if (singleTaskOpen(next)) {
                    return true;
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    current.pause().stop().destroy();
                    while (!stack.isEmpty()) {
                        stack.pop().destroy();
                    }
                } else if (a.isFinishing()) {
                    // it finished itself: the screens below stay
                    current.pause().stop().destroy();
                } else {
                    stack.push(current.pause().stop());
                }
                return start(next);
            case "back":
                View top = top();
                if (top != null) {
                    // the back key goes to the dialog or popup in front
                    KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
                    top.dispatchKeyEvent(down);
                    top.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP));
                } else {
                    a.onBackPressed();
                }
                settle();
                if (a.isFinishing()) {
                    return back(a);
                }
                break;
            case "shot":
                shot(w[1]);
                return true;
            default:
                System.out.println("! unknown step: " + w[0]);
                return true;
        }
        settle();
        print();
        return true;
    }

    /** The finished screen closes; the one below gets its result, as startActivityForResult asked. */
    private boolean back(Activity finished) {
        int code = shadowOf(finished).getResultCode();
        Intent data = shadowOf(finished).getResultIntent();
        current.pause().stop().destroy();
        if (stack.isEmpty()) {
            System.out.println("! the app closed");
            return false;
        }
        current = stack.pop();
        try {
            shadowOf(current.get()).receiveResult(finished.getIntent(), code, data);
        } catch (NullPointerException e) {
            if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) {
                throw e; // a crash in onActivityResult
            }
            // it was not started for a result
        }
        current.restart().resume();
        settle();
        print();
        return true;
    }

    /** After a tap: the screen that finished closes (its result goes to the one below), else it prints. */
    private boolean afterTap(Activity a) {
        settle();
        if (a.isFinishing() && shadowOf(a).peekNextStartedActivity() == null) {
            return back(a);
        }
        print();
        return true;
    }

    /**
     * A view by id name ("et_login_name", or "android:button1"), the dialog or popup in front first:
     * the first shown, or with "#n" ("btn_cancel#2") the n-th shown.
     */
    private View view(String idName) {
        Activity a = current.get();
        int n = idName.contains("#") ? Integer.parseInt(idName.substring(idName.indexOf('#') + 1)) : 1;
        idName = idName.contains("#") ? idName.substring(0, idName.indexOf('#')) : idName;
        String pkg = idName.contains(":") ? idName.substring(0, idName.indexOf(':')) : a.getPackageName();
        String name = idName.substring(idName.indexOf(':') + 1);
        int id = a.getResources().getIdentifier(name, "id", pkg);
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            shown(root, v -> v.getId() == id, found);
        }
        if (id != 0 && found.size() >= n) {
            return found.get(n - 1);
        }
        for (View root : roots()) {
            // below the fold of a scroll view: the first with that id, if it is not hidden
            View below = id != 0 && n == 1 ? root.findViewById(id) : null;
            if (below != null && below.isShown()) {
                return below;
            }
        }
        throw new IllegalArgumentException("no view with id " + idName + (n > 1 ? " #" + n : "") + " on this screen");
    }

    /** Taps the shown view with that text (or else one that contains it), or its nearest clickable parent. */
    private void tapText(String text) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            shown(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text), found);
        }
        for (View root : roots()) {
            shown(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), found);
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no view shows " + text);
        }
        for (View v = found.get(0); ; v = (View) v.getParent()) {
            if (v.isClickable()) {
                clicked = v;
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (!(v.getParent() instanceof View)) {
                throw new IllegalArgumentException(text + " is not clickable");
            }
        }
    }

    /** Scrolls the list to row pos (0 = first) and taps it as a finger does, so its item listener runs. */
    private void item(View list, int pos) {
        View row;
        if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (pos < 0 || pos >= av.getCount()) {
                throw new IllegalArgumentException("the list has " + av.getCount() + " rows");
            }
            av.setSelection(pos);
            settle();
            row = av.getChildAt(pos - av.getFirstVisiblePosition());
        } else if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            if (pos < 0 || rv.getAdapter() == null || pos >= rv.getAdapter().getItemCount()) {
                throw new IllegalArgumentException("the list has " + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()) + " rows");
            }
            rv.scrollToPosition(pos);
            settle();
            row = rv.getLayoutManager().findViewByPosition(pos);
        } else {
            throw new IllegalArgumentException("not a list: " + list.getClass().getSimpleName());
        }
        if (row == null) {
            throw new IllegalArgumentException("row " + (pos + 1) + " is not laid out");
        }
        // a list inside a scroll view: that scrolls the row into sight
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        settle();
        tap(row);
    }

    /** Taps the view's centre as a finger does: touch down and up through its window (tests use it too). */
    public static void tap(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Scrolls the list to its last row and drags a finger up over it twice, as one pulls up for more (tests use it too). */
    public static void pullUp(ListView list) {
        list.setSelection(list.getCount() - 1);
        settle();
        int[] xy = new int[2];
        list.getLocationInWindow(xy);
        float x = xy[0] + list.getWidth() / 2f, low = xy[1] + list.getHeight() * 0.9f, high = xy[1] + list.getHeight() * 0.1f;
        View root = list.getRootView();
        for (int pass = 0; pass < 2; pass++) {
            long t = SystemClock.uptimeMillis();
            root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, low, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, high, 0));
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, high, 0));
        }
    }

    /** Row n (0 = first) of the open popup list or list dialog, or of the Spinner last clicked; with a value, the n-th wheel of the open picker (or of the screen). */
    private void pick(int n, String value) {
        List<View> found = new ArrayList<>();
        View top = top();
        if (value != null) {
            // the open picker's wheels, or the screen's own
            shown(roots().get(0), v -> v instanceof NumberPicker, found);
            if (n < 0 || n >= found.size()) {
                throw new IllegalArgumentException("the open picker has " + found.size() + " wheels");
            }
            NumberPicker wheel = (NumberPicker) found.get(n);
            String[] values = wheel.getDisplayedValues();
            int v = values == null ? Integer.parseInt(value) : wheel.getMinValue() + Arrays.asList(values).indexOf(value);
            if (v < wheel.getMinValue() || v > wheel.getMaxValue()) {
                throw new IllegalArgumentException(value + " is not on wheel " + (n + 1));
            }
            // as a scroll of the wheel: its change listener runs
            ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, v), ClassParameter.from(boolean.class, true));
            return;
        }
        if (top != null) {
            shown(top, v -> v instanceof AdapterView, found);
        }
        if (!found.isEmpty()) {
            item(found.get(0), n);
        } else if (clicked instanceof AbsSpinner && clicked.isShown()) {
            ((AbsSpinner) clicked).setSelection(n);
        } else {
            throw new IllegalArgumentException("no list is open to pick from");
        }
    }

    /** Answers the picture picker or camera the screen started last with the file, as the gallery or camera would. */
    private boolean photo(Activity a, File file) throws Exception {
        Intent asked = null;
        for (Intent i : started) {
            if (Arrays.asList(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE).contains(i.getAction())) {
                asked = i;
            }
        }
        if (asked == null) {
            System.out.println("! no picture picker or camera is open");
            return true;
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        started.remove(asked);
        Intent data = new Intent();
        Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (out != null) {
            // the camera writes its photo where the app asked
            try (OutputStream o = "file".equals(out.getScheme()) ? new FileOutputStream(out.getPath()) : a.getContentResolver().openOutputStream(out)) {
                Files.copy(file.toPath(), o);
            }
        } else {
            // the gallery's copy of the picture
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            File copy = new File(dir, file.getName());
            Files.copy(file.toPath(), copy.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            data.setData(Uri.fromFile(copy));
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
        return afterTap(a);
    }

    /** A launchMode singleTask screen that is open gets the intent (onNewIntent); the screens above it close. */
    private boolean singleTaskOpen(Intent next) {
        String cls = next.getComponent().getClassName();
        try {
            if (current.get().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (current.get().getClass().getName().equals(cls)) {
            current.pause();
        } else {
            boolean open = false;
            for (ActivityController<? extends Activity> c : stack) {
                open |= c.get().getClass().getName().equals(cls);
            }
            if (!open) {
                return false;
            }
            current.pause().stop().destroy();
            while (!stack.peek().get().getClass().getName().equals(cls)) {
                stack.pop().destroy();
            }
            current = stack.pop();
            current.restart();
        }
        current.newIntent(next).resume();
        settle();
        print();
        return true;
    }

    /** The front window first (dialogs and popups of the shown screen), then the screen. */
    private List<View> roots() {
        List<View> roots = windows();
        java.util.Collections.reverse(roots);
        roots.add(current.get().getWindow().getDecorView());
        return roots;
    }

    /** The shown screen's showing dialogs and popups, back to front. */
    private List<View> windows() {
        Activity a = current.get();
        List<View> out = new ArrayList<>();
        List<View> all = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View v : all) {
            Dialog d = dialogOf(v);
            if (v != a.getWindow().getDecorView() && v.getVisibility() == View.VISIBLE
                    && activityOf(d != null ? d.getContext() : v.getContext()) == a
                    && (d != null || !(v instanceof com.android.internal.policy.DecorView))) {
                out.add(v);
            }
        }
        return out;
    }

    private static Dialog dialogOf(View decor) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow().peekDecorView() == decor) {
                return d;
            }
        }
        return null;
    }

    private static Activity activityOf(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The dialog or popup in front, or null. */
    private View top() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    /** The first shown view of that type in the window. */
    private static <T extends View> T first(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        if (root != null) {
            shown(root, type::isInstance, found);
        }
        if (found.isEmpty()) {
            throw new IllegalArgumentException("no " + type.getSimpleName() + (root == null ? ": no dialog is open" : " in the dialog"));
        }
        return type.cast(found.get(0));
    }

    /** The shown views under v (as print walks them) that match. */
    private static void shown(View v, java.util.function.Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (match.test(v)) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                shown(((ViewGroup) v).getChildAt(i), match, found);
            }
        }
    }

    /** Runs the main looper, advancing its clock with real time, until no http call is running (tests use it too). */
    public static void settle() {
        long start = System.nanoTime(), quietSince = start;
        while (System.nanoTime() - start < 15_000_000_000L) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (t.getName().startsWith("OkHttp http") || t.getName().startsWith("RxCachedThreadScheduler")
                        && t.getState() == Thread.State.RUNNABLE) {
                    quietSince = System.nanoTime();
                }
            }
            if (System.nanoTime() - quietSince > 600_000_000L) {
                return;
            }
        }
    }

    private void print() {
        Activity a = current.get();
        System.out.println("[" + a.getClass().getSimpleName() + (a.isFinishing() ? ", finishing" : "") + "]");
        frames(a.getWindow().getDecorView());
        walk(a.getWindow().getDecorView());
        List<String> fit = new ArrayList<>();
        Fit.faults(a.getWindow().getDecorView(), fit);
        for (View w : windows()) {
            System.out.println(dialogOf(w) != null ? "  [dialog]" : "  [popup]");
            walk(w);
            Fit.faults(w, fit);
        }
        for (String f : fit) {
            System.out.println("  FIT " + f);
        }
        Intent i;
        int from = started.size();
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            started.add(from, i); // it hands the last started first: kept oldest first
        }
        for (Intent s : started.subList(from, started.size())) {
            System.out.println("  started: " + (s.getComponent() != null ? s.getComponent().getShortClassName() : s));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            System.out.println("  toast: " + text);
        }
    }

    private static void walk(View v) {
        // hidden, or laid out off the screen (another page of a pager)
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String id = Fit.idName(v).isEmpty() ? "" : "[" + Fit.idName(v) + "] ";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            if (text.length() == 0 && t.getHint() != null && t.getHint().length() > 0) {
                text = "(" + t.getHint() + ")";
            }
            if (v instanceof CompoundButton) {
                text = (((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + text;
            }
            if (text.length() > 0 || v instanceof EditText) {
                System.out.println("  " + id + text);
            }
        } else if (v.isClickable() && !id.isEmpty()) {
            System.out.println("  " + id + "(" + v.getClass().getSimpleName() + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                walk(g.getChildAt(i));
            }
        }
    }

    /** Frames, as the screen draws them: a scroll under way (a pager's tab) reaches its place (tests use it too). */
    public static void frames(View decor) {
        for (int i = 0; i < 5; i++) {
            drawn(decor);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static Bitmap drawn(View decor) {
        Bitmap bmp = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        return bmp;
    }

    /** target/session/<name>.png: the screen, with a showing dialog drawn over its middle, a popup where it shows. */
    private void shot(String name) throws Exception {
        View decor = current.get().getWindow().getDecorView();
        Bitmap bmp = drawn(decor);
        Canvas canvas = new Canvas(bmp);
        for (View dv : windows()) {
            android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) dv.getLayoutParams();
            canvas.save();
            if (dialogOf(dv) != null) {
                canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            } else {
                canvas.translate(lp.x, lp.y);
            }
            dv.draw(canvas);
            canvas.restore();
        }
        File f = new File("target/session/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  shot: " + f.getPath());
    }
}
