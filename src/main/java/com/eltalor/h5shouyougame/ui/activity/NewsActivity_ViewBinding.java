/*
 * Sets the news screen's three view fields from the layout, and unbind clears them. The class
 * holds the activity as target until unbind, and a second unbind throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Looks up the news screen's title, strip and pager; unbind clears them again.
 */
public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
  protected T target;

  public NewsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails when its id is missing from the layout or the view has another type.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.magicIndicator = finder.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.gameViewPager = finder.findRequiredViewAsType(source, R.id.game_viewPager, "field 'gameViewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.magicIndicator = null;
    target.gameViewPager = null;

    this.target = null;
  }
}
