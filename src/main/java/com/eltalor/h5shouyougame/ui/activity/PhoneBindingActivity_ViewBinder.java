/*
 * Hands ButterKnife's finder, the PhoneBindingActivity and the view source to a new
 * PhoneBindingActivity_ViewBinding.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneBindingActivity_ViewBinder implements ViewBinder<PhoneBindingActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneBindingActivity target, Object source) {
    return new PhoneBindingActivity_ViewBinding<>(target, finder, source);
  }
}
