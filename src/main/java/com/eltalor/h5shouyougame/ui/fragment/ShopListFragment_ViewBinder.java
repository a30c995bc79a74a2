/*
 * Creates the ShopListFragment_ViewBinding for a fragment and its view source; the Unbinder it
 * returns is that binding.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListFragment_ViewBinder implements ViewBinder<ShopListFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopListFragment target, Object source) {
    return new ShopListFragment_ViewBinding<>(target, finder, source);
  }
}
