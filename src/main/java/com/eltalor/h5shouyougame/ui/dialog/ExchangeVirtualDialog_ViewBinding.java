/*
 * Binds ExchangeVirtualDialog for ButterKnife. The close and copy views are stored in the dialog's
 * fields and get debounced listeners that forward to onViewClicked, while the code text view is
 * stored without a listener. unbind clears the fields and both listeners, and it throws if the
 * binding was already cleared.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class ExchangeVirtualDialog_ViewBinding<T extends ExchangeVirtualDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listeners after the dialog's fields are nulled.
   */
  private View btnCloseView;

  private View btnCopyView;

  public ExchangeVirtualDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'", RelativeLayout.class);
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJihuoma = finder.findRequiredViewAsType(source, R.id.tv_jihuoma, "field 'tvJihuoma'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = finder.castView(view, R.id.btn_copy, "field 'btnCopy'", TextView.class);
    btnCopyView = view;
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
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnClose = null;
    target.tvJihuoma = null;
    target.btnCopy = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;

    this.target = null;
  }
}
