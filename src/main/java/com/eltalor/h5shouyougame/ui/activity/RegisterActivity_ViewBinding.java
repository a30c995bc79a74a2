/*
 * Binds the register screen's views into a RegisterActivity and wires up its clicks. The
 * constructor finds each view in source by id, casts it to the field's type and stores it on the
 * target. Ten of those views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and each of these views is kept in a private field. unbind undoes all of
 * this: it nulls the target's view fields, detaches the ten listeners and clears target, so a
 * second call throws.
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

/**
 * Generic over T so that the same binding also fills the inherited view fields of any
 * RegisterActivity subclass.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it, and unbind sets it to null and uses that null to
   * detect a repeated call.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view that was given a listener, only so that unbind can detach
   * it again; nothing else reads these fields.
   */
  private View sendCodeClickView;

  private View seeClickView;

  private View agreeClickView;

  private View xieyiClickView;

  private View registerClickView;

  private View backLoginClickView;

  private View averageRegisterClickView;

  private View seeAccountClickView;

  private View seeGeneralPassClickView;

  private View seeAgainPassClickView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another class,
   * and the error names the field from the description string. So a layout that drops or retypes
   * one of these views fails here, not later when the view is used. target is final because the
   * anonymous listeners capture it.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Views without a listener use findRequiredViewAsType, which finds and casts in one call.
    // Clickable views use findRequiredView and then castView, so that the uncast view can be
    // stored for unbind.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    // Every clickable view follows this same pattern: one lookup feeds the typed field, the stored
    // view and the listener.
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    sendCodeClickView = view;
    // All ten listeners call the same target.onViewClicked, which has to tell the views apart by
    // id. The debouncing base class ignores further clicks until it re-enables itself after the
    // current one, so a quick double tap usually reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.imgSee = finder.findRequiredViewAsType(source, R.id.img_see, "field 'imgSee'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see, "field 'btnSee' and method 'onViewClicked'");
    target.btnSee = finder.castView(view, R.id.btn_see, "field 'btnSee'", RelativeLayout.class);
    seeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'", RelativeLayout.class);
    agreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_xieyi, "field 'btnXieyi' and method 'onViewClicked'");
    target.btnXieyi = finder.castView(view, R.id.btn_xieyi, "field 'btnXieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_login, "field 'btnBackLogin' and method 'onViewClicked'");
    target.btnBackLogin = finder.castView(view, R.id.btn_back_login, "field 'btnBackLogin'", TextView.class);
    backLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_average_register, "field 'btnAverageRegister' and method 'onViewClicked'");
    target.btnAverageRegister = finder.castView(view, R.id.btn_average_register, "field 'btnAverageRegister'", TextView.class);
    averageRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both register containers are bound as plain fields, and no listener is attached to either.
    target.layoutPhoneRegister = finder.findRequiredViewAsType(source, R.id.layout_phone_register, "field 'layoutPhoneRegister'", LinearLayout.class);
    target.editAccount = finder.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", EditText.class);
    target.imgSeeAccount = finder.findRequiredViewAsType(source, R.id.img_see_account, "field 'imgSeeAccount'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_account, "field 'btnSeeAccount' and method 'onViewClicked'");
    target.btnSeeAccount = finder.castView(view, R.id.btn_see_account, "field 'btnSeeAccount'", RelativeLayout.class);
    seeAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editGeneralPass = finder.findRequiredViewAsType(source, R.id.edit_general_pass, "field 'editGeneralPass'", EditText.class);
    target.imgSeeGeneralPass = finder.findRequiredViewAsType(source, R.id.img_see_general_pass, "field 'imgSeeGeneralPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass' and method 'onViewClicked'");
    target.btnSeeGeneralPass = finder.castView(view, R.id.btn_see_general_pass, "field 'btnSeeGeneralPass'", RelativeLayout.class);
    seeGeneralPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAgainPass = finder.findRequiredViewAsType(source, R.id.edit_again_pass, "field 'editAgainPass'", EditText.class);
    target.imgSeeAgainPass = finder.findRequiredViewAsType(source, R.id.img_see_again_pass, "field 'imgSeeAgainPass'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_again_pass, "field 'btnSeeAgainPass' and method 'onViewClicked'");
    target.btnSeeAgainPass = finder.castView(view, R.id.btn_see_again_pass, "field 'btnSeeAgainPass'", RelativeLayout.class);
    seeAgainPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutGeneralRegister = finder.findRequiredViewAsType(source, R.id.layout_general_register, "field 'layoutGeneralRegister'", LinearLayout.class);
    target.imgAgree = finder.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
  }

  /**
   * Valid once per binding. After it runs, the activity's view fields are null and must not be
   * used.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // this.target doubles as the "already unbound" flag, so a second call fails here before it
    // reaches the click views, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutTitle = null;
    target.editPhone = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.editPass = null;
    target.imgSee = null;
    target.btnSee = null;
    target.btnAgree = null;
    target.btnXieyi = null;
    target.btnRegister = null;
    target.btnBackLogin = null;
    target.btnAverageRegister = null;
    target.layoutPhoneRegister = null;
    target.editAccount = null;
    target.imgSeeAccount = null;
    target.btnSeeAccount = null;
    target.editGeneralPass = null;
    target.imgSeeGeneralPass = null;
    target.btnSeeGeneralPass = null;
    target.editAgainPass = null;
    target.imgSeeAgainPass = null;
    target.btnSeeAgainPass = null;
    target.layoutGeneralRegister = null;
    target.imgAgree = null;

    // Each listener is removed before the stored view reference is dropped, which cuts the link
    // from the view to the anonymous listener that holds the target.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    seeClickView.setOnClickListener(null);
    seeClickView = null;
    agreeClickView.setOnClickListener(null);
    agreeClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    backLoginClickView.setOnClickListener(null);
    backLoginClickView = null;
    averageRegisterClickView.setOnClickListener(null);
    averageRegisterClickView = null;
    seeAccountClickView.setOnClickListener(null);
    seeAccountClickView = null;
    seeGeneralPassClickView.setOnClickListener(null);
    seeGeneralPassClickView = null;
    seeAgainPassClickView.setOnClickListener(null);
    seeAgainPassClickView = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
