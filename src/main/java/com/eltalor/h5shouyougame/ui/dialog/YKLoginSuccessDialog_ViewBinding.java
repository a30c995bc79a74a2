/*
 * Finds the account text, the password text and the OK button by id in the dialog's view and
 * stores them into its fields. It routes OK clicks to onViewClicked through a debouncing listener.
 * unbind clears the fields, detaches the listener and drops the target, so a second call throws.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class YKLoginSuccessDialog_ViewBinding<T extends YKLoginSuccessDialog> implements Unbinder {
  protected T target;

  /**
   * The OK button is kept only so that unbind can remove its listener.
   */
  private View view2131231491;

  public YKLoginSuccessDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPassword = finder.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131231491 = view;
    // The debouncing listener drops a click that arrives before the previous one resets, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAccount = null;
    target.tvPassword = null;
    target.btnOk = null;

    view2131231491.setOnClickListener(null);
    view2131231491 = null;

    this.target = null;
  }
}
