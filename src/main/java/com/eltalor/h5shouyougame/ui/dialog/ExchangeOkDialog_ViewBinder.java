/*
 * Creates the binding for an ExchangeOkDialog, which wires both buttons at once and is returned as
 * the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExchangeOkDialog_ViewBinder implements ViewBinder<ExchangeOkDialog> {
  @Override public Unbinder bind(Finder finder, ExchangeOkDialog target, Object source) {
    return new ExchangeOkDialog_ViewBinding<>(target, finder, source);
  }
}
