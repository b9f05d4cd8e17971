/*
 * Checks the photo viewer end to end. Mind.showPhotoViewPager is called from a bare host activity,
 * and the Intent it starts is replayed into CommonPhotoActivity. The pager must hold every path,
 * open at the requested one, and close when a page is tapped.
 */
package cn.zalverix.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.intent.Mind;

@RunWith(RobolectricTestRunner.class)
public class CommonPhotoActivityTest {

    /** a tapped photo opens the viewer at that photo; tapping it closes the viewer */
    @Test
    public void opensAtTheTappedPhoto() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Three paths with the arguments 1 and 2; the pager is expected at item 2, the third path.
        Mind.showPhotoViewPager(host, Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg",
                "/sdcard/DCIM/c.jpg"), 1, 2);
        Intent viewer = shadowOf(host).getNextStartedActivity();

        CommonPhotoActivity photos = Robolectric.buildActivity(CommonPhotoActivity.class, viewer).setup().get();
        ViewPager pager = (ViewPager) photos.findViewById(R.id.common_photo_pager);
        // One page per path, so the count follows the list size.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // isFinishing is checked because finish does not destroy the activity at once.
        assertTrue(photos.isFinishing());
    }
}
