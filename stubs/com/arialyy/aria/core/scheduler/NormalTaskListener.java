// Stand-in for Aria 3.6's NormalTaskListener: the events of a task, as a generated <Class>$$DownloadListenerProxy
// receives them (on the main looper) and hands them to its listener.
package com.arialyy.aria.core.scheduler;

public abstract class NormalTaskListener<T> {
    public void onWait(T task) {
    }

    public void onPre(T task) {
    }

    public void onTaskStart(T task) {
    }

    public void onTaskResume(T task) {
    }

    public void onTaskStop(T task) {
    }

    public void onTaskCancel(T task) {
    }

    public void onTaskFail(T task, Exception e) {
    }

    public void onTaskComplete(T task) {
    }

    public void onTaskRunning(T task) {
    }

    public abstract void setListener(Object listener);
}
