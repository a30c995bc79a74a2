/*
 * Fills AddressEditActivity's title, four input fields and save button from the view source, and
 * routes save taps to the activity's onViewClicked. The constructor does every lookup at once, so
 * a missing id or a wrong view type fails there. unbind clears each field and the save listener,
 * and it may run only once.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class AddressEditActivity_ViewBinding<T extends AddressEditActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the save button only so that unbind can detach its click listener.
   */
  private View view2131231441;

  public AddressEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.editDetail = finder.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    // Fetched as a plain View first, so the same object is both cast into btnSave and given the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131231441 = view;
    // DebouncingOnClickListener filters rapid repeat taps before it calls doClick.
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
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.editDetail = null;
    target.btnSave = null;

    view2131231441.setOnClickListener(null);
    view2131231441 = null;

    this.target = null;
  }
}
