/*
 * Drives the app by touch as a user would, and asserts after each screen that Fit finds nothing.
 * Every tap goes through UserSession.tap after an assertion that the view is wholly shown, so a
 * hidden or partly shown control fails the test. A control covered at its centre is caught by the
 * fits check of each screen. UserSession.settle waits for the stub server's replies before each
 * check. open consumes the intent that the previous tap started, so the calls must follow the
 * order of the screens.
 */
package cn.zalverix.app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.InitialActivity;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.MyPrescriptionOrderActivity;
import stubserver.StubServer;

/**
 * The way in from the first screen on a phone of 360 by 740 dp, by touch only: the guide, the
 * sign-in, the patient home's tabs, the order list and its payment dialog. Each screen must show
 * every control and text of the code with its size, on the screen, uncovered where a finger lands
 * (Fit).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenFitTest {

    @Test
    public void patientWalksInFromTheFirstScreen() throws Exception {
        // Started before the app so its calls reach the stub; it is stopped in finally even when
        // an assertion fails.
        StubServer server = StubServer.startAtProxy();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Every permission the manifest requests is granted up front, so no permission prompt
            // stands over a screen.
            shadowOf(app).grantPermissions(app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
            // The manifest's launcher activity; building it must start the guide.
            Activity login = Robolectric.buildActivity(Class.forName(app.getPackageManager()
                    .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
            // Two taps on next pass the guide's pages before start, after which the guide must
            // finish itself.
            Activity guide = open(login, InitialActivity.class);
            touch(guide, R.id.initial_next);
            touch(guide, R.id.initial_next);
            touch(guide, R.id.initial_start);
            assertTrue(guide.isFinishing());

            // The sign-in screen is checked now that the guide no longer stands in front of it.
            fits(login);
            ((EditText) login.findViewById(R.id.et_login_name)).setText("13800000001");
            ((EditText) login.findViewById(R.id.et_login_password)).setText("123456");
            touch(login, R.id.yy_login);
            UserSession.settle();
            Yaoyi2Activity home = open(login, Yaoyi2Activity.class);
            BottomNavigationView tabs = home.findViewById(R.id.yaoyi2);
            touch(home, R.id.yaoyi2_chufang);
            // The tap must have switched the bottom bar's selection; fits then checks the page
            // that the tab shows.
            assertEquals(R.id.yaoyi2_chufang, tabs.getSelectedItemId());
            fits(home);
            touch(home, R.id.yaoyi2_geren);
            assertEquals(R.id.yaoyi2_geren, tabs.getSelectedItemId());
            fits(home);
            touch(home, R.id.my_order);
            Activity orders = open(home, MyPrescriptionOrderActivity.class);
            touch(orders, R.id.btn_caozuo);
            // The latest dialog shown in the run is taken as the one the button opened.
            Dialog pay = ShadowDialog.getLatestDialog();
            assertTrue(pay.isShowing());
            fits("the payment dialog", pay.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    /** The screen `from` started last, opened and checked. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow, so each started screen is
        // opened only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built with the intent so the screen gets its extras; settle lets its loads answer before
        // fits runs.
        T screen = Robolectric.buildActivity(type, next).setup().get();
        UserSession.settle();
        fits(screen);
        return screen;
    }

    /** A finger on the view's centre: it must be shown whole on the screen for that. */
    private static void touch(Activity screen, int id) {
        // Frames come first, so a pager's scroll has reached its place before the visible rect is
        // measured.
        UserSession.frames(screen.getWindow().getDecorView());
        View v = screen.findViewById(id);
        Rect seen = new Rect();
        // The visible rect must equal the view's full width and height, or the tap is refused.
        assertTrue(Fit.name(v) + " is not on the screen", v.isShown() && v.getGlobalVisibleRect(seen)
                && seen.width() == v.getWidth() && seen.height() == v.getHeight());
        // The touch goes through the window, so a view over the centre would take it instead.
        UserSession.tap(v);
        UserSession.settle();
    }

    private static void fits(Activity screen) {
        UserSession.frames(screen.getWindow().getDecorView());
        fits(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
    }

    private static void fits(String name, View window) {
        List<String> faults = new ArrayList<>();
        Fit.faults(window, faults);
        // The message lists every fault, so one failing run shows them all.
        assertEquals(name + ": " + faults, 0, faults.size());
    }
}
