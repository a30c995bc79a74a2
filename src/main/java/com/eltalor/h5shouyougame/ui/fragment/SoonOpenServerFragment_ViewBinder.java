/*
 * Creates the SoonOpenServerFragment_ViewBinding for a fragment and its view source; that binding
 * is the returned Unbinder.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SoonOpenServerFragment_ViewBinder implements ViewBinder<SoonOpenServerFragment> {
  @Override
  public Unbinder bind(Finder finder, SoonOpenServerFragment target, Object source) {
    return new SoonOpenServerFragment_ViewBinding<>(target, finder, source);
  }
}
