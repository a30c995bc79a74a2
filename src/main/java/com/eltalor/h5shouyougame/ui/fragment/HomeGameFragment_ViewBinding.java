/*
 * Fills the two view fields of a HomeGameFragment from its view as soon as the binding is
 * constructed. The binding keeps the fragment so that one later unbind call can null both fields.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Looks up the game tab's strip and pager; unbind clears them again.
 */
public class HomeGameFragment_ViewBinding<T extends HomeGameFragment> implements Unbinder {
  protected T target;

  public HomeGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if magic_indicator or game_viewPager is missing from the source or has
    // another type, and the quoted text names the field in that error.
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind ends by clearing target, so a second call fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.magicIndicator = null;
    target.gameViewPager = null;

    this.target = null;
  }
}
