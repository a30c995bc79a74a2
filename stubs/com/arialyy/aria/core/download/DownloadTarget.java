// Stand-in for Aria 3.6's DownloadTarget: one download being set up (headers, file path) and started.
package com.arialyy.aria.core.download;

import java.util.LinkedHashMap;
import java.util.Map;

public class DownloadTarget {
    private final Object obj;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String filePath;

    DownloadTarget(Object obj, String url) {
        this.obj = obj;
        this.url = url;
    }

    public DownloadTarget addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** The full path of the file to write. */
    public DownloadTarget setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    /** Downloads in the background; the listener's proxy hears wait, pre, start, running, then complete or fail. */
    public void start() {
        final DownloadTask task = new DownloadTask(obj, url, filePath, headers);
        task.report(DownloadTask.WAIT, null);
        new Thread(task, "download " + url).start();
    }
}
