/*
 * Fills four fields of a NewsFragment when constructed: its list, its empty-state text, its
 * empty-state layout and its refresh layout. unbind nulls the same four fields and may be called
 * only once.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  /**
   * All four views must exist in fm_news with these types, or binding throws with the quoted field
   * name.
   */
  public NewsFragment_ViewBinding(T target, Finder finder, Object source) {
    // The target is kept so that unbind reaches the same fragment. unbind then sets it to null,
    // which makes any second call throw at the check below.
    this.target = target;

    target.recyNews = finder.findRequiredViewAsType(source, R.id.recy_news, "field 'recyNews'", RecyclerView.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to these views.
    target.recyNews = null;
    target.tvNoData = null;
    target.layoutNodata = null;
    target.SmartRefresh = null;

    this.target = null;
  }
}
