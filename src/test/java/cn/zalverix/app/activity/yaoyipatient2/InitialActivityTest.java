/*
 * Checks the first-run guide. The guide pages through three dots, shows the start button on the
 * last page, finishes when started, and stores FIRST_LOGIN as false. A second launch then finishes
 * immediately.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.box.SPBox;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    @Test
    public void guideIsShownOnceThenReturnsToTheLogin() {
        Activity guide = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // The dots show the current page as a filled mark, so "●○○" means the first of three
        // pages.
        assertEquals("●○○", ((TextView) guide.findViewById(R.id.initial_dots)).getText().toString());
        guide.findViewById(R.id.initial_next).performClick();
        guide.findViewById(R.id.initial_next).performClick();
        // After two clicks the third mark is filled, which is the last page.
        assertEquals("●", ((TextView) guide.findViewById(R.id.initial_dots)).getText().toString().substring(2));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.initial_start).getVisibility());

        guide.findViewById(R.id.initial_start).performClick();

        assertTrue(guide.isFinishing());
        // The getBoolean default is true, so reading false proves the flag was actually written.
        assertFalse(guide.getSharedPreferences(SPBox.WDIT_APP, Context.MODE_PRIVATE).getBoolean(SPBox.FIRST_LOGIN, true));
        // The flag is now stored as false, so a new instance finishes during setup.
        assertTrue(Robolectric.buildActivity(InitialActivity.class).setup().get().isFinishing());
    }
}
