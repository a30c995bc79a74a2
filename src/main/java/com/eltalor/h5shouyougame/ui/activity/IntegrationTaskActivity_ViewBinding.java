/*
 * Connects IntegrationTaskActivity to its layout. The constructor looks up each of the fifteen
 * views by id in source, casts it and writes it into the matching target field. It also gives the
 * eight clickable views a debouncing listener that forwards to onViewClicked, and keeps each of
 * them in its own field so unbind can detach that listener. unbind nulls every target field and
 * view reference, and an instance can be unbound only once.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

public class IntegrationTaskActivity_ViewBinding<T extends IntegrationTaskActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each view field keeps one clickable view so unbind can remove the listener set on it here.
   */
  private View view2131230776;

  private View view2131230875;

  private View view2131230860;

  private View view2131230861;

  private View view2131230781;

  private View view2131230801;

  private View view2131230836;

  private View view2131230810;

  /**
   * All lookups happen in this constructor, so the target's content view must already be set; a
   * failed lookup throws and leaves the later fields unassigned.
   */
  public IntegrationTaskActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout, so the layout's view types must
    // match these field types.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230776 = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to the
    // activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhangdan, "field 'btnZhangdan' and method 'onViewClicked'");
    target.btnZhangdan = finder.castView(view, R.id.btn_zhangdan, "field 'btnZhangdan'", LinearLayout.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_shop, "field 'btnShop' and method 'onViewClicked'");
    target.btnShop = finder.castView(view, R.id.btn_shop, "field 'btnShop'", TextView.class);
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step
    // and keeps no extra reference, since there is no listener to remove later.
    target.tvSignPoint = finder.findRequiredViewAsType(source, R.id.tv_sign_point, "field 'tvSignPoint'", TextView.class);
    target.tvSignMsg = finder.findRequiredViewAsType(source, R.id.tv_sign_msg, "field 'tvSignMsg'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onViewClicked'");
    target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'", TextView.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBindingPoint = finder.findRequiredViewAsType(source, R.id.tv_binding_point, "field 'tvBindingPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_binding, "field 'btnBinding' and method 'onViewClicked'");
    target.btnBinding = finder.castView(view, R.id.btn_binding, "field 'btnBinding'", TextView.class);
    view2131230781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFristPayPoint = finder.findRequiredViewAsType(source, R.id.tv_frist_pay_point, "field 'tvFristPayPoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_frist_pay, "field 'btnFristPay' and method 'onViewClicked'");
    target.btnFristPay = finder.castView(view, R.id.btn_frist_pay, "field 'btnFristPay'", TextView.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvitePoint = finder.findRequiredViewAsType(source, R.id.tv_invite_point, "field 'tvInvitePoint'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound last; no lookup depends on another, so the order only decides which
    // fields are already set if a lookup throws.
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvPayPoint = finder.findRequiredViewAsType(source, R.id.tv_pay_point, "field 'tvPayPoint'", TextView.class);
  }

  /**
   * Undoes every binding made in the constructor.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than running on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.btnZhangdan = null;
    target.btnShop = null;
    target.tvSignPoint = null;
    target.tvSignMsg = null;
    target.btnSign = null;
    target.tvBindingPoint = null;
    target.btnBinding = null;
    target.tvFristPayPoint = null;
    target.btnFristPay = null;
    target.btnPay = null;
    target.tvInvitePoint = null;
    target.btnInvite = null;
    target.tvPoint = null;
    target.tvPayPoint = null;

    // Removing each listener stops taps on still-attached views from calling into the activity
    // after unbind.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131230781.setOnClickListener(null);
    view2131230781 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230836.setOnClickListener(null);
    view2131230836 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;

    this.target = null;
  }
}
