/*
 * Creates the ExchangeVirtualDialog_ViewBinding that ButterKnife uses to bind this dialog's views
 * and clicks from source.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeVirtualDialog_ViewBinder implements ViewBinder<ExchangeVirtualDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeVirtualDialog target, Object source) {
    return new ExchangeVirtualDialog_ViewBinding<>(target, finder, source);
  }
}
