package com.eltalor.h5shouyougame.http;

import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the server's answer with Gson into the type given by the anonymous subclass
 * ({@code new JsonCallback<McResponse<X>>() {..}}). Sends the stored user's token with every request. A code other
 * than 200 throws with the server's msg, so it reaches the caller's onError.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public void onStart(PostRequest<T> request) {
        DBUser user = SQLiteDbHelper.getUser();
        // Without a stored user or token, the request goes out with no token parameter.
        if (user != null && user.token != null) {
            request.params("token", user.token);
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // This reads the type argument of the direct superclass. Only a direct subclass with a
        // concrete argument works; a raw subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String body = response.body().string();
        response.close();
        T t = new Gson().fromJson(body, type);
        if (t == null) {
            throw new IllegalStateException("数据异常");
        }
        // Only the envelope's code is checked; any other T is returned as parsed.
        if (t instanceof McResponse && ((McResponse<?>) t).code != 200) {
            throw new IllegalStateException(((McResponse<?>) t).msg);
        }
        return t;
    }
}
