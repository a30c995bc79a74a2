package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BillActivity_ViewBinder implements ViewBinder<BillActivity> {
  @Override
  public Unbinder bind(Finder finder, BillActivity target, Object source) {
    return new BillActivity_ViewBinding<>(target, finder, source);
  }
}
