/*
 * Wires RegisterActivity's bound fields to the views under a source view and sends clicks on five
 * of them (camera area, boy, girl, background image, finish) to RegisterActivity.onViewClicked.
 * Each clickable view is looked up once, cast for its field and kept so that unbind can remove its
 * listener. unbind nulls every field and listener and then the target, so a repeated call throws.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value is the cleared marker that unbind
   * checks.
   */
  protected T target;

  /**
   * Each ClickedView field keeps a view that got a listener, so unbind can detach it after the
   * target's fields are cleared.
   */
  private View cameraRlClickedView;

  private View boyTvClickedView;

  private View girlTvClickedView;

  private View bgIvClickedView;

  private View finishTvClickedView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if headCiv is absent or is not a CircleImageView; the description string names the
    // field in the message.
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    // One lookup serves both the cameraRl field and its listener; castView then checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.cameraRl, "field 'cameraRl' and method 'onViewClicked'");
    target.cameraRl = Utils.castView(view, R.id.cameraRl, "field 'cameraRl'", RelativeLayout.class);
    cameraRlClickedView = view;
    // Debounced so a fast double tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets onViewClicked choose the case by its id.
        target.onViewClicked(clicked);
      }
    });
    // The labels and edit texts are only assigned; they get no listener and are not kept for
    // unbind.
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    target.nickEt = Utils.findRequiredViewAsType(source, R.id.nickEt, "field 'nickEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.boyTv, "field 'boyTv' and method 'onViewClicked'");
    target.boyTv = Utils.castView(view, R.id.boyTv, "field 'boyTv'", TextView.class);
    boyTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.girlTv, "field 'girlTv' and method 'onViewClicked'");
    target.girlTv = Utils.castView(view, R.id.girlTv, "field 'girlTv'", TextView.class);
    girlTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'ageTv'", TextView.class);
    target.ageEt = Utils.findRequiredViewAsType(source, R.id.ageEt, "field 'ageEt'", EditText.class);
    target.bgTv = Utils.findRequiredViewAsType(source, R.id.bgTv, "field 'bgTv'", TextView.class);
    // bgIv is both a displayed field and a click target, so it follows the same single lookup,
    // cast and keep steps as cameraRl.
    view = Utils.findRequiredView(source, R.id.bgIv, "field 'bgIv' and method 'onViewClicked'");
    target.bgIv = Utils.castView(view, R.id.bgIv, "field 'bgIv'", ImageView.class);
    bgIvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
    // The finish view gets the last listener; its click runs the validation and save in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.finishTv, "field 'finishTv' and method 'onViewClicked'");
    target.finishTv = Utils.castView(view, R.id.finishTv, "field 'finishTv'", TextView.class);
    finishTvClickedView = view;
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
    // Calling unbind twice throws instead of failing on the already nulled ClickedView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headCiv = null;
    target.cameraRl = null;
    target.nickTv = null;
    target.nickEt = null;
    target.boyTv = null;
    target.girlTv = null;
    target.ageTv = null;
    target.ageEt = null;
    target.bgTv = null;
    target.bgIv = null;
    target.signTv = null;
    target.signEt = null;
    target.finishTv = null;

    // Removing the listeners frees the anonymous classes that capture the target, so the views
    // stop referencing the activity.
    cameraRlClickedView.setOnClickListener(null);
    cameraRlClickedView = null;
    boyTvClickedView.setOnClickListener(null);
    boyTvClickedView = null;
    girlTvClickedView.setOnClickListener(null);
    girlTvClickedView = null;
    bgIvClickedView.setOnClickListener(null);
    bgIvClickedView = null;
    finishTvClickedView.setOnClickListener(null);
    finishTvClickedView = null;

    // Nulled last so that any later unbind hits the check at the top.
    this.target = null;
  }
}
