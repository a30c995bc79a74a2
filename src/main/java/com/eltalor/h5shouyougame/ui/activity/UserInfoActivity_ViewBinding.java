/*
 * Connects UserInfoActivity's annotated fields and click handler to the views found in source. The
 * constructor looks up each view by id, checks its type and assigns it to the target field. For
 * the seven clickable rows, it also installs a listener that calls onViewClicked and keeps the
 * view in its own field. unbind reverses this: it clears every target field, detaches the seven
 * listeners and drops the target, so a second unbind call fails.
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
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these seven fields holds one clickable view so that unbind can remove its listener;
   * each is set in the constructor and nulled in unbind.
   */
  private View view2131230809;

  private View view2131230831;

  private View view2131230782;

  private View view2131230785;

  private View view2131230774;

  private View view2131230771;

  private View view2131230818;

  /**
   * Every lookup is required: if an id is missing from source, or its view has the wrong class,
   * ButterKnife throws with the quoted field description, so the layout and the activity fields
   * must stay in step.
   */
  public UserInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A shared temporary for the clickable views, reused for each one before it is stored in its
    // own field.
    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.imgIcon = finder.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", NiceImageView.class);
    // Clickable rows use findRequiredView and then castView, so the same view can be assigned to
    // the field and also stored for later unbinding.
    view = finder.findRequiredView(source, R.id.btn_icon, "field 'btnIcon' and method 'onViewClicked'");
    target.btnIcon = finder.castView(view, R.id.btn_icon, "field 'btnIcon'", LinearLayout.class);
    view2131230809 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, so a rapid
    // double tap opens one screen, not two; each listener passes the tapped view to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_nickname, "field 'btnNickname' and method 'onViewClicked'");
    target.btnNickname = finder.castView(view, R.id.btn_nickname, "field 'btnNickname'", LinearLayout.class);
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoint = finder.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.layoutNoBind = finder.findRequiredViewAsType(source, R.id.layout_noBind, "field 'layoutNoBind'", LinearLayout.class);
    target.tvBindStatus = finder.findRequiredViewAsType(source, R.id.tv_bind_status, "field 'tvBindStatus'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_bindphone, "field 'btnBindphone' and method 'onViewClicked'");
    target.btnBindphone = finder.castView(view, R.id.btn_bindphone, "field 'btnBindphone'", LinearLayout.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_chagePass, "field 'btnChagePass' and method 'onViewClicked'");
    target.btnChagePass = finder.castView(view, R.id.btn_chagePass, "field 'btnChagePass'", LinearLayout.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAuthenticate = finder.findRequiredViewAsType(source, R.id.tv_authenticate, "field 'tvAuthenticate'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_authenticate, "field 'btnAuthenticate' and method 'onViewClicked'");
    target.btnAuthenticate = finder.castView(view, R.id.btn_authenticate, "field 'btnAuthenticate'", LinearLayout.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = finder.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = finder.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutUser = finder.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // Typed as a plain View, so no cast check is applied.
    target.viewPass = finder.findRequiredView(source, R.id.view_pass, "field 'viewPass'");
    target.layoutPass = finder.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", RelativeLayout.class);
    target.tvCopyright = finder.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields drops the activity's references to the bound views.
    target.layoutTitle = null;
    target.imgIcon = null;
    target.btnIcon = null;
    target.tvAccount = null;
    target.tvNickname = null;
    target.btnNickname = null;
    target.tvPoint = null;
    target.layoutNoBind = null;
    target.tvBindStatus = null;
    target.btnBindphone = null;
    target.btnChagePass = null;
    target.tvAuthenticate = null;
    target.btnAuthenticate = null;
    target.tvAddress = null;
    target.btnAddress = null;
    target.btnLogout = null;
    target.layoutUser = null;
    target.viewPass = null;
    target.layoutPass = null;
    target.tvCopyright = null;

    // Removing the listeners stops them from calling into the activity after unbinding.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
