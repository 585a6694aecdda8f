/*
 * Hosts four tab fragments in one FrameLayout and swaps them when one of four bottom rows is
 * tapped. initView builds the fragment array and reuses any fragments that come back from saved
 * state under the tags "0" to "3". It then either replays the click for the visible tab or adds
 * only the first tab. onViewClicked recolours the four labels and calls switchFragment with the
 * previous and new index, then stores the new index in lastFragment, the state all three methods
 * share.
 */
package com.obnolia.lj71yqw.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obnolia.lj71yqw.R;
import com.obnolia.lj71yqw.fragment.DisCoverFragment;
import com.obnolia.lj71yqw.fragment.MessageFragment;
import com.obnolia.lj71yqw.fragment.MyFragment;
import com.obnolia.lj71yqw.fragment.PlazaFragment;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.mFl)
    FrameLayout mFl;
    @BindView(R.id.discoverTv)
    TextView discoverTv;
    @BindView(R.id.discoverLl)
    LinearLayout discoverLl;
    @BindView(R.id.plazaTv)
    TextView plazaTv;
    @BindView(R.id.plazaLl)
    LinearLayout plazaLl;
    @BindView(R.id.messageTv)
    TextView messageTv;
    @BindView(R.id.messageLl)
    LinearLayout messageLl;
    @BindView(R.id.myTv)
    TextView myTv;
    @BindView(R.id.myLl)
    LinearLayout myLl;

    /**
     * Starts this screen from any Context with a plain Intent and no extras.
     */
    public static void jump(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    private DisCoverFragment disCoverFragment;
    private MessageFragment messageFragment;
    private PlazaFragment plazaFragment;
    private MyFragment myFragment;
    /**
     * Positions 0 to 3 are discover, plaza, message and my; the fragment tags, the click cases and
     * the row lookup in initView all use this order.
     */
    private Fragment[] fragments;
    /**
     * Index of the fragment now shown; switchFragment hides this one before showing the next.
     */
    private int lastFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView, because a restored state makes initView call
        // onViewClicked, which writes to the bound TextViews.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        disCoverFragment = new DisCoverFragment();
        plazaFragment = new PlazaFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();

        fragments = new Fragment[]{disCoverFragment, plazaFragment, messageFragment, myFragment};
        // After a recreation the added tabs come back from the saved state under their index tags.
        // They take the place of the new ones, the one not hidden becomes lastFragment, and its
        // click colours its label again.
        for (int i = 0; i < fragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("" + i);
            if (restored != null) {
                fragments[i] = restored;
                if (!restored.isHidden()) {
                    lastFragment = i;
                }
            }
        }
        // If tab 0 is already attached, this is a recreation: the row matching lastFragment is
        // clicked again (for example 2 picks messageLl), and switchFragment then hides and shows
        // the same fragment, which leaves it visible and recoloured.
        if (fragments[0].isAdded()) {
            onViewClicked(new View[]{discoverLl, plazaLl, messageLl, myLl}[lastFragment]);
            return;
        }
        // On a fresh start only tab 0 is added, tagged "0"; the other tabs are added lazily the
        // first time they are chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.mFl, fragments[0], "0")
                .show(disCoverFragment).commit();
        lastFragment = 0;
    }

    /**
     * The parameter shadows the field, so callers pass the old index before they overwrite
     * lastFragment. A fragment is added with its index as tag only once. commitAllowingStateLoss
     * lets a switch after state saving go through instead of throwing.
     */
    private void switchFragment(int lastFragment, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastFragment]);
        if (!fragments[index].isAdded())
            transaction.add(R.id.mFl, fragments[index], "" + index);
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    @OnClick({R.id.discoverLl, R.id.plazaLl, R.id.messageLl, R.id.myLl})
    public void onViewClicked(View view) {
        // Each case paints the chosen label #FE8900 and the other three #1E1E1E, then switches to
        // its fixed index.
        switch (view.getId()) {
            case R.id.discoverLl:
                discoverTv.setTextColor(Color.parseColor("#FE8900"));
                plazaTv.setTextColor(Color.parseColor("#1E1E1E"));
                messageTv.setTextColor(Color.parseColor("#1E1E1E"));
                myTv.setTextColor(Color.parseColor("#1E1E1E"));

                // Switching uses the old lastFragment, so the assignment has to follow the call;
                // swapping the two lines would hide the new tab instead of the old one.
                switchFragment(lastFragment, 0);
                lastFragment = 0;
                break;
            case R.id.plazaLl:
                discoverTv.setTextColor(Color.parseColor("#1E1E1E"));
                plazaTv.setTextColor(Color.parseColor("#FE8900"));
                messageTv.setTextColor(Color.parseColor("#1E1E1E"));
                myTv.setTextColor(Color.parseColor("#1E1E1E"));

                switchFragment(lastFragment, 1);
                lastFragment = 1;
                break;
            case R.id.messageLl:
                discoverTv.setTextColor(Color.parseColor("#1E1E1E"));
                plazaTv.setTextColor(Color.parseColor("#1E1E1E"));
                messageTv.setTextColor(Color.parseColor("#FE8900"));
                myTv.setTextColor(Color.parseColor("#1E1E1E"));

                switchFragment(lastFragment, 2);
                lastFragment = 2;
                break;
            case R.id.myLl:
                discoverTv.setTextColor(Color.parseColor("#1E1E1E"));
                plazaTv.setTextColor(Color.parseColor("#1E1E1E"));
                messageTv.setTextColor(Color.parseColor("#1E1E1E"));
                myTv.setTextColor(Color.parseColor("#FE8900"));

                switchFragment(lastFragment, 3);
                lastFragment = 3;
                break;
        }
    }
}
