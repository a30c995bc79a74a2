/*
 * Receives Aria's download-task events for a DownloadAppDialog and forwards each one to the
 * dialog's matching annotated method, for example onTaskRunning to running and onTaskStart to
 * taskStart. setListener stores the dialog and must be called before any event arrives, since
 * every forwarder dereferences obj.
 */
package com.eltalor.h5shouyougame.ui.dialog;

import com.arialyy.aria.core.download.DownloadTask;
import com.arialyy.aria.core.scheduler.NormalTaskListener;

public final class DownloadAppDialog$$DownloadListenerProxy extends NormalTaskListener<DownloadTask> {
  private DownloadAppDialog obj;

  @Override public void onWait(DownloadTask task) {
    obj.onWait(task);
  }

  @Override public void onPre(DownloadTask task) {
    obj.onPre(task);
  }

  @Override public void onTaskStart(DownloadTask task) {
    obj.taskStart(task);
  }

  @Override public void onTaskResume(DownloadTask task) {
    obj.taskResume(task);
  }

  @Override public void onTaskStop(DownloadTask task) {
    obj.taskStop(task);
  }

  @Override public void onTaskCancel(DownloadTask task) {
    obj.taskCancel(task);
  }

  @Override public void onTaskFail(DownloadTask task, Exception e) {
    // Only the task is passed on; the exception is not forwarded.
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
    this.obj = (DownloadAppDialog) listener;
  }
}
