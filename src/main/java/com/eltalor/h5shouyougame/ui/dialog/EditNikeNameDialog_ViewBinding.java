/*
 * Wires an EditNikeNameDialog to its layout. The constructor fetches the name field, stores both
 * buttons and routes their clicks to onViewClicked, which tells them apart by view id. unbind
 * clears the three fields, detaches both listeners through the two private view references, then
 * drops the target so a second call throws.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class EditNikeNameDialog_ViewBinding<T extends EditNikeNameDialog> implements Unbinder {
  protected T target;

  private View view2131230832;

  private View view2131230784;

  @UiThread
  public EditNikeNameDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text field needs no listener, so it is fetched and cast in one step and not kept
    // privately.
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131230832 = view;
    // The debouncing listener ignores a repeat click until the main thread resets it, so a rapid
    // double tap on OK sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.btnOk = null;
    target.btnCancel = null;

    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;

    this.target = null;
  }
}
