// Stand-in for Aria 3.6's DownloadReceiver: registers a listener's proxy and starts downloads reported to it.
package com.arialyy.aria.core.download;

import com.arialyy.aria.core.scheduler.NormalTaskListener;

import java.util.HashMap;
import java.util.Map;

public class DownloadReceiver {
    /** Registered proxies by listener; touched on the main thread only. */
    private static final Map<Object, NormalTaskListener<DownloadTask>> PROXIES = new HashMap<>();
    private final Object obj;

    public DownloadReceiver(Object obj) {
        this.obj = obj;
    }

    /** Instantiates the listener's <Class>$$DownloadListenerProxy and hands it the listener. */
    @SuppressWarnings("unchecked")
    public void register() {
        String name = obj.getClass().getName() + "$$DownloadListenerProxy";
        try {
            NormalTaskListener<DownloadTask> proxy = (NormalTaskListener<DownloadTask>)
                    Class.forName(name, true, obj.getClass().getClassLoader()).getDeclaredConstructor().newInstance();
            proxy.setListener(obj);
            PROXIES.put(obj, proxy);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + name, e);
        }
    }

    /** Later events of this listener's downloads go nowhere. */
    public void unRegister() {
        PROXIES.remove(obj);
    }

    public DownloadTarget load(String url) {
        return new DownloadTarget(obj, url);
    }

    static NormalTaskListener<DownloadTask> proxyOf(Object obj) {
        return PROXIES.get(obj);
    }
}
