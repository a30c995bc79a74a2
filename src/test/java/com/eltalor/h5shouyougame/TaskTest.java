/*
 * Tests the points-task screen and the invite screen, and holds static helpers that other tests
 * import. text joins view texts. click reports which screen a click opened. call posts straight to
 * BASE_URL with the saved user's token, so tests can change or read server state without the UI.
 * click returns the activity's short class name followed by any url, phone and type extras, or
 * null when the current screen finishes instead. Tests compare that result with fixed strings.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.*;
import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;
import static com.eltalor.h5shouyougame.http.HttpCom.BASE_URL;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.*;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.time.Duration;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * v is either a View or an Activity, which is searched from its decor view. Each id's text is
     * appended with a trailing space, and the result is trimmed, for example "+10 去签到".
     */
    static String text(Object v, int... ids) {
        String s = "";
        for (int id : ids) s += ((TextView) (v instanceof View ? (View) v : ((Activity) v).getWindow().getDecorView()).findViewById(id)).getText() + " ";
        return s.trim();
    }

    /** Clicks; the screen opened with its extras, or null when this one closes. */
    static String click(Activity a, int id) {
        // Drains the looper, then removes any earlier started Intents, so the wait below sees only
        // what this click starts.
        shadowOf(getMainLooper()).idle();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        a.findViewById(id).performClick();
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = shadowOf(a).getNextStartedActivity()) != null || a.isFinishing());
        if (i[0] == null) return null;
        // Drops the 13 characters of ".ui.activity." from the short class name, leaving for
        // example "BillActivity".
        String s = i[0].getComponent().getShortClassName().substring(13);
        for (String k : new String[]{"url", "phone", "type"}) if (i[0].hasExtra(k)) s += " " + i[0].getExtras().get(k);
        return s;
    }

    /** A request as the logged-in user; its answer. */
    static String call(String path, String... params) throws Exception {
        // Needs a saved user, because getUser().token is read. params are key/value pairs, so an
        // odd count throws out of bounds.
        FormBody.Builder body = new FormBody.Builder().add("token", SQLiteDbHelper.getUser().token);
        for (int i = 0; i < params.length; i += 2) body.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(BASE_URL + path).post(body.build()).build();
        // Makes a synchronous OkHttp call on the test thread and returns the raw body text.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @Test
    public void tasksFollowWhatTheUserDid() throws Exception {
        login("test002", "123456");
        var c = Robolectric.buildActivity(IntegrationTaskActivity.class).setup();
        var a = c.get();
        // test002 starts at 30 points. Signing (+10) and binding (+20) must raise it to 60 after a
        // resume.
        waitFor(() -> text(a, R.id.tv_point).equals("30"));
        assertEquals("+10 去签到 +20 去绑定 +50 开始 每充值1元可获得1积分 +100", text(a, R.id.tv_sign_point, R.id.btn_sign,
                R.id.tv_binding_point, R.id.btn_binding, R.id.tv_frist_pay_point, R.id.btn_frist_pay, R.id.tv_pay_point, R.id.tv_invite_point));
        assertEquals("WebViewActivity " + BASE_URL + "page/sign 1", click(a, R.id.btn_sign));
        assertEquals("PhoneBindingActivity", click(a, R.id.btn_binding));
        // Signs in and binds the phone through the server directly, then resumes the screen so it
        // reloads the task states.
        call("page/sign", "sign", "1");
        call("user/send_code", "phone", "13900000002", "type", "2");
        call("user/bind_phone", "phone", "13900000002", "code", SERVER.lastCode("13900000002"));
        c.pause().resume();
        waitFor(() -> text(a, R.id.tv_point).equals("60"));
        assertEquals("已完成 已完成", text(a, R.id.btn_sign, R.id.btn_binding));
        assertEquals("PhoneUnBindingActivity 13900000002", click(a, R.id.btn_binding));
    }

    @Test
    public void taskButtonsLeadOn() throws Exception {
        login("test001", "123456");
        var main = Robolectric.setupActivity(MainActivity.class);
        // The first two buttons must finish the task screen and select the home tab, and the third
        // must select the shop tab.
        int[] buttons = {R.id.btn_frist_pay, R.id.btn_pay, R.id.btn_shop};
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.btn_tab_my).performClick();
            assertNull(click(Robolectric.setupActivity(IntegrationTaskActivity.class), buttons[i]));
            assertTrue(main.findViewById(i < 2 ? R.id.btn_tab_home : R.id.btn_tab_shop).isSelected());
        }
        var a = Robolectric.setupActivity(IntegrationTaskActivity.class);
        assertEquals("BillActivity", click(a, R.id.btn_zhangdan));
        assertTrue(click(a, R.id.btn_invite).endsWith(" " + MCUtils.shareBean.getHome_url()));
        assertNull(click(a, R.id.btn_back));
    }

    @Test
    public void loggedOutTasksOpenLogin() {
        var a = Robolectric.setupActivity(IntegrationTaskActivity.class);
        // While logged out, every listed button opens LoginActivity, but btn_shop only finishes
        // the screen.
        for (int id : new int[]{R.id.btn_sign, R.id.btn_binding, R.id.btn_frist_pay, R.id.btn_pay, R.id.btn_invite, R.id.btn_zhangdan})
            assertEquals("LoginActivity", click(a, id));
        assertNull(click(a, R.id.btn_shop));
    }

    @Test
    public void invitePagesRecords() throws Exception {
        login("test001", "123456");
        var a = Robolectric.setupActivity(InviteActivity.class);
        View list = a.findViewById(R.id.recy_invite);
        waitFor(() -> text(a, R.id.tv_money, R.id.tv_invite_num).equals("10 邀请人数：2人") && texts(list).size() == 6);
        SmartRefreshLayout r = a.findViewById(R.id.SmartRefresh);
        // Loads more first and then refreshes. Each step waits, idling 100 ms per check, until the
        // refresh layout's state returns to None.
        for (boolean down : new boolean[]{false, true}) {
            assertTrue(down ? r.autoRefresh() : r.autoLoadMore());
            waitFor(() -> {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                return r.getState() == RefreshState.None;
            });
        }
        // After the refresh, the list again starts with friend02 and holds six texts, so rows
        // added by load-more were dropped.
        assertEquals("friend02", texts(list).get(0));
        assertEquals(6, texts(list).size());
        assertEquals("WebViewActivity " + BASE_URL + "page/share?invite=1", click(a, R.id.btn_invite));
    }

    @Test
    public void refreshDropsOldRowsAtOnce() throws Exception {
        var invites = ShopTest.store().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("invites");
        // Adds twelve copies of the first invite, so the list has more rows than one load brings
        // before refreshThenScroll runs.
        for (int i = 0; i < 12; i++) invites.add(invites.get(0));
        login("test001", "123456");
        refreshThenScroll(Robolectric.setupActivity(InviteActivity.class).getWindow().getDecorView(), R.id.recy_invite);
    }

    @Test
    public void noInvitesShowsEmptyView() throws Exception {
        login("test002", "123456");
        var a = Robolectric.setupActivity(InviteActivity.class);
        // test002 has no invites, so the empty layout shows 暂无邀请记录.
        waitFor(() -> texts(a.findViewById(R.id.layout_nodata)).contains("暂无邀请记录"));
    }
}
