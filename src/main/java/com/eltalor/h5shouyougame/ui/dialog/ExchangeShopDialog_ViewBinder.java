/*
 * Creates the ExchangeShopDialog_ViewBinding that ButterKnife uses to bind this dialog's views and
 * clicks from source.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeShopDialog_ViewBinder implements ViewBinder<ExchangeShopDialog> {
  @Override
  public Unbinder bind(Finder finder, ExchangeShopDialog target, Object source) {
    return new ExchangeShopDialog_ViewBinding<>(target, finder, source);
  }
}
