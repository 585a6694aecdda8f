/*
 * Checks MainActivity's bottom tabs. Each tab must show its own fragment alone and colour only its
 * own label, including after the activity is recreated. TABS, LABELS and SHOWN are read by the
 * same index, and assertShown checks both the fragments and the label colours for one index.
 */
package com.obnolia.lj71yqw;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.obnolia.lj71yqw.activity.MainActivity;
import com.obnolia.lj71yqw.fragment.DisCoverFragment;
import com.obnolia.lj71yqw.fragment.MessageFragment;
import com.obnolia.lj71yqw.fragment.MyFragment;
import com.obnolia.lj71yqw.fragment.PlazaFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Index t ties a tab container, its label and its fragment class, so the three arrays must
     * stay the same length and order.
     */
    private static final int[] TABS = {R.id.plazaLl, R.id.messageLl, R.id.myLl, R.id.discoverLl};
    private static final int[] LABELS = {R.id.plazaTv, R.id.messageTv, R.id.myTv, R.id.discoverTv};
    private static final Class<?>[] SHOWN = {PlazaFragment.class, MessageFragment.class, MyFragment.class, DisCoverFragment.class};

    /** Each tab shows its fragment alone and colours its label. */
    @Test
    public void tabsSwitchFragmentsAndColourTheLabel() {
        TestSupport.server();
        TestSupport.login(1001, "13600000001", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int t = 0; t < TABS.length; t++) {
            TestSupport.click(main.findViewById(TABS[t]));
            assertShown(main, t);
        }
    }

    /** Fault: a recreated screen keeps the restored tabs, shows the chosen one alone and switches on from it. */
    @Test
    public void recreationKeepsOneSetOfTabs() {
        TestSupport.server();
        TestSupport.login(1001, "13600000001", "Ann");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.click(controller.get().findViewById(TABS[0]));
        // recreate rebuilds the activity from saved state, and idle runs pending work before the
        // check.
        controller.recreate();
        TestSupport.idle();
        assertShown(controller.get(), 0);
        TestSupport.click(controller.get().findViewById(TABS[1]));
        assertShown(controller.get(), 1);
    }

    /**
     * Fragments of other classes are skipped. Each listed one must be added and not hidden exactly
     * when it is SHOWN[t]. visible must be 1, so a second copy of the chosen class fails.
     */
    private static void assertShown(MainActivity main, int t) {
        int visible = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!Arrays.asList(SHOWN).contains(fragment.getClass())) {
                continue;
            }
            boolean chosen = fragment.getClass() == SHOWN[t];
            assertEquals(fragment.getClass().getSimpleName(), chosen, fragment.isAdded() && !fragment.isHidden());
            visible += chosen ? 1 : 0;
        }
        assertEquals(1, visible);
        for (int l = 0; l < LABELS.length; l++) {
            // Each label is looked up inside its own tab container. The chosen tab must be #FE8900
            // and the others #1E1E1E.
            int colour = ((TextView) main.findViewById(TABS[l]).findViewById(LABELS[l])).getCurrentTextColor();
            assertEquals(Color.parseColor(l == t ? "#FE8900" : "#1E1E1E"), colour);
        }
    }
}
