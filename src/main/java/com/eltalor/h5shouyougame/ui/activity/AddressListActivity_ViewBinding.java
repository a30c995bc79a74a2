/*
 * Fills AddressListActivity's title, its two address panels, three text views and the add button
 * from the view source, and routes add-button taps to onViewClicked. Every lookup is required, so
 * a missing id or a wrong type fails in the constructor. unbind nulls each field and detaches the
 * listener, and a second unbind throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the add button only so that unbind can remove its click listener.
   */
  private View view2131231431;

  public AddressListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.layoutHaveAddress = finder.findRequiredViewAsType(source, R.id.layout_have_address, "field 'layoutHaveAddress'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layoutNoAddress = finder.findRequiredViewAsType(source, R.id.layout_noAddress, "field 'layoutNoAddress'", LinearLayout.class);
    // One lookup serves both the btnAddAddress field and the click listener, so the cast view and
    // the listened view are the same object.
    view = finder.findRequiredView(source, R.id.btn_add_address, "field 'btnAddAddress' and method 'onViewClicked'");
    target.btnAddAddress = finder.castView(view, R.id.btn_add_address, "field 'btnAddAddress'", TextView.class);
    view2131231431 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.layoutHaveAddress = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.layoutNoAddress = null;
    target.btnAddAddress = null;

    // The listener is removed after the fields are cleared, using only this saved reference,
    // because btnAddAddress has already been nulled.
    view2131231431.setOnClickListener(null);
    view2131231431 = null;

    this.target = null;
  }
}
