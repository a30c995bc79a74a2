/*
 * Fills ConfirmOrderActivity's view fields from a layout source and sends clicks on the
 * add-address and exchange buttons to the activity's onViewClicked(View). The constructor looks up
 * each view by id through the Finder; the "required" lookups fail with a message built from the
 * description string when a view is missing or has the wrong type. The two clickable views are
 * also kept in this object's fields, so unbind() can remove their listeners later. unbind()
 * reverses the constructor's work and must run at most once, because it ends by clearing target.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

/**
 * The type parameter lets the same binding serve ConfirmOrderActivity and any subclass of it, with
 * target typed as that subclass.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view that carries the add-address listener, so unbind() can detach it without a
   * second lookup.
   */
  private View addAddressClick;

  private View exchangeClick;

  public ConfirmOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutHaveAddress = finder.findRequiredViewAsType(source, R.id.layout_have_address, "field 'layoutHaveAddress'", RelativeLayout.class);
    // One untyped lookup serves two purposes: the view is cast for the activity's field and also
    // kept as the listener holder.
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    addAddressClick = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores a click arriving right
    // after another, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's single handler can tell the two buttons
        // apart by id.
        target.onViewClicked(p0);
      }
    });
    target.layoutNoAddress = finder.findRequiredViewAsType(source, R.id.layout_noAddress, "field 'layoutNoAddress'", RelativeLayout.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDet = finder.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvShopPoint = finder.findRequiredViewAsType(source, R.id.tv_shop_point, "field 'tvShopPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    exchangeClick = view;
    // Same pattern as the add-address button; both listeners call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind(), so a second call fails here instead of
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutHaveAddress = null;
    target.btnAddAddress = null;
    target.layoutNoAddress = null;
    target.imgIcon = null;
    target.tvShopName = null;
    target.tvDet = null;
    target.tvPoint = null;
    target.tvNum = null;
    target.tvShopPoint = null;
    target.btnExchange = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity reachable.
    addAddressClick.setOnClickListener(null);
    addAddressClick = null;
    exchangeClick.setOnClickListener(null);
    exchangeClick = null;
    // Clearing target last is what arms the guard at the top of unbind().
    this.target = null;
  }
}
