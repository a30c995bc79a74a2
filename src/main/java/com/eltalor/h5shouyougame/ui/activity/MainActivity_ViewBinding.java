/*
 * Connects MainActivity to its layout. For each of the four tab ids it looks up the required view,
 * stores it in the matching field, keeps its own reference, and sets a debounced listener that
 * forwards the click to onViewClicked. unbind reverses all of this and clears target, so a second
 * unbind throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

/**
 * Binds the four bottom tabs and routes their clicks to onViewClicked.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Becomes null after unbind; the guard in unbind relies on that.
   */
  protected T target;

  /**
   * Each of these four fields keeps a tab view so unbind can detach its listener after the
   * activity's field has been cleared.
   */
  private View view2131230901;

  private View view2131230902;

  private View view2131230903;

  private View view2131230904;

  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description names the
    // field and method for the error message.
    view = finder.findRequiredView(source, R.id.btn_tab_home, "field 'btnTabHome' and method 'onViewClicked'");
    // castView fails when the found view is not a TextView.
    target.btnTabHome = finder.castView(view, R.id.btn_tab_home, "field 'btnTabHome'", TextView.class);
    view2131230901 = view;
    // The debouncing listener lets one click through and then ignores further clicks until it
    // re-enables itself, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tab_game, "field 'btnTabGame' and method 'onViewClicked'");
    target.btnTabGame = finder.castView(view, R.id.btn_tab_game, "field 'btnTabGame'", TextView.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tab_shop, "field 'btnTabShop' and method 'onViewClicked'");
    target.btnTabShop = finder.castView(view, R.id.btn_tab_shop, "field 'btnTabShop'", TextView.class);
    view2131230903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tab_my, "field 'btnTabMy' and method 'onViewClicked'");
    target.btnTabMy = finder.castView(view, R.id.btn_tab_my, "field 'btnTabMy'", TextView.class);
    view2131230904 = view;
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

    target.btnTabHome = null;
    target.btnTabGame = null;
    target.btnTabShop = null;
    target.btnTabMy = null;

    // Listeners are removed through the kept references, since the activity's fields were nulled
    // above.
    view2131230901.setOnClickListener(null);
    view2131230901 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230903.setOnClickListener(null);
    view2131230903 = null;
    view2131230904.setOnClickListener(null);
    view2131230904 = null;

    // Clearing target releases the activity and makes any later unbind throw.
    this.target = null;
  }
}
