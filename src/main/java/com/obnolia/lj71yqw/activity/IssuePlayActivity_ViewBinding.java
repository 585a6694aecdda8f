/*
 * Binds IssuePlayActivity's fields to the views of its layout and sends taps from twelve views
 * (issueTv, backTv, nextTv and type1 through type9) to the activity's onViewClicked. The
 * constructor looks up each required view by id, checks its type and assigns it to the matching
 * field. For each clickable view it also sets a debouncing listener and keeps the view so unbind
 * can remove that listener. firstRl, inputEt, hRlv and secondLl are only assigned and get no
 * listener. unbind nulls all sixteen activity fields, detaches the twelve listeners and clears
 * target, after which a repeated call throws.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

/**
 * T is bounded by IssuePlayActivity, so the constructor writes that class's fields directly; those
 * fields must be visible from this package.
 */
public class IssuePlayActivity_ViewBinding<T extends IssuePlayActivity> implements Unbinder {
  protected T target;

  /**
   * These twelve fields hold the clickable views only so that unbind can clear the listeners set
   * on them.
   */
  private View issueTvClickedView;

  private View backTvClickedView;

  private View nextTvClickedView;

  private View type1ClickedView;

  private View type2ClickedView;

  private View type3ClickedView;

  private View type4ClickedView;

  private View type5ClickedView;

  private View type6ClickedView;

  private View type7ClickedView;

  private View type8ClickedView;

  private View type9ClickedView;

  /**
   * Must run on the UI thread, with source as the root of the activity's inflated layout. Any id
   * missing from it makes the lookup fail at once instead of leaving a null field.
   */
  @UiThread
  public IssuePlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in the order written, so a failure partway through leaves the earlier fields
    // assigned and the later ones null.
    target.firstRl = Utils.findRequiredViewAsType(source, R.id.firstRl, "field 'firstRl'", RelativeLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.hRlv = Utils.findRequiredViewAsType(source, R.id.hRlv, "field 'hRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.issueTv, "field 'issueTv' and method 'onViewClicked'");
    target.issueTv = Utils.castView(view, R.id.issueTv, "field 'issueTv'", TextView.class);
    issueTvClickedView = view;
    // All twelve listeners call the same onViewClicked, so the activity has to tell them apart by
    // the clicked view's id. The debouncing listener suppresses repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.secondLl = Utils.findRequiredViewAsType(source, R.id.secondLl, "field 'secondLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextTv, "field 'nextTv' and method 'onViewClicked'");
    target.nextTv = Utils.castView(view, R.id.nextTv, "field 'nextTv'", TextView.class);
    nextTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // type1 through type9 repeat a single pattern. Adding another type view needs a field, a
    // binding block here, and a matching field clear and listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", TextView.class);
    type1ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", TextView.class);
    type2ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", TextView.class);
    type3ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", TextView.class);
    type4ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onViewClicked'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", TextView.class);
    type5ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onViewClicked'");
    target.type6 = Utils.castView(view, R.id.type6, "field 'type6'", TextView.class);
    type6ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type7, "field 'type7' and method 'onViewClicked'");
    target.type7 = Utils.castView(view, R.id.type7, "field 'type7'", TextView.class);
    type7ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type8, "field 'type8' and method 'onViewClicked'");
    target.type8 = Utils.castView(view, R.id.type8, "field 'type8'", TextView.class);
    type8ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type9, "field 'type9' and method 'onViewClicked'");
    target.type9 = Utils.castView(view, R.id.type9, "field 'type9'", TextView.class);
    type9ClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Calls must be paired one to one with the constructor, and it runs on the UI thread like the
   * binding itself.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each of the sixteen fields assigned in the constructor, so the activity no longer
    // holds its views.
    target.firstRl = null;
    target.inputEt = null;
    target.hRlv = null;
    target.issueTv = null;
    target.secondLl = null;
    target.backTv = null;
    target.nextTv = null;
    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;
    target.type7 = null;
    target.type8 = null;
    target.type9 = null;

    // Each listener captured target, so removing it drops the reference from the view back to the
    // activity; the stored view is then released too.
    issueTvClickedView.setOnClickListener(null);
    issueTvClickedView = null;
    backTvClickedView.setOnClickListener(null);
    backTvClickedView = null;
    nextTvClickedView.setOnClickListener(null);
    nextTvClickedView = null;
    type1ClickedView.setOnClickListener(null);
    type1ClickedView = null;
    type2ClickedView.setOnClickListener(null);
    type2ClickedView = null;
    type3ClickedView.setOnClickListener(null);
    type3ClickedView = null;
    type4ClickedView.setOnClickListener(null);
    type4ClickedView = null;
    type5ClickedView.setOnClickListener(null);
    type5ClickedView = null;
    type6ClickedView.setOnClickListener(null);
    type6ClickedView = null;
    type7ClickedView.setOnClickListener(null);
    type7ClickedView = null;
    type8ClickedView.setOnClickListener(null);
    type8ClickedView = null;
    type9ClickedView.setOnClickListener(null);
    type9ClickedView = null;

    // A null target marks these bindings as cleared for the guard above.
    this.target = null;
  }
}
