/*
 * Creates the binding for a DownloadAppDialog, filling its six view fields at once and returning
 * the Unbinder that clears them.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadAppDialog_ViewBinder implements ViewBinder<DownloadAppDialog> {
  @Override public Unbinder bind(Finder finder, DownloadAppDialog target, Object source) {
    return new DownloadAppDialog_ViewBinding<>(target, finder, source);
  }
}
