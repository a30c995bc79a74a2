/*
 * Generated ButterKnife binding that fills a PayDiscountFragment's view fields and sends the
 * fragment's clicks to its onViewClicked method. The constructor looks up each view by resource id
 * through the Finder and writes it into the matching target field. For clickable views it also
 * keeps a private View reference and attaches a debouncing click listener. unbind then clears
 * those fields and detaches the listeners. The binding is built once and can be cleared only once;
 * a second unbind throws.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;

/**
 * The type parameter accepts PayDiscountFragment or any subclass, so all of their fields and
 * onViewClicked resolve against the same binding.
 */
public class PayDiscountFragment_ViewBinding<T extends PayDiscountFragment> implements Unbinder {
  /**
   * The fragment being populated; it becomes null at the end of unbind, and that null is what
   * marks the binding as already cleared.
   */
  protected T target;

  /**
   * One private View per clickable control, kept so unbind can still reach and detach the listener
   * after the target's fields have been nulled.
   */
  private View btnSelectGameView;

  private View btn10View;

  private View btn30View;

  private View btn50View;

  private View btn100View;

  private View btn500View;

  private View btn1000View;

  private View btnZfbView;

  private View btnWxView;

  private View btnPayView;

  /**
   * The findRequired* calls fail with an exception built from the description string, which names
   * the field, when the id is absent from source or the view has the wrong type; a layout change
   * therefore fails here rather than later.
   */
  public PayDiscountFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    // Lookup and cast are split so the same View object becomes the typed field, the saved
    // reference and the listener host.
    view = finder.findRequiredView(source, R.id.btn_select_game, "field 'btnSelectGame' and method 'onViewClicked'");
    target.btnSelectGame = finder.castView(view, R.id.btn_select_game, "field 'btnSelectGame'", LinearLayout.class);
    btnSelectGameView = view;
    // Each listener forwards the clicked view itself, so onViewClicked must tell the controls
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvBili get a field but no listener, and so no saved reference.
    target.tvBili = finder.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_10, "field 'btn10' and method 'onViewClicked'");
    target.btn10 = finder.castView(view, R.id.btn_10, "field 'btn10'", TextView.class);
    btn10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_30, "field 'btn30' and method 'onViewClicked'");
    target.btn30 = finder.castView(view, R.id.btn_30, "field 'btn30'", TextView.class);
    btn30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_50, "field 'btn50' and method 'onViewClicked'");
    target.btn50 = finder.castView(view, R.id.btn_50, "field 'btn50'", TextView.class);
    btn50View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_100, "field 'btn100' and method 'onViewClicked'");
    target.btn100 = finder.castView(view, R.id.btn_100, "field 'btn100'", TextView.class);
    btn100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_500, "field 'btn500' and method 'onViewClicked'");
    target.btn500 = finder.castView(view, R.id.btn_500, "field 'btn500'", TextView.class);
    btn500View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_1000, "field 'btn1000' and method 'onViewClicked'");
    target.btn1000 = finder.castView(view, R.id.btn_1000, "field 'btn1000'", TextView.class);
    btn1000View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The amount field and its unit label are bound as fields only; the fragment has to attach any
    // behaviour to them itself.
    target.editPay = finder.findRequiredViewAsType(source, R.id.edit_pay, "field 'editPay'", EditText.class);
    target.tvYuan = finder.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_zfb, "field 'btnZfb' and method 'onViewClicked'");
    target.btnZfb = finder.castView(view, R.id.btn_zfb, "field 'btnZfb'", RelativeLayout.class);
    btnZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", RelativeLayout.class);
    btnWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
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
    // Guard against a second unbind, relying on the null written to this.target as the last step
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding its old views after teardown.
    target.tvGameName = null;
    target.btnSelectGame = null;
    target.tvBili = null;
    target.btn10 = null;
    target.btn30 = null;
    target.btn50 = null;
    target.btn100 = null;
    target.btn500 = null;
    target.btn1000 = null;
    target.editPay = null;
    target.tvYuan = null;
    target.btnZfb = null;
    target.btnWx = null;
    target.btnPay = null;

    // The saved references are used here because the target fields were cleared above; removing
    // each listener also drops the anonymous class's captured reference to the fragment.
    btnSelectGameView.setOnClickListener(null);
    btnSelectGameView = null;
    btn10View.setOnClickListener(null);
    btn10View = null;
    btn30View.setOnClickListener(null);
    btn30View = null;
    btn50View.setOnClickListener(null);
    btn50View = null;
    btn100View.setOnClickListener(null);
    btn100View = null;
    btn500View.setOnClickListener(null);
    btn500View = null;
    btn1000View.setOnClickListener(null);
    btn1000View = null;
    btnZfbView.setOnClickListener(null);
    btnZfbView = null;
    btnWxView.setOnClickListener(null);
    btnWxView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;

    // Cleared last so that the check at the top of this method catches any later call.
    this.target = null;
  }
}
