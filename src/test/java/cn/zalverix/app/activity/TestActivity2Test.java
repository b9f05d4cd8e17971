/*
 * Checks that taps on one image switch between the picture's own size and a bitmap matching the
 * screen. It runs on a fixed 360×640 dp screen.
 */
package cn.zalverix.app.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Fixed qualifiers keep widthPixels and heightPixels the same on every machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class TestActivity2Test {

    /** a tap shows the picture at its own size, the next tap stretches it to the screen */
    @Test
    public void tapsToggleNaturalSizeAndFullScreen() {
        TestActivity2 a = Robolectric.buildActivity(TestActivity2.class).setup().get();
        ImageView agreement = (ImageView) a.findViewById(R.id.iv_test1);
        DisplayMetrics dm = a.getResources().getDisplayMetrics();

        // The first tap shows the natural size, and its width is kept for comparison after the
        // third tap.
        agreement.performClick();
        int natural = ((BitmapDrawable) agreement.getDrawable()).getBitmap().getWidth();
        agreement.performClick();

        // Full-screen mode must match the display exactly in both width and height, not just scale
        // one side.
        assertEquals(dm.widthPixels, ((BitmapDrawable) agreement.getDrawable()).getBitmap().getWidth());
        assertEquals(dm.heightPixels, ((BitmapDrawable) agreement.getDrawable()).getBitmap().getHeight());
        // A third tap must bring back the natural width, proving the toggle has only two states.
        agreement.performClick();
        assertEquals(natural, ((BitmapDrawable) agreement.getDrawable()).getBitmap().getWidth());
    }
}
