/*
 * Fills the four view fields of GameGameFragment by id from the source, and each view must exist
 * and be of the given class. The constructor does the lookups, and unbind nulls the fields and
 * drops the target, so a second unbind throws.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GameGameFragment_ViewBinding<T extends GameGameFragment> implements Unbinder {
  protected T target;

  public GameGameFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gameRecy = finder.findRequiredViewAsType(source, R.id.game_recy, "field 'gameRecy'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows that an earlier unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gameRecy = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
