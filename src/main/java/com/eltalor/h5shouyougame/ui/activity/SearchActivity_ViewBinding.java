/*
 * Looks up each of SearchActivity's views by id in the source and stores them into the activity's
 * fields. The three clickable views are also kept here so that unbind can detach their listeners.
 * unbind reverses the work: it clears every field, removes the listeners and drops the target.
 * Because the target is dropped, a second unbind call throws.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.label.LabelListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills SearchActivity's view fields from act_sreach and sends the back, cancel and delete clicks
 * to onViewClicked.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Holds the activity until unbind. null afterwards marks the binding as already cleared.
   */
  protected T target;

  /**
   * This and the next two view fields exist only so that unbind can remove the click listeners
   * from the same views.
   */
  private View view2131230776;

  private View view2131230784;

  private View view2131230795;

  public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent. The description string names the field and
    // method for that error, and castView then checks the view's type.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    view2131230776 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one is
    // reset, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, and the activity tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step.
    target.searchEdit = finder.findRequiredViewAsType(source, R.id.search_edit, "field 'searchEdit'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recySearch = finder.findRequiredViewAsType(source, R.id.recy_search, "field 'recySearch'", RecyclerView.class);
    target.searchHistoryRecy = finder.findRequiredViewAsType(source, R.id.search_history_recy, "field 'searchHistoryRecy'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'", RelativeLayout.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LabelListView.class);
    target.SmartRefresh = finder.findRequiredViewAsType(source, R.id.SmartRefresh, "field 'SmartRefresh'", SmartRefreshLayout.class);
    target.layoutNodata = finder.findRequiredViewAsType(source, R.id.layout_nodata, "field 'layoutNodata'", RelativeLayout.class);
    target.tvNoData = finder.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.startLayout = finder.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.btnBack = null;
    target.searchEdit = null;
    target.btnCancel = null;
    target.recySearch = null;
    target.searchHistoryRecy = null;
    target.btnDelete = null;
    target.searchLayout = null;
    target.gameLabel = null;
    target.SmartRefresh = null;
    target.layoutNodata = null;
    target.tvNoData = null;
    target.startLayout = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the target.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230795.setOnClickListener(null);
    view2131230795 = null;

    // Cleared last; this arms the guard at the top of unbind.
    this.target = null;
  }
}
