/*
 * Gives ButterKnife a PayPTBFragment_ViewBinding built from the Finder and source; the Unbinder it
 * returns later releases those bindings.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayPTBFragment_ViewBinder implements ViewBinder<PayPTBFragment> {
  @Override public Unbinder bind(Finder finder, PayPTBFragment target, Object source) {
    return new PayPTBFragment_ViewBinding<>(target, finder, source);
  }
}
