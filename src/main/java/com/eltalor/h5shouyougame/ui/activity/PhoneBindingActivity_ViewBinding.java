/*
 * Connects PhoneBindingActivity to its layout. It sets the title, both inputs and both buttons.
 * Each button also keeps its own reference and gets a debounced listener that forwards to
 * onViewClicked. unbind nulls all five fields, detaches the listeners and clears target, so a
 * second unbind throws.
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

public class PhoneBindingActivity_ViewBinding<T extends PhoneBindingActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the button views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131231411;

  private View view2131231412;

  public PhoneBindingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    // Each lookup fails when its id is missing from the layout or the view has the wrong type.
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    view2131231411 = view;
    // The debouncing listener lets one click through until it re-enables itself, so a double tap
    // cannot send two code requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = finder.castView(view, R.id.btn_binding, "field 'btnBinding'", TextView.class);
    view2131231412 = view;
    // Same debounce, so a double tap on bind reaches submit once.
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
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.btnBinding = null;

    // Listeners are removed through the kept references, since the activity's fields were nulled
    // above.
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231412.setOnClickListener(null);
    view2131231412 = null;

    this.target = null;
  }
}
