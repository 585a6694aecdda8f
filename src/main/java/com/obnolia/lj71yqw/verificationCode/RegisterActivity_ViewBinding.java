/*
 * Binds a register screen's views to fields of a RegisterActivity, ButterKnife-style. The
 * constructor finds each view in source by resource ID, casts it and stores it on target. Clicks
 * on thirteen of the views go to target.onViewClicked. unbind() later nulls all twenty target
 * fields and detaches those listeners, and it may run only once per binding.
 */
package com.obnolia.lj71yqw.verificationCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj71yqw.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Keeps the bound activity so unbind can clear it; a null here marks bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept privately so unbind can still remove its listener after the target
   * fields are nulled.
   */
  private View checkTvView;
  private View yhxyView;
  private View yszcView;
  private View n1View;
  private View n2View;
  private View n3View;
  private View n4View;
  private View n5View;
  private View n6View;
  private View getVerificationView;
  private View tvRegisterView;
  private View cleanView;
  private View tvLoginView;
  /**
   * The constructor must run on the UI thread; a missing ID or wrong view type throws, and the
   * quoted description names the field in the error.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a failed lookup reports
    // which binding broke.
    view = Utils.findRequiredView(source, R.id.checkTv, "field 'checkTv' and method 'onViewClicked'");
    target.checkTv = Utils.castView(view, R.id.checkTv, "field 'checkTv'", TextView.class);
    checkTvView = view;
    // A DebouncingOnClickListener suppresses repeated clicks arriving in quick succession before
    // forwarding one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself as v, so onViewClicked must tell
        // views apart by v.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yhxy, "field 'yhxy' and method 'onViewClicked'");
    target.yhxy = Utils.castView(view, R.id.yhxy, "field 'yhxy'", TextView.class);
    yhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    yszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step; this view has no click
    // handler, so no private View field is kept.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'edit_account'", EditText.class);
    view = Utils.findRequiredView(source, R.id.n1, "field 'n1' and method 'onViewClicked'");
    target.n1 = Utils.castView(view, R.id.n1, "field 'n1'", TextView.class);
    n1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n2, "field 'n2' and method 'onViewClicked'");
    target.n2 = Utils.castView(view, R.id.n2, "field 'n2'", TextView.class);
    n2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n3, "field 'n3' and method 'onViewClicked'");
    target.n3 = Utils.castView(view, R.id.n3, "field 'n3'", TextView.class);
    n3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n4, "field 'n4' and method 'onViewClicked'");
    target.n4 = Utils.castView(view, R.id.n4, "field 'n4'", TextView.class);
    n4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n5, "field 'n5' and method 'onViewClicked'");
    target.n5 = Utils.castView(view, R.id.n5, "field 'n5'", TextView.class);
    n5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.n6, "field 'n6' and method 'onViewClicked'");
    target.n6 = Utils.castView(view, R.id.n6, "field 'n6'", TextView.class);
    n6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is wired the same way as the others; its click also goes to onViewClicked, and the
    // handler decides what a press does.
    view = Utils.findRequiredView(source, R.id.get_verification, "field 'get_verification' and method 'onViewClicked'");
    target.get_verification = Utils.castView(view, R.id.get_verification, "field 'get_verification'", TextView.class);
    getVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This input field gets no listener and is only stored on the target.
    target.edit_verification = Utils.findRequiredViewAsType(source, R.id.edit_verification, "field 'edit_verification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
    target.clean = Utils.castView(view, R.id.clean, "field 'clean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and card containers below are stored without listeners, so unbind only needs to
    // null them.
    target.nAll = Utils.findRequiredViewAsType(source, R.id.nAll, "field 'nAll'", LinearLayout.class);
    target.rCv = Utils.findRequiredViewAsType(source, R.id.rCv, "field 'rCv'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lCv = Utils.findRequiredViewAsType(source, R.id.lCv, "field 'lCv'", CardView.class);
    target.pLl = Utils.findRequiredViewAsType(source, R.id.pLl, "field 'pLl'", LinearLayout.class);
  }

  /**
   * Callers that override unbind must call super, and a second call throws because target is null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields first drops the activity's references to the view
    // hierarchy.
    target.checkTv = null;
    target.yhxy = null;
    target.yszc = null;
    target.title = null;
    target.edit_account = null;
    target.n1 = null;
    target.n2 = null;
    target.n3 = null;
    target.n4 = null;
    target.n5 = null;
    target.n6 = null;
    target.get_verification = null;
    target.tv_register = null;
    target.edit_verification = null;
    target.clean = null;
    target.nAll = null;
    target.rCv = null;
    target.tv_login = null;
    target.lCv = null;
    target.pLl = null;

    // Listeners are detached through the privately kept views, because the target fields were
    // already set to null above.
    checkTvView.setOnClickListener(null);
    checkTvView = null;
    yhxyView.setOnClickListener(null);
    yhxyView = null;
    yszcView.setOnClickListener(null);
    yszcView = null;
    n1View.setOnClickListener(null);
    n1View = null;
    n2View.setOnClickListener(null);
    n2View = null;
    n3View.setOnClickListener(null);
    n3View = null;
    n4View.setOnClickListener(null);
    n4View = null;
    n5View.setOnClickListener(null);
    n5View = null;
    n6View.setOnClickListener(null);
    n6View = null;
    getVerificationView.setOnClickListener(null);
    getVerificationView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;

    // Clearing target last makes a repeat call fail at the null check rather than at a null
    // listener view.
    this.target = null;
  }
}
