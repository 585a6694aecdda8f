/*
 * Connects MyFragment's @BindView fields and its onViewClicked handler to the inflated layout. The
 * constructor looks up each field by id in the source view and throws if a view is missing or has
 * the wrong type. For the edit, quit and feedback views it keeps the view and sets a debouncing
 * click listener that forwards the click to target.onViewClicked. unbind reverses all of this and
 * may be called only once.
 */
package com.obnolia.lj71yqw.fragment;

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

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These three views are kept so unbind can remove their click listeners after the target's
   * fields have been cleared.
   */
  private View editInfoTvClickedView;

  private View quitRlClickedView;

  private View feedbackRlClickedView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is another type; the quoted
    // string names the field in that error.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.editInfoTv, "field 'editInfoTv' and method 'onViewClicked'");
    target.editInfoTv = Utils.castView(view, R.id.editInfoTv, "field 'editInfoTv'", TextView.class);
    editInfoTvClickedView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.versionTv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quitRl, "field 'quitRl' and method 'onViewClicked'");
    target.quitRl = Utils.castView(view, R.id.quitRl, "field 'quitRl'", RelativeLayout.class);
    quitRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackRl, "field 'feedbackRl' and method 'onViewClicked'");
    target.feedbackRl = Utils.castView(view, R.id.feedbackRl, "field 'feedbackRl'", RelativeLayout.class);
    feedbackRlClickedView = view;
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
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bgIv = null;
    target.headCiv = null;
    target.nameTv = null;
    target.genderTv = null;
    target.signTv = null;
    target.editInfoTv = null;
    target.versionTv = null;
    target.quitRl = null;
    target.feedbackRl = null;
    target.tLl = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // call into the fragment.
    editInfoTvClickedView.setOnClickListener(null);
    editInfoTvClickedView = null;
    quitRlClickedView.setOnClickListener(null);
    quitRlClickedView = null;
    feedbackRlClickedView.setOnClickListener(null);
    feedbackRlClickedView = null;

    this.target = null;
  }
}
