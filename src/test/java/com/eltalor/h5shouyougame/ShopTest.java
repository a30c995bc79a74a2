/*
 * Tests MainActivity's points-shop tab and the screens it leads to: goods paging, the exchange
 * dialog, virtual and physical exchanges, orders, addresses, points to platform coins, and bills.
 * SERVER's private store is edited by reflection to set up data. shop() sets the fields main and
 * shop, which frag, shopPage, count, pull and next read, so every test must call shop() first. The
 * click and idle helpers advance the main looper's clock so that posted and delayed work runs.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.ui.activity.*;
import com.eltalor.h5shouyougame.ui.dialog.*;
import com.eltalor.h5shouyougame.ui.fragment.*;
import com.google.gson.*;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShopTest {
    MainActivity main;
    Fragment shop;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Reads PlatformServer's private store field by reflection. The returned JsonObject is the
     * server's own, so edits change what it answers next.
     */
    static JsonObject store() throws Exception {
        Field f = standin.server.PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (JsonObject) f.get(TestSupport.SERVER);
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly. Returns null when
     * nothing matches. The loop stops at the first child subtree that finds one.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        View f = null;
        for (int i = 0; f == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) f = find(((ViewGroup) v).getChildAt(i), text);
        return f;
    }

    static void click(View v) {
        v.performClick();
        idle(0);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Finds a pager page by the tag "android:switcher:<pager id>:<index>", which
     * FragmentPagerAdapter gives its fragments.
     */
    static View page(FragmentManager fm, int pager, int i) {
        return fm.findFragmentByTag("android:switcher:" + pager + ":" + i).getView();
    }

    <T extends Activity> T start(Class<T> c) {
        Intent i = next();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    Fragment frag(Class<?> c) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        return null;
    }

    /**
     * Skips started Intents that have no component and recurses to the next one. When the queue
     * runs out, the null Intent throws.
     */
    Intent next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i.getComponent() == null ? next() : i;
    }

    /**
     * Logs in when account is not null, opens MainActivity on the shop tab, stores main and shop,
     * and waits until the goods list shows 蓝牙耳机.
     */
    View shop(String account) {
        try {
            if (account != null) TestSupport.login(account, "123456");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.btn_tab_shop));
        View v = (shop = frag(HomeShopFragment.class)).getView();
        waitFor(() -> find(v, "蓝牙耳机") != null);
        return v;
    }

    /**
     * Clicks the item's row, which is the parent of its name text, then waits for the
     * ExchangeShopDialog fragment to show that name.
     */
    View open(View shop, String name) {
        click((View) find(shop, name).getParent());
        View d = frag(ExchangeShopDialog.class).getView();
        waitFor(() -> texts(d).contains(name));
        return d;
    }

    View shopPage(int i) {
        return page(shop.getChildFragmentManager(), R.id.shop_viewPager, i);
    }

    int count(int page) {
        return ((RecyclerView) shopPage(page).findViewById(R.id.recy_shop)).getAdapter().getItemCount();
    }

    /**
     * more selects load-more, and false selects refresh. Idling 2000 ms lets the refresh animation
     * and the request callbacks run.
     */
    void pull(int page, boolean more) {
        SmartRefreshLayout s = shopPage(page).findViewById(R.id.SmartRefresh);
        if (more) s.autoLoadMore(); else s.autoRefresh();
        idle(2000);
    }

    @Test
    public void shopTabPagesGoods() throws Exception {
        JsonArray goods = store().getAsJsonArray("goods");
        // Appends ten copies of the third goods entry. The first page then shows 10 rows,
        // load-more brings it to 15, and a refresh resets it to 10.
        for (int i = 0; i < 10; i++) goods.add(goods.get(2));
        View v = shop("test001");
        waitFor(() -> texts(v).contains("1000") && count(0) == 10);
        pull(0, true);
        waitFor(() -> count(0) == 15);
        refreshThenScroll(shopPage(0), R.id.recy_shop);
        waitFor(() -> count(0) == 10);
        click(find(v, "实物"));
        // The 实物 tab is page 2 and shows two goods. After the first two store entries are removed,
        // a refresh leaves only the 暂无商品 empty text.
        waitFor(() -> count(2) == 2);
        goods.remove(0);
        goods.remove(0);
        pull(2, false);
        waitFor(() -> texts(shopPage(2)).equals(List.of("暂无商品")));
    }

    @Test
    public void goodsDialogQuantity() {
        View d = open(shop("test001"), "蓝牙耳机");
        // test001 has 1000 points and the item costs 800. Quantity 2 needs 1600, which disables
        // exchange and shows the points-short hint. Going back to 1 hides the hint again.
        assertTrue(texts(d).containsAll(List.of("兑换积分：800", "商品库存：5", "可用积分：1000", "1")));
        click(d.findViewById(R.id.btn_jia));
        assertTrue(texts(d).containsAll(List.of("2", "您的积分不足，快去任务赚取吧 >")) && !d.findViewById(R.id.btn_exchange).isEnabled());
        click(d.findViewById(R.id.btn_jian));
        assertTrue(d.findViewById(R.id.btn_exchange).isEnabled() && !d.findViewById(R.id.layout_point_no).isShown());
        click(d.findViewById(R.id.btn_over));
        assertNull(frag(ExchangeShopDialog.class));
    }

    @Test
    public void detailNotLoaded() throws Exception {
        View v = shop("test001");
        // Empties the store's goods after the list has loaded. The dialog is then opened without
        // waiting, and exchanging must start no screen, with only Intents lacking a component
        // allowed in the queue.
        store().getAsJsonArray("goods").asList().clear();
        click((View) find(v, "蓝牙耳机").getParent());
        View d = frag(ExchangeShopDialog.class).getView();
        click(d.findViewById(R.id.btn_jia));
        click(d.findViewById(R.id.btn_exchange));
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    @Test
    public void pointsShort() {
        View d = open(shop("test002"), "蓝牙耳机");
        // test002's points are below the 800 cost, so the hint shows at quantity 1, and its button
        // leads to the task screen.
        assertTrue(d.findViewById(R.id.layout_point_no).isShown() && !d.findViewById(R.id.btn_exchange).isEnabled());
        click(d.findViewById(R.id.btn_point_short));
        start(IntegrationTaskActivity.class);
    }

    @Test
    public void stockShort() {
        View d = open(shop("test001"), "定制鼠标垫");
        click(d.findViewById(R.id.btn_jia));
        assertTrue(texts(d).contains("库存不足 >") && !d.findViewById(R.id.btn_exchange).isEnabled());
    }

    @Test
    public void virtualExchange() {
        View v = shop("test001");
        click(main.findViewById(R.id.btn_tab_my));
        TextView myPoint = frag(HomeMyFragment.class).getView().findViewById(R.id.tv_point);
        waitFor(() -> "1000".contentEquals(myPoint.getText()));
        click(main.findViewById(R.id.btn_tab_shop));
        // Exchanging the virtual gift shows ExchangeVirtualDialog with its code.
        click(open(v, "星海征途礼包兑换码").findViewById(R.id.btn_exchange));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeVirtualDialog);
        Dialog code = ShadowDialog.getLatestDialog();
        CharSequence text = ((TextView) code.findViewById(R.id.tv_jihuoma)).getText();
        idle(100);
        assertEquals(280, ((View) code.findViewById(R.id.tv_jihuoma).getParent()).getWidth());
        click(code.findViewById(R.id.btn_copy));
        // Copy must put "XH" followed by the code's characters 2 to 9 on the clipboard. The shop
        // header and the 我的 tab must then both show 900, down from 1000.
        assertEquals("XH" + text.subSequence(2, 10), main.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        waitFor(() -> texts(v).contains("900") && "900".contentEquals(myPoint.getText()));
    }

    @Test
    public void physicalExchange() {
        click(open(shop("test001"), "蓝牙耳机").findViewById(R.id.btn_exchange));
        ConfirmOrderActivity c = start(ConfirmOrderActivity.class);
        assertTrue(texts(root(c)).containsAll(List.of("张晓明", "x1", "800")));
        click(c.findViewById(R.id.btn_exchange));
        waitFor(c::isFinishing);
        idle(300);
        // More than one ExchangeOkDialog can be shown. The filter picks the one built on main, and
        // its btn_look opens ShopOrderActivity.
        click(ShadowDialog.getShownDialogs().stream().filter(g -> g instanceof ExchangeOkDialog
                && ((ContextWrapper) g.getContext()).getBaseContext() == main).findFirst().get().findViewById(R.id.btn_look));
        View orders = root(start(ShopOrderActivity.class));
        waitFor(() -> texts(orders).containsAll(List.of("蓝牙耳机", "星海征途礼包兑换码")));
    }

    @Test
    public void noAddress() throws Exception {
        // Removes shop_address from the first stored user, so confirming the order toasts 未添加收货地址
        // until an address is added.
        store().getAsJsonArray("users").get(0).getAsJsonObject().remove("shop_address");
        click(open(shop("test001"), "定制鼠标垫").findViewById(R.id.btn_exchange));
        ConfirmOrderActivity c = start(ConfirmOrderActivity.class);
        click(c.findViewById(R.id.btn_exchange));
        assertEquals("未添加收货地址", ShadowToast.getTextOfLatestToast());
        click(c.findViewById(R.id.btn_add_address));
        AddressEditActivity e = start(AddressEditActivity.class);
        String[] in = {"李四", "13900000002", "上海市", "南京路1号"};
        // The ids and the values in are parallel arrays, one entry for each address field.
        for (int i = 0; i < 4; i++) ((TextView) e.findViewById(new int[]{R.id.edit_name, R.id.edit_phone, R.id.edit_address, R.id.edit_detail}[i])).setText(in[i]);
        click(e.findViewById(R.id.btn_save));
        waitFor(() -> texts(root(c)).contains("李四"));
    }

    @Test
    public void pointsToPlatformCoin() {
        View v = shop("test001");
        waitFor(() -> texts(v).contains("1000"));
        click(v.findViewById(R.id.btn_duihuan));
        ExchangePTBActivity a = start(ExchangePTBActivity.class);
        TextView num = a.findViewById(R.id.edit_num);
        // Each pair is an input and the toast it must produce: empty, 0, 101, and finally 5, which
        // succeeds and closes the screen.
        for (String[] t : new String[][]{{"", "请输入兑换数量"}, {"0", "兑换数量不得小于1"}, {"101", "积分不足"}, {"5", "兑换成功"}}) {
            num.setText(t[0]);
            click(a.findViewById(R.id.btn_exchange));
            waitFor(() -> t[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertTrue(texts(root(a)).contains("50") && a.isFinishing());
    }

    @Test
    public void exchangeRecords() {
        click(shop("test001").findViewById(R.id.btn_zd));
        View bill = root(start(BillActivity.class));
        waitFor(() -> texts(bill).contains("兑换 星海征途礼包兑换码"));
        assertFalse(texts(bill).contains("平台币充值"));
        // A BillActivity built without btn_zd's Intent must list recharges as well, while the one
        // opened from the shop hides them.
        View all = root(Robolectric.buildActivity(BillActivity.class).setup().get());
        waitFor(() -> texts(all).containsAll(List.of("平台币充值", "剑影江湖 充值")));
    }

    @Test
    public void loggedOut() {
        // While logged out, the bill and exchange buttons open LoginActivity, but the points
        // button still opens the task screen.
        View v = shop(null);
        click(v.findViewById(R.id.btn_zd));
        start(LoginActivity.class);
        click(v.findViewById(R.id.btn_duihuan));
        start(LoginActivity.class);
        click(v.findViewById(R.id.btn_point));
        start(IntegrationTaskActivity.class);
    }
}
