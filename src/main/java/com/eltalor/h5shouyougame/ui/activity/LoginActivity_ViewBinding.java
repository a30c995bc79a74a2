/*
 * Attaches LoginActivity's bound views and click handler to its layout, and undoes that on unbind.
 * The constructor looks up each view through the Finder, whose required lookups throw when a view
 * is absent or of the wrong type, and stores it in the matching target field. The seven clickable
 * views also get a DebouncingOnClickListener that forwards to target.onViewClicked and are kept in
 * private fields so unbind can detach them. unbind may run only once: it nulls every target field,
 * clears the listeners, then drops the target, and a second call throws IllegalStateException.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null last, and that null is what makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * Each of these seven fields keeps one clickable view, in constructor order btn_see, btn_login,
   * btn_forgetPass, btn_register, btn_qq, btn_wx, btn_yk, so unbind can remove its listener.
   */
  private View view2131230847;

  private View view2131230817;

  private View view2131230800;

  private View view2131230845;

  private View view2131230841;

  private View view2131230870;

  private View view2131230872;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view before it is copied into its own field.
    View view;
    // Views with no click handler are found and cast in one step; the quoted text names the field
    // in the exception message when the lookup fails.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TtitleView.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    // Clickable views are found untyped first and then cast, so the same View object can be stored
    // for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    view2131230847 = view;
    // The debouncing listener ignores further clicks until the first has been handled, so a quick
    // double tap on Login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    view2131230817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forgetPass, "field 'btnForgetPass' and method 'onViewClicked'");
    target.btnForgetPass = finder.castView(view, R.id.btn_forgetPass, "field 'btnForgetPass'", TextView.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = finder.castView(view, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    view2131230841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onViewClicked'");
    target.btnWx = finder.castView(view, R.id.btn_wx, "field 'btnWx'", ImageView.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_yk, "field 'btnYk' and method 'onViewClicked'");
    target.btnYk = finder.castView(view, R.id.btn_yk, "field 'btnYk'", ImageView.class);
    view2131230872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last and given no listener, so unbind only needs to null this field.
    target.layoutThreeLogin = finder.findRequiredViewAsType(source, R.id.layout_three_login, "field 'layoutThreeLogin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to the views.
    target.title = null;
    target.editAccount = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnLogin = null;
    target.btnForgetPass = null;
    target.btnRegister = null;
    target.btnQq = null;
    target.btnWx = null;
    target.btnYk = null;
    target.layoutThreeLogin = null;

    // Each listener is removed before its view field is nulled, since that field is the only path
    // to the view here.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230817.setOnClickListener(null);
    view2131230817 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230841.setOnClickListener(null);
    view2131230841 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230872.setOnClickListener(null);
    view2131230872 = null;

    // Dropped last, marking the bindings as cleared.
    this.target = null;
  }
}
