/*
 * Hands ButterKnife's finder, the PhoneUnBindingActivity and the view source to a new
 * PhoneUnBindingActivity_ViewBinding.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneUnBindingActivity_ViewBinder implements ViewBinder<PhoneUnBindingActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneUnBindingActivity target, Object source) {
    return new PhoneUnBindingActivity_ViewBinding<>(target, finder, source);
  }
}
