/*
 * Connects PayCenterActivity to its layout. It sets the title, both tab fields and the pager. Each
 * tab also keeps its own reference and gets a debounced listener that forwards to onViewClicked.
 * unbind nulls the fields, detaches both listeners and clears target.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class PayCenterActivity_ViewBinding<T extends PayCenterActivity> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the tab views so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View view2131231471;

  private View view2131231472;

  public PayCenterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    // findRequiredView fails on a missing id, and castView fails if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.btn_tab_ptb, "field 'btnTabPtb' and method 'onViewClicked'");
    target.btnTabPtb = finder.castView(view, R.id.btn_tab_ptb, "field 'btnTabPtb'", TextView.class);
    view2131231471 = view;
    // The debouncing listener lets one click through until it re-enables itself, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tab_discount, "field 'btnTabDiscount' and method 'onViewClicked'");
    target.btnTabDiscount = finder.castView(view, R.id.btn_tab_discount, "field 'btnTabDiscount'", TextView.class);
    view2131231472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, but the activity uses it only after bind returns, so the order does not
    // matter.
    target.payViewPager = finder.findRequiredViewAsType(source, R.id.pay_viewPager, "field 'payViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.btnTabPtb = null;
    target.btnTabDiscount = null;
    target.payViewPager = null;

    // Listeners are removed through the kept references, since the activity's fields were nulled
    // above.
    view2131231471.setOnClickListener(null);
    view2131231471 = null;
    view2131231472.setOnClickListener(null);
    view2131231472 = null;

    this.target = null;
  }
}
