/*
 * Wires ExchangeShopDialog to its layout for ButterKnife. The constructor looks up each view by id
 * in source, casts it to the field's type and stores it in the dialog's package-private fields,
 * and the five clickable views get listeners that forward to onViewClicked. unbind undoes this by
 * clearing the fields and the listeners, and it may run only once per binding.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;

public class ExchangeShopDialog_ViewBinding<T extends ExchangeShopDialog> implements Unbinder {
  /**
   * Dialog being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * The binding keeps its own references to the clickable views so unbind can remove their
   * listeners after the dialog's fields are cleared.
   */
  private View btnJianView;

  private View btnJiaView;

  private View btnPointShortView;

  private View btnExchangeView;

  private View btnOverView;

  public ExchangeShopDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is missing from source or
    // the view has another type, so the layout must contain every id used here.
    target.imgShop = finder.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", NiceImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvStock = finder.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvAvailablePoint = finder.findRequiredViewAsType(source, R.id.tv_available_point, "field 'tvAvailablePoint'", TextView.class);
    // Clickable views are found and cast in two steps so the same view can be stored both in the
    // dialog field and in this binding.
    view = finder.findRequiredView(source, R.id.btn_jian, "field 'btnJian' and method 'onViewClicked'");
    target.btnJian = finder.castView(view, R.id.btn_jian, "field 'btnJian'", TextView.class);
    btnJianView = view;
    // Each listener passes the clicked view itself, so onViewClicked tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyNum = finder.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_jia, "field 'btnJia' and method 'onViewClicked'");
    target.btnJia = finder.castView(view, R.id.btn_jia, "field 'btnJia'", TextView.class);
    btnJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHaveJifen = finder.findRequiredViewAsType(source, R.id.layout_have_jifen, "field 'layoutHaveJifen'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_point_short, "field 'btnPointShort' and method 'onViewClicked'");
    target.btnPointShort = finder.castView(view, R.id.btn_point_short, "field 'btnPointShort'", TextView.class);
    btnPointShortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = finder.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    btnExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCon = finder.findRequiredViewAsType(source, R.id.tv_con, "field 'tvCon'", TextView.class);
    target.tvShuoming = finder.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", TextView.class);
    target.tvZhuyi = finder.findRequiredViewAsType(source, R.id.tv_zhuyi, "field 'tvZhuyi'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_over, "field 'btnOver' and method 'onViewClicked'");
    // btnOver is declared as a plain View, so no cast is needed.
    target.btnOver = view;
    btnOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgTitle = finder.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tvMsgTitle'", TextView.class);
    target.layoutPointNo = finder.findRequiredViewAsType(source, R.id.layout_point_no, "field 'layoutPointNo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the dialog's view references; binding again needs a new binding
    // object.
    target.imgShop = null;
    target.tvShopName = null;
    target.tvPoint = null;
    target.tvStock = null;
    target.tvAvailablePoint = null;
    target.btnJian = null;
    target.tvBuyNum = null;
    target.btnJia = null;
    target.layoutHaveJifen = null;
    target.btnPointShort = null;
    target.btnExchange = null;
    target.tvCon = null;
    target.tvShuoming = null;
    target.tvZhuyi = null;
    target.btnOver = null;
    target.tvMsgTitle = null;
    target.layoutPointNo = null;

    // Listeners are removed through this binding's own references, since the dialog fields were
    // just nulled.
    btnJianView.setOnClickListener(null);
    btnJianView = null;
    btnJiaView.setOnClickListener(null);
    btnJiaView = null;
    btnPointShortView.setOnClickListener(null);
    btnPointShortView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    btnOverView.setOnClickListener(null);
    btnOverView = null;

    this.target = null;
  }
}
