/*
 * Butter Knife's entry point for HomeShopFragment: bind returns a new
 * HomeShopFragment_ViewBinding, which the caller later uses to unbind.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeShopFragment_ViewBinder implements ViewBinder<HomeShopFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeShopFragment target, Object source) {
    return new HomeShopFragment_ViewBinding<>(target, finder, source);
  }
}
