package com.eltalor.h5shouyougame.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponFragment_ViewBinding<T extends CouponFragment> implements Unbinder {
  protected T target;

  public CouponFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyList = finder.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyList = null;
    target.SmartRefresh = null;
    target.layoutNodata = null;
    target.tvNoData = null;

    this.target = null;
  }
}
