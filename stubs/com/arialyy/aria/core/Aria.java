// Stand-in for Aria 3.6's com.arialyy.aria.core.Aria: the download entry point.
package com.arialyy.aria.core;

import com.arialyy.aria.core.download.DownloadReceiver;

public class Aria {
    /** obj: the listener whose <Class>$$DownloadListenerProxy gets the events of the downloads started here. */
    public static DownloadReceiver download(Object obj) {
        return new DownloadReceiver(obj);
    }
}
