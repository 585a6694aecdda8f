/*
 * Connects a ZuCpActivity's layout to its bgIv, backTv and baoming fields, and sends clicks on
 * backTv and baoming to onViewClicked. The constructor looks up each id under the source view, and
 * a missing required view fails right away. unbind nulls the fields, removes the two listeners
 * from the saved view references and clears the target, so it can run only once.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

public class ZuCpActivity_ViewBinding<T extends ZuCpActivity> implements Unbinder {
    protected T target;

    /**
     * These keep the clicked views so unbind can still reach them after the target's fields are
     * set to null.
     */
    private View backTvClickedView;
    private View baomingClickedView;

    @UiThread
    public ZuCpActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvClickedView = view;
        // The debouncing listener ignores clicks that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.baoming, "field 'baoming' and method 'onViewClicked'");
        target.baoming = Utils.castView(view, R.id.baoming, "field 'baoming'", RelativeLayout.class);
        baomingClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bgIv = null;
        target.backTv = null;
        target.baoming = null;

        // This step runs after the fields are nulled and works only because the view references
        // were saved separately.
        backTvClickedView.setOnClickListener(null);
        backTvClickedView = null;
        baomingClickedView.setOnClickListener(null);
        baomingClickedView = null;

        // Target is cleared last, and the guard checks exactly this field.
        this.target = null;
    }
}
