/*
 * Connects a UserInfoActivity's layout to its fields and sends clicks on editInfoTv and chatRl to
 * the activity's onViewClicked. The constructor looks up each view by id under the source view,
 * and ButterKnife's Utils throws if a required id is missing. unbind undoes this by nulling the
 * fields and removing both listeners. The binder keeps the target until unbind runs, so unbind can
 * run only once.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * Becomes null in unbind, and that null is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields before it removes the
     * listeners.
     */
    private View editInfoTvClickedView;
    private View chatRlClickedView;

    @UiThread
    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
        target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
        target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
        View view;
        // editInfoTv is both a field and a click target, so the view is looked up once, cast for
        // the field, and kept in editInfoTvClickedView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.editInfoTv, "field 'editInfoTv' and method 'onViewClicked'");
        target.editInfoTv = Utils.castView(view, R.id.editInfoTv, "field 'editInfoTv'", TextView.class);
        editInfoTvClickedView = view;
        // A debouncing listener ignores further clicks until the current one has been handled, so
        // a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, so one activity method can serve both clickable
                // views by checking its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.chatRl, "field 'chatRl' and method 'onViewClicked'");
        target.chatRl = Utils.castView(view, R.id.chatRl, "field 'chatRl'", RelativeLayout.class);
        chatRlClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tLl = Utils.findRequiredViewAsType(source, R.id.tLl, "field 'tLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binder fails here instead of hitting a NullPointerException
        // on the cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the activity's references to the layout's views once the
        // bindings are released.
        target.bgIv = null;
        target.headCiv = null;
        target.nameTv = null;
        target.genderTv = null;
        target.signTv = null;
        target.editInfoTv = null;
        target.chatRl = null;
        target.tLl = null;

        // Uses the saved view references, since target.editInfoTv and target.chatRl were set to
        // null above.
        editInfoTvClickedView.setOnClickListener(null);
        editInfoTvClickedView = null;
        chatRlClickedView.setOnClickListener(null);
        chatRlClickedView = null;

        // Cleared last so that the guard at the top of unbind rejects any later call.
        this.target = null;
    }
}
