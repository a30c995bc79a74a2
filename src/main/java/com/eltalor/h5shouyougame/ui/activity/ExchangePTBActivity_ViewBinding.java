/*
 * Fills ExchangePTBActivity's five display and input views plus its exchange button from a layout
 * source, and connects that button to the activity. The button view is kept in a field so unbind()
 * can remove its listener, and unbind() then clears every bound field on the activity.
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

public class ExchangePTBActivity_ViewBinding<T extends ExchangePTBActivity> implements Unbinder {
  protected T target;

  /**
   * The exchange button, kept so unbind() can remove its listener without a second lookup.
   */
  private View exchangeClick;

  public ExchangePTBActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.tvAvailablePoint = finder.findRequiredViewAsType(source, R.id.tv_Available_point, "field 'tvAvailablePoint'", TextView.class);
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.editNum = finder.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    target.tvConsumePoint = finder.findRequiredViewAsType(source, R.id.tv_consume_point, "field 'tvConsumePoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    exchangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no argument because this is its only bound click, so the
        // clicked view is not passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.tvAvailablePoint = null;
    target.tvBili = null;
    target.editNum = null;
    target.tvConsumePoint = null;
    target.btnExchange = null;

    // The listener captures target; removing it releases the activity from the view.
    exchangeClick.setOnClickListener(null);
    exchangeClick = null;
    this.target = null;
  }
}
