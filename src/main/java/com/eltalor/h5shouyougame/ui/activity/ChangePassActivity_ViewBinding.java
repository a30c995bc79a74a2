/*
 * Fills ChangePassActivity's annotated fields with views found in a source through ButterKnife's
 * Finder. It also sends clicks on the three visibility toggles and the submit button to the
 * activity's single onViewClicked. The constructor keeps those four clickable views in private
 * fields. unbind nulls every target field, detaches the four listeners through the kept
 * references, and then clears target, so a second unbind throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class ChangePassActivity_ViewBinding<T extends ChangePassActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the old-password toggle so its listener can still be removed after target.btnSeeOld is
   * nulled; the other three view fields play the same role for their buttons.
   */
  private View view2131230853;

  private View view2131230851;

  private View view2131230852;

  private View view2131230785;

  public ChangePassActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editOldPass = finder.findRequiredViewAsType(source, R.id.edit_old_pass, "field 'editOldPass'", EditText.class);
    target.imgSeeOld = finder.findRequiredViewAsType(source, R.id.img_see_old, "field 'imgSeeOld'", ImageView.class);
    // A view that is both a field and a click source is found once, cast for its field and then
    // given a listener, so a missing id fails before any listener is set.
    view = finder.findRequiredView(source, R.id.btn_see_old, "field 'btnSeeOld' and method 'onViewClicked'");
    target.btnSeeOld = finder.castView(view, R.id.btn_see_old, "field 'btnSeeOld'", RelativeLayout.class);
    view2131230853 = view;
    // Every listener forwards to the same onViewClicked, which tells the buttons apart by view id.
    // The debouncing base class drops further clicks that arrive while one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNewPass = finder.findRequiredViewAsType(source, R.id.edit_new_pass, "field 'editNewPass'", EditText.class);
    target.imgSeeNew = finder.findRequiredViewAsType(source, R.id.img_see_new, "field 'imgSeeNew'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_new, "field 'btnSeeNew' and method 'onViewClicked'");
    target.btnSeeNew = finder.castView(view, R.id.btn_see_new, "field 'btnSeeNew'", RelativeLayout.class);
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editNewPassConfirm = finder.findRequiredViewAsType(source, R.id.edit_new_pass_confirm, "field 'editNewPassConfirm'", EditText.class);
    target.imgSeeNewConfirm = finder.findRequiredViewAsType(source, R.id.img_see_new_confirm, "field 'imgSeeNewConfirm'", ImageView.class);
    view = finder.findRequiredView(source, R.id.btn_see_new_confirm, "field 'btnSeeNewConfirm' and method 'onViewClicked'");
    target.btnSeeNewConfirm = finder.castView(view, R.id.btn_see_new_confirm, "field 'btnSeeNewConfirm'", RelativeLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is bound last, after all three password fields exist, so the handler it
    // triggers can read them.
    view = finder.findRequiredView(source, R.id.btn_chagePass, "field 'btnChagePass' and method 'onViewClicked'");
    target.btnChagePass = finder.castView(view, R.id.btn_chagePass, "field 'btnChagePass'", TextView.class);
    view2131230785 = view;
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
    // The first unbind sets target to null at its end, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutTitle = null;
    target.editOldPass = null;
    target.imgSeeOld = null;
    target.btnSeeOld = null;
    target.editNewPass = null;
    target.imgSeeNew = null;
    target.btnSeeNew = null;
    target.editNewPassConfirm = null;
    target.imgSeeNewConfirm = null;
    target.btnSeeNewConfirm = null;
    target.btnChagePass = null;

    // Listeners are removed through the kept views, because the target fields were already cleared
    // above.
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;

    this.target = null;
  }
}
