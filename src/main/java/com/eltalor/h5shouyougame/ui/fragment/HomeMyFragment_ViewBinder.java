/*
 * Lets Butter Knife bind a HomeMyFragment by passing target, finder and source to a new
 * HomeMyFragment_ViewBinding and returning it as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("unchecked")
public final class HomeMyFragment_ViewBinder implements ViewBinder<HomeMyFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMyFragment target, Object source) {
    return new HomeMyFragment_ViewBinding<>(target, finder, source);
  }
}
