/*
 * Attaches an ExchangeOkDialog to its layout. The constructor finds the cancel and look buttons,
 * fills the dialog's fields and sends both buttons' clicks to onViewClicked. The two private view
 * fields let unbind remove those listeners after clearing the dialog's fields, and clearing target
 * marks the binding as spent.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class ExchangeOkDialog_ViewBinding<T extends ExchangeOkDialog> implements Unbinder {
  protected T target;

  private View view2131230784;

  private View view2131230819;

  @UiThread
  public ExchangeOkDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A missing or wrongly typed button fails here with an IllegalStateException naming the field.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_look, "field 'btnLook' and method 'onViewClicked'");
    target.btnLook = finder.castView(view, R.id.btn_look, "field 'btnLook'", TextView.class);
    view2131230819 = view;
    // A second tap before the main thread resets this listener is dropped, so a rapid double tap
    // opens the order screen once.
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

    target.btnCancel = null;
    target.btnLook = null;

    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;

    this.target = null;
  }
}
