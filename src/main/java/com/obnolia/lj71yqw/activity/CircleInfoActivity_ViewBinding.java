/*
 * Assigns CircleInfoActivity's thirteen @BindView fields by finding each id in the source view and
 * casting it to the field's type, and clears them again in unbind. It registers no click
 * listeners; the activity sets its own in initView, which runs after ButterKnife.bind has filled
 * these fields. A second unbind throws IllegalStateException because the first one clears the
 * target.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleInfoActivity_ViewBinding<T extends CircleInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CircleInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts in one step. Its description string names the
    // field in the library's error when the id is missing or the view has another type.
    target.tLl = Utils.findRequiredViewAsType(source, R.id.tLl, "field 'tLl'", LinearLayout.class);
    target.jubao = Utils.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", TextView.class);
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.headRl, "field 'headRl'", RelativeLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.circleIv = Utils.findRequiredViewAsType(source, R.id.circleIv, "field 'circleIv'", ImageView.class);
    target.cCv = Utils.findRequiredViewAsType(source, R.id.cCv, "field 'cCv'", CardView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    target.lLl = Utils.findRequiredViewAsType(source, R.id.lLl, "field 'lLl'", LinearLayout.class);
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from touching fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the binder's views from the activity, so later code sees null
    // rather than stale views.
    target.tLl = null;
    target.jubao = null;
    target.headCiv = null;
    target.nameTv = null;
    target.genderTv = null;
    target.headRl = null;
    target.contentTv = null;
    target.circleIv = null;
    target.cCv = null;
    target.likeTv = null;
    target.messageTv = null;
    target.lLl = null;
    target.cRlv = null;

    // Dropping the target releases the activity and marks the binding as cleared for the check
    // above.
    this.target = null;
  }
}
