/*
 * Builds an AddressEditActivity_ViewBinding for the given activity and view source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressEditActivity_ViewBinder implements ViewBinder<AddressEditActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressEditActivity target, Object source) {
    return new AddressEditActivity_ViewBinding<>(target, finder, source);
  }
}
