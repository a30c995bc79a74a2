/*
 * Gives ButterKnife a binder for ChangePassActivity by creating a ChangePassActivity_ViewBinding,
 * whose constructor performs all lookups.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePassActivity_ViewBinder implements ViewBinder<ChangePassActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePassActivity target, Object source) {
    return new ChangePassActivity_ViewBinding<>(target, finder, source);
  }
}
