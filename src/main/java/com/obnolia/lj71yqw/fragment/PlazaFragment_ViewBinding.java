/*
 * Connects PlazaFragment's list and refresh-layout fields to the inflated view by id, throwing if
 * either is missing or has the wrong type. unbind clears both fields and may run only once.
 */
package com.obnolia.lj71yqw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

public class PlazaFragment_ViewBinding<T extends PlazaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PlazaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pRlv = Utils.findRequiredViewAsType(source, R.id.pRlv, "field 'pRlv'", RecyclerView.class);
    target.refreshSrl = Utils.findRequiredViewAsType(source, R.id.refreshSrl, "field 'refreshSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws; PlazaFragment calls it once in each onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pRlv = null;
    target.refreshSrl = null;

    this.target = null;
  }
}
