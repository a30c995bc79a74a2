/*
 * Hands ButterKnife's finder, the OpenServerActivity and the view source to a new
 * OpenServerActivity_ViewBinding.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OpenServerActivity_ViewBinder implements ViewBinder<OpenServerActivity> {
  @Override
  public Unbinder bind(Finder finder, OpenServerActivity target, Object source) {
    return new OpenServerActivity_ViewBinding<>(target, finder, source);
  }
}
