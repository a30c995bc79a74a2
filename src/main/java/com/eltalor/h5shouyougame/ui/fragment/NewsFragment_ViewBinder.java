package com.eltalor.h5shouyougame.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife build the binding that fills the news fragment's views.
 */
public final class NewsFragment_ViewBinder implements ViewBinder<NewsFragment> {
  @Override
  public Unbinder bind(Finder finder, NewsFragment target, Object source) {
    // Each call builds a fresh binding over the target; its unbind nulls the four views again.
    return new NewsFragment_ViewBinding<>(target, finder, source);
  }
}
