/*
 * Builds an AddressListActivity_ViewBinding for the given activity and view source, and returns it
 * as the Unbinder that later releases those bindings.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressListActivity_ViewBinder implements ViewBinder<AddressListActivity> {
  @Override
  public Unbinder bind(Finder finder, AddressListActivity target, Object source) {
    return new AddressListActivity_ViewBinding<>(target, finder, source);
  }
}
