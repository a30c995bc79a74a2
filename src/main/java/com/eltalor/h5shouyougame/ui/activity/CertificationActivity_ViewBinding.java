/*
 * Connects CertificationActivity's annotated view fields to views found in a source through
 * ButterKnife's Finder, and sends clicks on the submit and back-to-user buttons to the activity's
 * onViewClicked. The constructor does every lookup at once. It also keeps the two clickable views
 * in private fields so unbind can detach their listeners later. unbind clears every field the
 * constructor set and then marks the binding as spent, so it can succeed only once.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button separately from target.btnSubmit, because unbind nulls the target
   * field before it removes this view's listener.
   */
  private View view2131230865;

  private View view2131230778;

  public CertificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.layoutTitle = finder.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", TtitleView.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editCard = finder.findRequiredViewAsType(source, R.id.edit_card, "field 'editCard'", EditText.class);
    // Each clickable view is looked up once, then cast for its field, kept in a private field and
    // given a listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131230865 = view;
    // ButterKnife's debouncing listener drops further clicks that arrive while one is still being
    // handled, then forwards the click to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoCertification = finder.findRequiredViewAsType(source, R.id.layout_no_certification, "field 'layoutNoCertification'", LinearLayout.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCard = finder.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_back_user, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back_user, "field 'btnBack'", TextView.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOkCertification = finder.findRequiredViewAsType(source, R.id.layout_ok_certification, "field 'layoutOkCertification'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.layoutTitle = null;
    target.editName = null;
    target.editCard = null;
    target.btnSubmit = null;
    target.layoutNoCertification = null;
    target.tvName = null;
    target.tvCard = null;
    target.btnBack = null;
    target.layoutOkCertification = null;

    // The kept view references are used here because the matching target fields were already
    // nulled above.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;

    this.target = null;
  }
}
