/*
 * Creates YKLoginSuccessDialog's view binding from a Finder and source; the returned Unbinder
 * later clears it.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class YKLoginSuccessDialog_ViewBinder implements ViewBinder<YKLoginSuccessDialog> {
  @Override
  public Unbinder bind(Finder finder, YKLoginSuccessDialog target, Object source) {
    return new YKLoginSuccessDialog_ViewBinding<>(target, finder, source);
  }
}
