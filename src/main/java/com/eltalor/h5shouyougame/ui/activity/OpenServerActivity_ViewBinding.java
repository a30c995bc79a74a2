/*
 * Sets the open-server screen's title field from the layout, and unbind nulls it along with
 * target.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

/**
 * Looks up the open-server screen's title; unbind clears it again.
 */
public class OpenServerActivity_ViewBinding<T extends OpenServerActivity> implements Unbinder {
  protected T target;

  public OpenServerActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;

    this.target = null;
  }
}
