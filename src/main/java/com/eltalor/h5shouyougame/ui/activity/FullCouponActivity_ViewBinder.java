/*
 * Gives ButterKnife a factory for FullCouponActivity: bind creates a
 * FullCouponActivity_ViewBinding, whose constructor does every lookup and which serves as the
 * Unbinder.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FullCouponActivity_ViewBinder
    implements ViewBinder<FullCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, FullCouponActivity target, Object source) {
    return new FullCouponActivity_ViewBinding<>(target, finder, source);
  }
}
