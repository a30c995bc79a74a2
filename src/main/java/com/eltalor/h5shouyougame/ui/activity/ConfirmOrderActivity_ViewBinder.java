/*
 * Gives ButterKnife a binder for ConfirmOrderActivity by creating a
 * ConfirmOrderActivity_ViewBinding, which performs the lookups and returns the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmOrderActivity_ViewBinder implements ViewBinder<ConfirmOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ConfirmOrderActivity target, Object source) {
    return new ConfirmOrderActivity_ViewBinding<>(target, finder, source);
  }
}
