/*
 * Fills a DownloadAppDialog's six view fields from the source in the constructor and clears them
 * in unbind. No click handlers are attached, so it keeps no view references of its own, and unbind
 * only has to null the fields.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.eltalor.h5shouyougame.R;

public class DownloadAppDialog_ViewBinding<T extends DownloadAppDialog> implements Unbinder {
  protected T target;

  @UiThread
  public DownloadAppDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup both finds and casts the view. It throws if the view is missing or not of the
    // given type, with the field name in the message.
    target.imgTitle = finder.findRequiredViewAsType(source, R.id.img_title, "field 'imgTitle'", ImageView.class);
    target.tvVersionName = finder.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.tvProgressSize = finder.findRequiredViewAsType(source, R.id.tv_progress_size, "field 'tvProgressSize'", TextView.class);
    target.tvAllSize = finder.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.gameProgressbar = finder.findRequiredViewAsType(source, R.id.game_progressbar, "field 'gameProgressbar'", RoundCornerProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgTitle = null;
    target.tvVersionName = null;
    target.tvPercentage = null;
    target.tvProgressSize = null;
    target.tvAllSize = null;
    target.gameProgressbar = null;

    this.target = null;
  }
}
