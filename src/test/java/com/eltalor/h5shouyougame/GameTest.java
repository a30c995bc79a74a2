/*
 * Robolectric tests for game browsing: home, the game tab, search, game detail, open servers and
 * news, using data that the tests can enlarge through ShopTest.store(). The main looper is paused,
 * so helpers move the clock with idleFor, which lets debounced searches, refresh animations and
 * posted work run. waitShows combines this with polling until every wanted text appears under a
 * view. MCUtils.gameType is static, so it is set to "1" before each test. Tests switch it to "2"
 * with the H5 title button, or by setting it and posting GAME_TYPE_H5 on BusUtils, after which
 * lists reload with the other set of entries.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.texts;
import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;
import com.eltalor.h5shouyougame.ui.activity.GameDetActivity;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.eltalor.h5shouyougame.ui.activity.MainActivity;
import com.eltalor.h5shouyougame.ui.activity.NewsActivity;
import com.eltalor.h5shouyougame.ui.activity.OpenServerActivity;
import com.eltalor.h5shouyougame.ui.activity.PayCenterActivity;
import com.eltalor.h5shouyougame.ui.activity.SearchActivity;
import com.eltalor.h5shouyougame.ui.activity.WebViewActivity;
import com.eltalor.h5shouyougame.ui.view.FlikerProgressBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The static field keeps its value across tests, so each test starts from type "1".
        MCUtils.gameType = "1";
    }

    /** Lets the clock move on (debounce, layout, animations). */
    private static void idle(long ms) {
        // Moves the main looper clock forward by ms and runs every task that has become due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Each click advances the clock by 50ms so work posted by the handler runs.
        idle(50);
    }

    private static Intent started(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Also removes the intent from the queue, so the next call checks the next screen that was
        // started.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean shows(View v, String text) {
        return texts(v).contains(text);
    }

    private static void waitShows(View v, String... want) {
        waitFor(() -> {
            idle(20);
            // The clock advances inside the predicate, so each poll gives delayed work more time.
            return texts(v).containsAll(Arrays.asList(want));
        });
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's items, including rows that are not laid out as children.
        return list.getAdapter().getItemCount();
    }

    private static View page(ViewPager pager, int index) {
        // Relies on getItem returning the fragment that is already attached; a fragment whose view
        // was never created would give null here.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void pull(View v, boolean more) {
        SmartRefreshLayout refresh = v.findViewById(R.id.SmartRefresh);
        if (more) refresh.autoLoadMore();
        else refresh.autoRefresh();
        // Two seconds lets the refresh or load-more animation and its request finish.
        idle(2000);
    }

    private static <T extends Activity> T start(Class<T> c, String gameId) {
        // A null gameId still puts a game_id extra, with a null value.
        return Robolectric.buildActivity(c, new Intent().putExtra("game_id", gameId)).setup().get();
    }

    @Test
    public void home() {
        var a = start(MainActivity.class, null);
        View home = a.findViewById(R.id.home_Scroll);
        waitShows(home, "剑影江湖", "萌宠消消乐", "角色扮演");
        // The banner must hold two real items, whatever its looping adds.
        assertEquals(2, ((Banner<?, ?>) a.findViewById(R.id.home_banner)).getRealCount());
        assertFalse(shows(home, "枪火前线"));
        // The new-games switch must add a game that the default list does not show.
        click(a, R.id.btn_new);
        assertTrue(shows(home, "枪火前线"));
        int[] ids = {R.id.btn_discount, R.id.btn_activity, R.id.btn_openserver, R.id.btn_full_coupon, R.id.btn_title_search};
        Class<?>[] to = {PayCenterActivity.class, NewsActivity.class, OpenServerActivity.class, FullCouponActivity.class, SearchActivity.class};
        for (int i = 0; i < 5; i++) {
            click(a, ids[i]);
            // Only the discount button passes index 1; the other four screens read the default 0.
            assertEquals(i == 0 ? 1 : 0, started(a, to[i]).getIntExtra("index", 0));
        }
        home.scrollTo(0, 300);
        click(a, R.id.gotopview);
        // The go-to-top button must scroll the home view back to 0.
        assertEquals(0, home.getScrollY());

        click(a, R.id.btn_title_h5);
        assertEquals("2", MCUtils.gameType);
        waitShows(home, "塔防小镇");
        pull(a.getWindow().getDecorView(), false);
        SmartRefreshLayout refresh = a.findViewById(R.id.SmartRefresh);
        // The pull refresh must settle back to the None state.
        waitFor(() -> { idle(50); return refresh.getState() == RefreshState.None; });

        click(a, R.id.btn_ranking);
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        // The ranking button switches to the game tab and selects page 2.
        waitFor(() -> pager.getAdapter() != null && pager.getCurrentItem() == 2);
        click(a, R.id.btn_tab_home);
        ((RecyclerView) a.findViewById(R.id.home_game_type)).getChildAt(1).performClick();
        // Tapping the second game-type entry on home must select page 6 of the game tab.
        assertEquals(6, pager.getCurrentItem());
    }

    @Test
    public void gameTab() {
        var a = start(MainActivity.class, null);
        click(a, R.id.btn_tab_game);
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        // The game tab has nine pages.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9);
        View page = page(pager, 0);
        RecyclerView list = page.findViewById(R.id.game_recy);
        waitFor(() -> rows(list) == 5);
        pull(page, true);
        pull(page, false);
        // Load more adds rows, and the refresh that follows drops them, so the first page has five
        // rows again.
        waitFor(() -> rows(list) == 5);
        list.getChildAt(0).performClick();
        assertTrue(started(a, GameDetActivity.class).hasExtra("game_id"));

        click(a, R.id.btn_title_h5);
        // After switching to type "2" the first page reloads with three rows.
        waitFor(() -> rows(list) == 3);
        waitShows(list, "塔防小镇");
    }

    @Test
    public void search() {
        var a = start(SearchActivity.class, null);
        ViewGroup labels = a.findViewById(R.id.game_label);
        RecyclerView history = a.findViewById(R.id.search_history_recy);
        RecyclerView results = a.findViewById(R.id.recy_search);
        EditText edit = a.findViewById(R.id.search_edit);
        waitShows(labels, "剑影江湖");
        TextView label = (TextView) labels.getChildAt(0);
        String name = label.getText().toString();
        // Tapping a hot label opens the detail screen and records the name in search history.
        label.performClick();
        started(a, GameDetActivity.class);
        waitShows(history, name);
        history.getChildAt(0).performClick();
        // Tapping a history row copies its keyword into the search box and runs the search.
        assertEquals(name, edit.getText().toString());
        waitShows(results, name);

        edit.setText("江");
        waitShows(results, "剑影江湖");
        pull(a.getWindow().getDecorView(), true);
        edit.setText("星");
        waitShows(results, "星海征途");
        // A new keyword replaces the previous results instead of adding to them.
        assertFalse(shows(results, "剑影江湖"));

        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action saves the current keyword, making two history rows.
        assertEquals(2, rows(history));
        waitFor(() -> rows(results) == 1);
        edit.setText("萌");
        click(a, R.id.btn_cancel);
        // One second lets any pending search for the keyword typed just before the cancel run; the
        // cancel must produce no toast.
        idle(1000);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertTrue(shows(a.findViewById(R.id.start_layout), "星"));
    }

    @Test
    public void emptyKeywordAndNoResult() {
        var a = start(SearchActivity.class, null);
        EditText edit = a.findViewById(R.id.search_edit);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty keyword is refused with a toast at once.
        assertEquals("请输入游戏名", ShadowToast.getTextOfLatestToast());
        edit.setText("星");
        waitShows(a.findViewById(R.id.recy_search), "星海征途");
        edit.setText("不存在的游戏");
        waitShows(a.findViewById(R.id.layout_nodata), "~空空如也~");
        // With no matches the empty layout shows and the results' refresh layout is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.SmartRefresh).getVisibility());
    }

    @Test
    public void deleteClearsHistory() {
        var a = start(SearchActivity.class, null);
        EditText edit = a.findViewById(R.id.search_edit);
        edit.setText("星");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_layout).getVisibility());
        click(a, R.id.btn_delete);
        // The delete button must hide the history section.
        assertEquals(View.GONE, a.findViewById(R.id.search_layout).getVisibility());
    }

    @Test
    public void gameDetail() throws Exception {
        var a = start(GameDetActivity.class, "1");
        View root = a.findViewById(R.id.nestedScrollView);
        // Waits for the title, genre, gift, rebate, server and related-game sections.
        waitShows(root, "星海征途", "科幻", "新手礼包（剩余87）：钻石x100，金币x10000", "充值满100元，返利10%", "银河01服", "剑影江湖");
        click(a, R.id.btn_lookMore);
        // Look-more expands the description, so the collapse label appears.
        assertTrue(shows(root, "收起"));

        click(a, R.id.btn_collect);
        // Collecting while logged out opens the login screen.
        started(a, LoginActivity.class);
        TestSupport.login("test002", "123456");
        click(a, R.id.btn_collect);
        waitShows(a.findViewById(R.id.btn_collect), "已收藏");
        click(a, R.id.btn_share);
        // The share runs through a chooser, and the real share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("page/game?game_id=1"));

        click(a, R.id.btn_down);
        FlikerProgressBar bar = a.findViewById(R.id.game_progressbar);
        // The progress bar's text turns to the finished label when the download completes.
        waitFor(() -> bar.getText().equals("下载完成"));
        click(a, R.id.game_progressbar);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Tapping the finished bar starts an APK install intent for the downloaded file.
        assertTrue(install.getData().getPath().endsWith("/updata/game_1.apk"));
        click(a, R.id.btn_back);
        assertTrue(a.isFinishing());

        var h5 = start(GameDetActivity.class, "6");
        // Game 6 is an H5 game, so its button starts play and opens the game URL in a web screen.
        waitShows(h5.findViewById(R.id.btn_down), "开始游戏");
        click(h5, R.id.btn_down);
        assertTrue(started(h5, WebViewActivity.class).getStringExtra("url").endsWith("page/game?game_id=6"));
    }

    @Test
    public void detailFollowsLogin() {
        var a = start(GameDetActivity.class, "1");
        waitShows(a.findViewById(R.id.nestedScrollView), "星海征途");
        click(a, R.id.btn_collect);
        var login = Robolectric.buildActivity(LoginActivity.class, started(a, LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.edit_account)).setText("test001");
        ((EditText) login.findViewById(R.id.edit_pass)).setText("123456");
        click(login, R.id.btn_login);
        // A login done on another screen must update this detail screen's collect state.
        waitShows(a.findViewById(R.id.btn_collect), "已收藏");
    }

    @Test
    public void refreshDropsOldRowsAtOnce() throws Exception {
        JsonObject store = ShopTest.store();
        for (String rows : new String[]{"games", "news"})
            for (int i = 0; i < 20; i++) store.getAsJsonArray(rows).add(store.getAsJsonArray(rows).get(0));
        var a = start(MainActivity.class, null);
        click(a, R.id.btn_tab_game);
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9);
        // refreshThenScroll checks this page's list after a refresh.
        TestSupport.refreshThenScroll(page(pager, 0), R.id.game_recy);
        ViewPager news = start(NewsActivity.class, null).findViewById(R.id.game_viewPager);
        news.setCurrentItem(2);
        TestSupport.refreshThenScroll(page(news, 2), R.id.recy_news);
    }

    @Test
    public void openServers() throws Exception {
        JsonArray servers = ShopTest.store().getAsJsonArray("servers");
        // Twenty copies of the third server make the list long enough for load more.
        for (int i = 0; i < 20; i++) servers.add(servers.get(2));
        ActivityController<OpenServerActivity> c = Robolectric.buildActivity(OpenServerActivity.class).setup();
        RecyclerView list = c.get().findViewById(R.id.recy_game);
        waitShows(list, "华山论剑");
        int count = rows(list);
        pull(c.get().getWindow().getDecorView(), true);
        waitFor(() -> rows(list) > count);
        TestSupport.login("test001", "123456");
        c.pause().resume();
        // Resuming after a login clears the list at once, and it then reloads to the same count.
        assertEquals(0, rows(list));
        waitFor(() -> rows(list) == count);
        TestSupport.refreshThenScroll(c.get().getWindow().getDecorView(), R.id.recy_game);
        waitFor(() -> rows(list) == count);
        MCUtils.gameType = "2";
        BusUtils.post("GAME_TYPE_H5");
        waitShows(list, "灵霄1区");
        // The H5 event reloads the list with type "2" servers and drops the earlier ones.
        assertFalse(shows(list, "华山论剑"));
    }

    @Test
    public void news() {
        var a = start(NewsActivity.class, null);
        ViewPager pager = a.findViewById(R.id.game_viewPager);
        // The news screen has four pages.
        assertEquals(4, pager.getAdapter().getCount());
        waitShows(pager, "星海征途 新服充值返利活动");
        ((RecyclerView) page(pager, 1).findViewById(R.id.recy_news)).getChildAt(0).performClick();
        // Tapping the first news row on page 1 opens a web screen with a news URL.
        assertTrue(started(a, WebViewActivity.class).getStringExtra("url").contains("page/news?id="));
        MCUtils.gameType = "2";
        BusUtils.post("GAME_TYPE_H5");
        waitShows(pager, "仙途问道 仙盟争霸赛开启");
        // The H5 event reloads the news with type "2" items only.
        assertFalse(shows(pager, "星海征途 新服充值返利活动"));
    }
}
