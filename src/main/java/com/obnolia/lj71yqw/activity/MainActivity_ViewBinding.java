/*
 * Wires MainActivity's bound fields to the views found under a source view and routes clicks on
 * the four tab rows to MainActivity.onViewClicked. The constructor looks up each view and assigns
 * it to the activity, keeping each clickable row so that unbind can later detach its listener.
 * unbind clears every field and listener, then nulls target so a second call fails.
 */
package com.obnolia.lj71yqw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The four ClickedView fields keep the rows that got listeners, because unbind must reach them
   * after the target's fields are already nulled.
   */
  private View discoverLlClickedView;

  private View plazaLlClickedView;

  private View messageLlClickedView;

  private View myLlClickedView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
    target.discoverTv = Utils.findRequiredViewAsType(source, R.id.discoverTv, "field 'discoverTv'", TextView.class);
    // A single lookup serves both the field and the click listener; castView then checks that the
    // row is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.discoverLl, "field 'discoverLl' and method 'onViewClicked'");
    target.discoverLl = Utils.castView(view, R.id.discoverLl, "field 'discoverLl'", LinearLayout.class);
    discoverLlClickedView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not run
    // onViewClicked twice for the same row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked row is passed on, and its id selects the switch case in onViewClicked.
        target.onViewClicked(clicked);
      }
    });
    target.plazaTv = Utils.findRequiredViewAsType(source, R.id.plazaTv, "field 'plazaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plazaLl, "field 'plazaLl' and method 'onViewClicked'");
    target.plazaLl = Utils.castView(view, R.id.plazaLl, "field 'plazaLl'", LinearLayout.class);
    plazaLlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.messageLl, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    messageLlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myTv = Utils.findRequiredViewAsType(source, R.id.myTv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myLl, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.myLl, "field 'myLl'", LinearLayout.class);
    myLlClickedView = view;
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
    // A second unbind throws instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFl = null;
    target.discoverTv = null;
    target.discoverLl = null;
    target.plazaTv = null;
    target.plazaLl = null;
    target.messageTv = null;
    target.messageLl = null;
    target.myTv = null;
    target.myLl = null;

    // Detaching the listeners drops the anonymous listeners that hold the target, so the views no
    // longer reference the activity.
    discoverLlClickedView.setOnClickListener(null);
    discoverLlClickedView = null;
    plazaLlClickedView.setOnClickListener(null);
    plazaLlClickedView = null;
    messageLlClickedView.setOnClickListener(null);
    messageLlClickedView = null;
    myLlClickedView.setOnClickListener(null);
    myLlClickedView = null;

    // Cleared last, so the null check at the top catches any later call.
    this.target = null;
  }
}
