/*
 * Binds eight InviteActivity fields, including a refresh layout, a list and a no-data layout, and
 * attaches debouncing click listeners to the two buttons. Every lookup is required, so the
 * constructor fails at the first missing or mistyped view. unbind clears the fields and then both
 * listeners, and a second call throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills InviteActivity's view fields from act_invite and sends the back and invite clicks to
 * onViewClicked.
 */
public class InviteActivity_ViewBinding<T extends InviteActivity> implements Unbinder {
  protected T target;

  /**
   * This field holds the back view and the next holds the invite view; both are kept only so
   * unbind can detach their listeners.
   */
  private View view2131230776;

  private View view2131230810;

  public InviteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back view is fetched untyped first, so one object serves both the field cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share one handler, which receives the tapped view so it can tell them
        // apart.
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvInviteNum = finder.findRequiredViewAsType(source, R.id.tv_invite_num, "field 'tvInviteNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = finder.castView(view, R.id.btn_invite, "field 'btnInvite'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyInvite = finder.findRequiredViewAsType(source, R.id.recy_invite, "field 'recyInvite'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and throwing stops a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvMoney = null;
    target.tvInviteNum = null;
    target.btnInvite = null;
    target.recyInvite = null;
    target.SmartRefresh = null;
    target.tvNoData = null;
    target.layoutNodata = null;

    // Listeners are detached through the saved views, because the btnBack and btnInvite fields
    // were already nulled above.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;

    this.target = null;
  }
}
