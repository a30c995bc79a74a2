/*
 * Creates the binding for an EditNikeNameDialog, which fills its input field and both buttons at
 * once and is returned as the Unbinder.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditNikeNameDialog_ViewBinder implements ViewBinder<EditNikeNameDialog> {
  @Override public Unbinder bind(Finder finder, EditNikeNameDialog target, Object source) {
    return new EditNikeNameDialog_ViewBinding<>(target, finder, source);
  }
}
