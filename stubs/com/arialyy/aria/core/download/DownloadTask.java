// Stand-in for Aria 3.6's DownloadTask: one download, run on OkHttp in a background thread; its progress is
// reported to the listener's proxy on the main looper.
package com.arialyy.aria.core.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask implements Runnable {
    static final int WAIT = 0, PRE = 1, START = 2, RUNNING = 3, COMPLETE = 4, FAIL = 5;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final long RUNNING_INTERVAL_MS = 500;
    private final Object obj;
    private final String url;
    private final String filePath;
    private final Map<String, String> headers;
    private volatile long fileSize;
    private volatile long currentProgress;

    DownloadTask(Object obj, String url, String filePath, Map<String, String> headers) {
        this.obj = obj;
        this.url = url;
        this.filePath = filePath;
        this.headers = headers;
    }

    /** The file size as text, e.g. "12.5MB" ("0B" while unknown). */
    public String getConvertFileSize() {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = fileSize;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(size) + units[unit];
    }

    public int getPercent() {
        return fileSize > 0 ? (int) (currentProgress * 100 / fileSize) : 0;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    public void run() {
        Request.Builder request = new Request.Builder().url(url);
        for (Map.Entry<String, String> h : headers.entrySet()) request.header(h.getKey(), h.getValue());
        try (Response response = CLIENT.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + url);
            fileSize = Math.max(0, response.body().contentLength());
            report(PRE, null);
            report(START, null);
            // Each run writes the file from its start and never resumes a partial file, unlike
            // Aria, which can continue an interrupted download from where it stopped.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(filePath)) {
                byte[] buffer = new byte[8192];
                long lastReport = SystemClock.uptimeMillis();
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    currentProgress += n;
                    if (SystemClock.uptimeMillis() - lastReport >= RUNNING_INTERVAL_MS) {
                        lastReport = SystemClock.uptimeMillis();
                        report(RUNNING, null);
                    }
                }
            }
            if (fileSize == 0) fileSize = currentProgress;
            report(RUNNING, null);
            report(COMPLETE, null);
        } catch (Exception e) {
            report(FAIL, e);
        }
    }

    /** Posts the event to the main looper, for the proxy registered for the listener at that time. */
    void report(final int event, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                NormalTaskListener<DownloadTask> proxy = DownloadReceiver.proxyOf(obj);
                if (proxy == null) return;
                DownloadTask task = DownloadTask.this;
                switch (event) {
                    case WAIT: proxy.onWait(task); break;
                    case PRE: proxy.onPre(task); break;
                    case START: proxy.onTaskStart(task); break;
                    case RUNNING: proxy.onTaskRunning(task); break;
                    case COMPLETE: proxy.onTaskComplete(task); break;
                    default: proxy.onTaskFail(task, e);
                }
            }
        });
    }
}
