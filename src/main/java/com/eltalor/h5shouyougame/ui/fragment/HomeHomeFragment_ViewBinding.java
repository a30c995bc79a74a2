/*
 * Connects a HomeHomeFragment to the views of its layout through Butter Knife and later
 * disconnects them. The constructor looks up each view by resource id in source through the Finder
 * and stores it in the matching target field. For the eleven clickable views it also keeps the
 * view in a private field and attaches a listener that forwards the click to target.onViewClicked.
 * unbind reverses all of this: it nulls every target field, removes those eleven listeners and
 * drops the target. It may run only once, after the constructor.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.BtnTtitleView;
import com.eltalor.h5shouyougame.ui.view.GoTopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeHomeFragment_ViewBinding<T extends HomeHomeFragment> implements Unbinder {
  /**
   * Fragment whose fields receive the views; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Clickable views are held here, apart from the typed target fields, so unbind can still reach
   * them to clear their listeners after the target fields have been nulled.
   */
  private View btnDiscountView;

  private View btnRankingView;

  private View btnActivityView;

  private View btnOpenserverView;

  private View btnHotView;

  private View btnNewView;

  private View btnAllTypeView;

  private View btnMoreJpView;

  private View btnMoreGameView;

  private View btnSmallAccountView;

  private View btnFullCouponView;

  /**
   * Every lookup is required: Butter Knife raises an error naming the quoted field or method if
   * the id is missing from source or the view is not of the requested class.
   */
  public HomeHomeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view, so one local holds the raw view while it is cast, stored and
    // given a listener.
    View view;
    target.homeScroll = finder.findRequiredViewAsType(source, R.id.home_Scroll, "field 'homeScroll'", NestedScrollView.class);
    target.gotopview = finder.findRequiredViewAsType(source, R.id.gotopview, "field 'gotopview'", GoTopView.class);
    target.homeBanner = finder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
    // For clickable views the raw View is found first and cast separately, because the listener
    // goes on the plain View and the same reference is kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
    target.btnDiscount = finder.castView(view, R.id.btn_discount, "field 'btnDiscount'", RelativeLayout.class);
    btnDiscountView = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // has run, so a fast double tap reaches onViewClicked once; p0 is the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call this same method, which tells the buttons apart by p0's id, so
        // a new button also needs a case there.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_ranking, "field 'btnRanking' and method 'onViewClicked'");
    target.btnRanking = finder.castView(view, R.id.btn_ranking, "field 'btnRanking'", RelativeLayout.class);
    btnRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_activity, "field 'btnActivity' and method 'onViewClicked'");
    target.btnActivity = finder.castView(view, R.id.btn_activity, "field 'btnActivity'", RelativeLayout.class);
    btnActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_openserver, "field 'btnOpenserver' and method 'onViewClicked'");
    target.btnOpenserver = finder.castView(view, R.id.btn_openserver, "field 'btnOpenserver'", RelativeLayout.class);
    btnOpenserverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeBoutiqueGame = finder.findRequiredViewAsType(source, R.id.home_Boutique_game, "field 'homeBoutiqueGame'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_hot, "field 'btnHot' and method 'onViewClicked'");
    // btnHot and btnNew are cast to TextView, unlike the layout buttons above, so the views with
    // these ids must be TextView or a subclass.
    target.btnHot = finder.castView(view, R.id.btn_hot, "field 'btnHot'", TextView.class);
    btnHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new, "field 'btnNew' and method 'onViewClicked'");
    target.btnNew = finder.castView(view, R.id.btn_new, "field 'btnNew'", TextView.class);
    btnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeHotNewGame = finder.findRequiredViewAsType(source, R.id.home_hot_new_game, "field 'homeHotNewGame'", RecyclerView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.btn_all_type, "field 'btnAllType' and method 'onViewClicked'");
    target.btnAllType = finder.castView(view, R.id.btn_all_type, "field 'btnAllType'", LinearLayout.class);
    btnAllTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeGameType = finder.findRequiredViewAsType(source, R.id.home_game_type, "field 'homeGameType'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_more_jp, "field 'btnMoreJp' and method 'onViewClicked'");
    target.btnMoreJp = finder.castView(view, R.id.btn_more_jp, "field 'btnMoreJp'", LinearLayout.class);
    btnMoreJpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", BtnTtitleView.class);
    view = finder.findRequiredView(source, R.id.btn_more_game, "field 'btnMoreGame' and method 'onViewClicked'");
    target.btnMoreGame = finder.castView(view, R.id.btn_more_game, "field 'btnMoreGame'", LinearLayout.class);
    btnMoreGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_smallaccount, "field 'btnSmallAccount' and method 'onViewClicked'");
    target.btnSmallAccount = finder.castView(view, R.id.btn_smallaccount, "field 'btnSmallAccount'", RelativeLayout.class);
    btnSmallAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_full_coupon, "field 'btnFullCoupon' and method 'onViewClicked'");
    // btnFullCoupon is cast to ImageView; the class given here must match both the fragment field
    // and the view in the layout.
    target.btnFullCoupon = finder.castView(view, R.id.btn_full_coupon, "field 'btnFullCoupon'", ImageView.class);
    btnFullCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two no-data layouts get no listener, so they are not kept in private fields and unbind
    // only nulls their target fields.
    target.llHotNewGameNoData = finder.findRequiredViewAsType(source, R.id.ll_hot_new_game_nodata, "field 'llHotNewGameNoData'", LinearLayout.class);
    target.llJingpinGameNoData = finder.findRequiredViewAsType(source, R.id.ll_jingpin_game_nodata, "field 'llJingpinGameNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind calls fail here, because the first call sets this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the views be collected while the fragment object
    // lives on.
    target.homeScroll = null;
    target.gotopview = null;
    target.homeBanner = null;
    target.btnDiscount = null;
    target.btnRanking = null;
    target.btnActivity = null;
    target.btnOpenserver = null;
    target.homeBoutiqueGame = null;
    target.btnHot = null;
    target.btnNew = null;
    target.homeHotNewGame = null;
    target.SmartRefresh = null;
    target.btnAllType = null;
    target.homeGameType = null;
    target.btnMoreJp = null;
    target.layoutTitle = null;
    target.btnMoreGame = null;
    target.btnSmallAccount = null;
    target.btnFullCoupon = null;
    target.llHotNewGameNoData = null;
    target.llJingpinGameNoData = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target; the field is then nulled so this binding no longer holds the view.
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    btnRankingView.setOnClickListener(null);
    btnRankingView = null;
    btnActivityView.setOnClickListener(null);
    btnActivityView = null;
    btnOpenserverView.setOnClickListener(null);
    btnOpenserverView = null;
    btnHotView.setOnClickListener(null);
    btnHotView = null;
    btnNewView.setOnClickListener(null);
    btnNewView = null;
    btnAllTypeView.setOnClickListener(null);
    btnAllTypeView = null;
    btnMoreJpView.setOnClickListener(null);
    btnMoreJpView = null;
    btnMoreGameView.setOnClickListener(null);
    btnMoreGameView = null;
    btnSmallAccountView.setOnClickListener(null);
    btnSmallAccountView = null;
    btnFullCouponView.setOnClickListener(null);
    btnFullCouponView = null;

    this.target = null;
  }
}
