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

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /** Job 3: each tab shows its fragment alone and colours its label. */
    @Test
    public void tabsSwitchFragmentsAndColourTheLabel() {
        Jobs.server();
        Jobs.login(1001, "13600000001", "Ann");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.plazaLl, R.id.messageLl, R.id.myLl, R.id.discoverLl};
        int[] labels = {R.id.plazaTv, R.id.messageTv, R.id.myTv, R.id.discoverTv};
        Class<?>[] shown = {PlazaFragment.class, MessageFragment.class, MyFragment.class, DisCoverFragment.class};
        for (int t = 0; t < tabs.length; t++) {
            Jobs.click(main.findViewById(tabs[t]));
            int visible = 0;
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (!Arrays.asList(shown).contains(fragment.getClass())) {
                    continue;
                }
                boolean chosen = fragment.getClass() == shown[t];
                assertEquals(fragment.getClass().getSimpleName(), chosen, fragment.isAdded() && !fragment.isHidden());
                visible += chosen ? 1 : 0;
            }
            assertEquals(1, visible);
            for (int l = 0; l < labels.length; l++) {
                int colour = ((TextView) main.findViewById(tabs[l]).findViewById(labels[l])).getCurrentTextColor();
                assertEquals(Color.parseColor(l == t ? "#FE8900" : "#1E1E1E"), colour);
            }
        }
    }
}
