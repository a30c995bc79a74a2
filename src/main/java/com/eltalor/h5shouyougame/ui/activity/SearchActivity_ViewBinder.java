/*
 * Gives ButterKnife a SearchActivity_ViewBinding for the given target, finder and source, and
 * returns it as the Unbinder for that binding.
 */
package com.eltalor.h5shouyougame.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
  @Override        public Unbinder bind(Finder finder, SearchActivity target, Object source) {
    return new SearchActivity_ViewBinding<>(target, finder, source);
  }
}
