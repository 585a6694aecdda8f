/*
 * Opens ZuCpActivity through its jump method and rebuilds it from the queued intent. The sign-up
 * button must toast and keep the page open, while backTv finishes it.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obnolia.lj71yqw.activity.ZuCpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZuCpTest {

    /** Baoming gives its toast and keeps the page open; backTv closes it. */
    @Test
    public void baomingToastsAndBackCloses() {
        ZuCpActivity.jump(Robolectric.buildActivity(Activity.class).setup().get());
        ZuCpActivity activity = Robolectric.buildActivity(ZuCpActivity.class, TestSupport.nextStarted()).setup().get();
        TestSupport.click(activity.findViewById(R.id.baoming));
        assertEquals("报名成功，请耐心等待通知！", ShadowToast.getTextOfLatestToast());
        // The page stays open after sign-up.
        assertFalse(activity.isFinishing());
        TestSupport.click(activity.findViewById(R.id.backTv));
        assertTrue(activity.isFinishing());
    }
}
