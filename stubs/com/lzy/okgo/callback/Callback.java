// Stand-in for OkGo 3's com.lzy.okgo.callback.Callback: what a request reports to.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public interface Callback<T> {
    /** Called first, on the caller's thread, before the request is sent. */
    void onStart(PostRequest<T> request);

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread; the response carries the exception. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    /** OkHttp's thread: turns the raw answer into the body; a throw goes to onError. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
