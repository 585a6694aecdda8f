/*
 * Connects EditInfoActivity to its inflated layout. The constructor looks up each required view by
 * id, checks its type and stores it into the activity's matching field. Each of the seven
 * clickable views also gets a debouncing listener that forwards to onViewClicked, and is kept in a
 * private field so unbind can detach that listener later. unbind clears every activity field and
 * listener and then nulls target, so a second call throws.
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

/**
 * target is the activity being bound; it stays non-null from construction until unbind.
 */
public class EditInfoActivity_ViewBinding<T extends EditInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each ClickedView field exists only so unbind can remove the listener set on it; the activity
   * holds the same view in its own field.
   */
  private View bgIvClickedView;

  private View backTvClickedView;

  private View saveClickedView;

  private View editHeadClickedView;

  private View nikeRlClickedView;

  private View genderRlClickedView;

  private View signRlClickedView;

  /**
   * Must run on the UI thread, with source as the root of the activity's inflated layout.
   */
  @UiThread
  public EditInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is absent, so
    // every view listed here must exist in the layout; castView then checks that the view has the
    // expected type.
    view = Utils.findRequiredView(source, R.id.bgIv, "field 'bgIv' and method 'onViewClicked'");
    target.bgIv = Utils.castView(view, R.id.bgIv, "field 'bgIv'", ImageView.class);
    bgIvClickedView = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession. Every
    // clickable view calls the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // headCiv, nickTv, genderTv, signTv and tLl have no click binding, so they are fetched and
    // cast in one call, with no stored view or listener.
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.editHead, "field 'editHead' and method 'onViewClicked'");
    target.editHead = Utils.castView(view, R.id.editHead, "field 'editHead'", RelativeLayout.class);
    editHeadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nickTv = Utils.findRequiredViewAsType(source, R.id.nickTv, "field 'nickTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nikeRl, "field 'nikeRl' and method 'onViewClicked'");
    target.nikeRl = Utils.castView(view, R.id.nikeRl, "field 'nikeRl'", RelativeLayout.class);
    nikeRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.genderRl, "field 'genderRl' and method 'onViewClicked'");
    target.genderRl = Utils.castView(view, R.id.genderRl, "field 'genderRl'", RelativeLayout.class);
    genderRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signRl, "field 'signRl' and method 'onViewClicked'");
    target.signRl = Utils.castView(view, R.id.signRl, "field 'signRl'", RelativeLayout.class);
    signRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tLl = Utils.findRequiredViewAsType(source, R.id.tLl, "field 'tLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbind.
    target.bgIv = null;
    target.backTv = null;
    target.save = null;
    target.headCiv = null;
    target.editHead = null;
    target.nickTv = null;
    target.nikeRl = null;
    target.genderTv = null;
    target.genderRl = null;
    target.signTv = null;
    target.signRl = null;
    target.tLl = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer point back to the activity.
    bgIvClickedView.setOnClickListener(null);
    bgIvClickedView = null;
    backTvClickedView.setOnClickListener(null);
    backTvClickedView = null;
    saveClickedView.setOnClickListener(null);
    saveClickedView = null;
    editHeadClickedView.setOnClickListener(null);
    editHeadClickedView = null;
    nikeRlClickedView.setOnClickListener(null);
    nikeRlClickedView = null;
    genderRlClickedView.setOnClickListener(null);
    genderRlClickedView = null;
    signRlClickedView.setOnClickListener(null);
    signRlClickedView = null;

    // A null target marks these bindings as cleared for the guard above.
    this.target = null;
  }
}
