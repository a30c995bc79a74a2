package com.eltalor.h5shouyougame;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.server.PlatformServer;

/**
 * Shared by the tests: one stand-in server per JVM on a loopback port with HttpCom pointed at it (before HttpCom
 * loads), a fresh store per test, a seeded user logged in, and waiting on the main looper for the app's requests.
 */
public final class TestSupport {
    /**
     * Tests read the address from this property, which is built from getPort, not from the 0
     * passed to start. This static initializer sets it when TestSupport is first touched.
     */
    public static final PlatformServer SERVER = PlatformServer.start(0);

    static {
        // The trailing slash is required: login appends "user/login" straight onto this base.
        System.setProperty("h5shouyougame.server", "http://localhost:" + SERVER.getPort() + "/");
    }

    /**
     * Reloads the seeded store and forgets what earlier tests left in statics: FileProvider's roots of their files
     * dir, the screens they left registered on the bus, and a click guard still waiting for their looper.
     */
    public static void reset() throws Exception {
        SERVER.reset();
        // These fields are private to their libraries. If a library version renames one, reset
        // fails here with NoSuchFieldException, not silently.
        Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Method bus = BusUtils.class.getDeclaredMethod("getInstance");
        bus.setAccessible(true);
        Field buses = BusUtils.class.getDeclaredField("mClassName_BusesMap");
        buses.setAccessible(true);
        ((Map<?, ?>) buses.get(bus.invoke(null))).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Butter Knife turns this static off on a click and posts its re-enable to the main
        // looper. A test that ended before that ran would leave every click in the next test
        // ignored.
        enabled.set(null, true);
    }

    /** Logs the account in at the server and stores the user as LoginActivity does. */
    public static DBUser login(String account, String password) throws Exception {
        // This runs synchronously on the test thread with its own client, so it does not count as
        // one of the app's requests.
        Request request = new Request.Builder().url(System.getProperty("h5shouyougame.server") + "user/login")
                .post(new FormBody.Builder().add("account", account).add("password", password).build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            // A reply without a "data" object (for example, a refused login) ends in a
            // NullPointerException here, not in a failed assertion.
            JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
            DBUser user = new DBUser();
            user.id = data.get("user_id").getAsString();
            user.token = data.get("token").getAsString();
            user.account = account;
            SQLiteDbHelper.addUser(user);
            return user;
        }
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // 500 rounds with at least 10 ms sleep each give the app at least 5 s before the test
        // fails.
        for (int i = 0; i < 500; i++) {
            // Idle before checking, so callbacks posted from background threads have run by the
            // time the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Starts the page's refresh as a pull does and scrolls its list before the answer comes, so a list whose adapter
     * was not told that the rows went throws.
     */
    public static void refreshThenScroll(View page, int listId) throws Exception {
        RecyclerView list = page.findViewById(listId);
        // Wait until rows are laid out; with no rows there is nothing to scroll and the check
        // proves nothing.
        waitFor(() -> list.getChildCount() > 0);
        Field listener = SmartRefreshLayout.class.getDeclaredField("mRefreshListener");
        listener.setAccessible(true);
        ((OnRefreshListener) listener.get(page.findViewById(R.id.SmartRefresh))).onRefresh(null);
        // The looper is not idled in between, so an answer posted from OkHttp's thread cannot land
        // first. The scroll sees the list as onRefresh left it.
        list.scrollBy(0, 2000);
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden or gone view hides its whole subtree. Empty texts are skipped, and parents come
        // before their children.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
