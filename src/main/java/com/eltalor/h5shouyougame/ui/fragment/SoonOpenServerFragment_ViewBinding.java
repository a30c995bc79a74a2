/*
 * Fills the four view fields of a SoonOpenServerFragment from its layout by id and clears them on
 * unbind. Each lookup is required and typed, so a missing id or a view of the wrong type fails at
 * bind time. There are no listeners here, so unbind only nulls the fields and then the target.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoonOpenServerFragment_ViewBinding<T extends SoonOpenServerFragment> implements Unbinder {
  protected T target;

  public SoonOpenServerFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyGame = finder.findRequiredViewAsType(source, R.id.recy_game, "field 'recyGame'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyGame = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    this.target = null;
  }
}
