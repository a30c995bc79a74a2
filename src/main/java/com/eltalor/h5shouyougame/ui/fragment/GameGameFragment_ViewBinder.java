/*
 * Passes the fragment, finder and source to a new GameGameFragment_ViewBinding, which fills the
 * view fields and is returned as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameGameFragment_ViewBinder implements ViewBinder<GameGameFragment> {
  @Override
  public Unbinder bind(Finder finder, GameGameFragment target, Object source) {
    return new GameGameFragment_ViewBinding<>(target, finder, source);
  }
}
