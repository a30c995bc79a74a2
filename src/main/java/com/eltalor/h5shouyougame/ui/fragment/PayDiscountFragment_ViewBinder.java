/*
 * Lets ButterKnife bind a PayDiscountFragment: bind passes the target, finder and source to a new
 * PayDiscountFragment_ViewBinding and returns it as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayDiscountFragment_ViewBinder implements ViewBinder<PayDiscountFragment> {
  @Override
  public Unbinder bind(Finder finder, PayDiscountFragment target, Object source) {
    return new PayDiscountFragment_ViewBinding<>(target, finder, source);
  }
}
