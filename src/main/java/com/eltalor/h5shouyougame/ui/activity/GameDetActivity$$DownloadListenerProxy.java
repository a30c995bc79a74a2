/*
 * Forwards the fail, complete and running download events to the matching GameDetActivity methods.
 * setListener must run before any event arrives, because each handler calls through obj.
 */
package com.eltalor.h5shouyougame.ui.activity;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

/**
 * Hands the game package download's events to GameDetActivity's @Download methods.
 */
public final class GameDetActivity$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  /**
   * Set only by setListener, which casts the registered listener object.
   */
  private GameDetActivity obj;

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    obj.taskFail(task);
  }

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void onTaskRunning(DownloadTask task) {
    obj.running(task);
  }

  @Override
  public void setListener(Object listener) {
    this.obj = (GameDetActivity) listener;
  }
}
