/*
 * Lets ButterKnife bind a HomeHomeFragment: bind passes the target, finder and source to a new
 * HomeHomeFragment_ViewBinding and returns it as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeHomeFragment_ViewBinder implements ViewBinder<HomeHomeFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeHomeFragment target, Object source) {
    return new HomeHomeFragment_ViewBinding<>(target, finder, source);
  }
}
