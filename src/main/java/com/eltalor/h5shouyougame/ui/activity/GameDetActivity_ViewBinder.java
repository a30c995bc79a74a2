/*
 * Gives ButterKnife a factory for GameDetActivity: bind creates a GameDetActivity_ViewBinding,
 * whose constructor does every lookup and which serves as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameDetActivity_ViewBinder
    implements ViewBinder<GameDetActivity> {
  @Override
  public Unbinder bind(Finder finder, GameDetActivity target, Object source) {
    return new GameDetActivity_ViewBinding<>(target, finder, source);
  }
}
