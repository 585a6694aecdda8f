/*
 * Connects DisCoverFragment's annotated fields and its click handler to the inflated layout, and
 * undoes this on unbind. The constructor finds each view by id, casts it to its field's type and
 * stores it in the fragment. The six clickable views also get a debouncing listener that forwards
 * to onViewClicked, and they are kept here so unbind can detach those listeners. unbind clears the
 * fragment's fields, the listeners and its own target, so a second call throws.
 */
package com.obnolia.lj71yqw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

public class DisCoverFragment_ViewBinding<T extends DisCoverFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and its null value marks the binding as already
   * released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this same view instance after the fragment's
   * field is cleared.
   */
  private View allRlClickedView;

  private View wzRlClickedView;

  private View cjRlClickedView;

  private View lmRlClickedView;

  private View zrcpRlClickedView;

  private View playTvClickedView;

  @UiThread
  public DisCoverFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.allTv = Utils.findRequiredViewAsType(source, R.id.allTv, "field 'allTv'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    // findRequiredView and castView throw, naming the field in the message, when the id is missing
    // from the layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.allRl, "field 'allRl' and method 'onViewClicked'");
    target.allRl = Utils.castView(view, R.id.allRl, "field 'allRl'", RelativeLayout.class);
    allRlClickedView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks; all six views call the same
    // onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wzRl, "field 'wzRl' and method 'onViewClicked'");
    target.wzRl = Utils.castView(view, R.id.wzRl, "field 'wzRl'", RelativeLayout.class);
    wzRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cjRl, "field 'cjRl' and method 'onViewClicked'");
    target.cjRl = Utils.castView(view, R.id.cjRl, "field 'cjRl'", RelativeLayout.class);
    cjRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lmRl, "field 'lmRl' and method 'onViewClicked'");
    target.lmRl = Utils.castView(view, R.id.lmRl, "field 'lmRl'", RelativeLayout.class);
    lmRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zrcpRl, "field 'zrcpRl' and method 'onViewClicked'");
    target.zrcpRl = Utils.castView(view, R.id.zrcpRl, "field 'zrcpRl'", RelativeLayout.class);
    zrcpRlClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid needs no click wiring here, since item clicks go through the adapter's listener.
    target.dRlv = Utils.findRequiredViewAsType(source, R.id.dRlv, "field 'dRlv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.playTv, "field 'playTv' and method 'onViewClicked'");
    target.playTv = Utils.castView(view, R.id.playTv, "field 'playTv'", TextView.class);
    playTvClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.wzTv = Utils.findRequiredViewAsType(source, R.id.wzTv, "field 'wzTv'", TextView.class);
    target.cjTv = Utils.findRequiredViewAsType(source, R.id.cjTv, "field 'cjTv'", TextView.class);
    target.lmTv = Utils.findRequiredViewAsType(source, R.id.lmTv, "field 'lmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails here and never reaches
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.allTv = null;
    target.tab1 = null;
    target.allRl = null;
    target.tab2 = null;
    target.wzRl = null;
    target.tab3 = null;
    target.cjRl = null;
    target.tab4 = null;
    target.lmRl = null;
    target.zrcpRl = null;
    target.dRlv = null;
    target.playTv = null;
    target.wzTv = null;
    target.cjTv = null;
    target.lmTv = null;

    // Listeners are removed through the stored views, because the fragment's fields were set to
    // null just above.
    allRlClickedView.setOnClickListener(null);
    allRlClickedView = null;
    wzRlClickedView.setOnClickListener(null);
    wzRlClickedView = null;
    cjRlClickedView.setOnClickListener(null);
    cjRlClickedView = null;
    lmRlClickedView.setOnClickListener(null);
    lmRlClickedView = null;
    zrcpRlClickedView.setOnClickListener(null);
    zrcpRlClickedView = null;
    playTvClickedView.setOnClickListener(null);
    playTvClickedView = null;

    // Clearing target last arms the guard at the start of unbind.
    this.target = null;
  }
}
