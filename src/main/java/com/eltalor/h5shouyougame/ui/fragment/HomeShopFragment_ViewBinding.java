/*
 * Binds the shop layout's views into HomeShopFragment's fields, and routes clicks on the bill,
 * exchange and point buttons to its onViewClicked method. Each click view is also kept in a
 * private field, and unbind nulls the fragment's six bound fields, detaches those three listeners
 * and clears the target.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeShopFragment_ViewBinding<T extends HomeShopFragment> implements Unbinder {
  /**
   * The bound fragment; when it is null, unbind has already run.
   */
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131230873;

  private View view2131230797;

  private View view2131230838;

  /**
   * Every id is required; Finder raises an error naming the quoted field when one is missing or
   * has the wrong type.
   */
  public HomeShopFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.btn_zd, "field 'btnZd' and method 'onViewClicked'");
    target.btnZd = finder.castView(view, R.id.btn_zd, "field 'btnZd'", LinearLayout.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
    target.btnDuihuan = finder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", TextView.class);
    view2131230797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_point, "field 'btnPoint' and method 'onViewClicked'");
    target.btnPoint = finder.castView(view, R.id.btn_point, "field 'btnPoint'", TextView.class);
    view2131230838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_point is the view whose text getPoint later sets to the shop point balance.
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.shopViewPager = finder.findRequiredViewAsType(source, R.id.shop_viewPager, "field 'shopViewPager'", ViewPager.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of hitting the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnZd = null;
    target.btnDuihuan = null;
    target.btnPoint = null;
    target.indicator = null;
    target.shopViewPager = null;
    target.tvPoint = null;

    // The anonymous listeners capture target, so they are detached before the references are
    // dropped.
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230838.setOnClickListener(null);
    view2131230838 = null;

    this.target = null;
  }
}
