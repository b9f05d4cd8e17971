package cn.zalverix.app.session;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the start command (not a test: surefire runs *Test only). Starts the stub server,
 * then the manifest's LAUNCHER activity, and follows the script in -Dsession.script:
 * "type <id> <text>; click <id>; follow; back; shot <name>", printing after each step the
 * screen's visible texts, the new toasts and the activities started ("follow" opens the last).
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

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.startAtProxy();
        server.verbose = true;
        System.out.println("stub server on 127.0.0.1:" + server.port() + " (http proxy)");
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the user accepts the permissions the app asks for
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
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
                ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                view(w[1]).performClick();
                settle();
                if (a.isFinishing() && shadowOf(a).peekNextStartedActivity() == null) {
                    return back(a);
                }
                break;
            case "follow":
                Intent next = started.isEmpty() ? null : started.get(started.size() - 1);
                started.clear();
                if (next == null || next.getComponent() == null) {
                    System.out.println("! no activity to follow" + (next == null ? "" : ": " + next));
                    return true;
                }
                if (a.isFinishing() || (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    current.pause().stop().destroy();
                    while (!stack.isEmpty()) {
                        stack.pop().destroy();
                    }
                } else {
                    stack.push(current.pause().stop());
                }
                return start(next);
            case "back":
                a.onBackPressed();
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
        } catch (RuntimeException notForResult) {
            // it was not started for a result
        }
        current.restart().resume();
        settle();
        print();
        return true;
    }

    /** A view by id name ("et_login_name", or "android:button1"), on the screen or in its dialog. */
    private View view(String idName) {
        Activity a = current.get();
        String pkg = idName.contains(":") ? idName.substring(0, idName.indexOf(':')) : a.getPackageName();
        String name = idName.substring(idName.indexOf(':') + 1);
        int id = a.getResources().getIdentifier(name, "id", pkg);
        Dialog d = dialog();
        View v = d != null ? d.findViewById(id) : null;
        if (v == null) {
            v = a.findViewById(id);
        }
        if (id == 0 || v == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        }
        return v;
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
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
        walk(a.getWindow().getDecorView(), a);
        Dialog d = dialog();
        if (d != null) {
            System.out.println("  [dialog]");
            walk(d.getWindow().getDecorView(), a);
        }
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            started.add(i);
            System.out.println("  started: " + (i.getComponent() != null ? i.getComponent().getShortClassName() : i));
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text");
            System.out.println("  toast: " + text);
        }
    }

    private static void walk(View v, Activity a) {
        // hidden, or laid out off the screen (another page of a pager)
        if (v.getVisibility() != View.VISIBLE || v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        String id = "";
        if (v.getId() > 0) {
            try {
                id = "[" + a.getResources().getResourceEntryName(v.getId()) + "] ";
            } catch (RuntimeException e) {
                id = "";
            }
        }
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
                walk(g.getChildAt(i), a);
            }
        }
    }

    /** target/session/<name>.png: the screen, with a showing dialog drawn over its middle. */
    private void shot(String name) throws Exception {
        View decor = current.get().getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.translate((bmp.getWidth() - dv.getWidth()) / 2f, (bmp.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
        }
        File f = new File("target/session/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  shot: " + f.getPath());
    }
}
