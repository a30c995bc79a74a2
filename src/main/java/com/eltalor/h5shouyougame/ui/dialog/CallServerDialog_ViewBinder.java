/*
 * Creates the binding for a CallServerDialog, which wires both buttons at once and is returned as
 * the Unbinder that later releases them.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CallServerDialog_ViewBinder implements ViewBinder<CallServerDialog> {
  @Override public Unbinder bind(Finder finder, CallServerDialog target, Object source) {
    return new CallServerDialog_ViewBinding<>(target, finder, source);
  }
}
