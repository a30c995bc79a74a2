package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.texts;
import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.ui.activity.*;
import com.eltalor.h5shouyougame.ui.dialog.*;
import com.eltalor.h5shouyougame.ui.fragment.*;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShopTest {
    ActivityController<MainActivity> mc;
    MainActivity main;
    Fragment shop;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @After
    public void tearDown() {
        if (mc != null) mc.pause().stop().destroy();
    }

    static JsonObject store() throws Exception {
        Field f = standin.server.PlatformServer.class.getDeclaredField("store");
        f.setAccessible(true);
        return (JsonObject) f.get(TestSupport.SERVER);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View page(FragmentManager fm, int pager, int i) {
        return fm.findFragmentByTag("android:switcher:" + pager + ":" + i).getView();
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    Fragment frag(Class<?> c) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f;
        return null;
    }

    /** The next screen started (past the update check's install). */
    Intent next() {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i.getComponent() == null ? next() : i;
    }

    /** MainActivity's 商城 tab, its 全部 page loaded. */
    View shop() {
        main = (mc = Robolectric.buildActivity(MainActivity.class).setup()).get();
        click(main.findViewById(R.id.btn_tab_shop));
        shop = frag(HomeShopFragment.class);
        waitFor(() -> find(shop.getView(), "蓝牙耳机") != null);
        return shop.getView();
    }

    /** Taps the goods row and waits for the exchange dialog's detail. */
    View open(String name) {
        click((View) find(shop(), name).getParent());
        View d = frag(ExchangeShopDialog.class).getView();
        waitFor(() -> texts(d).contains(name));
        return d;
    }

    void pull(View page, boolean more) {
        SmartRefreshLayout s = page.findViewById(R.id.SmartRefresh);
        if (more) s.autoLoadMore(); else s.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static int count(View page) {
        return ((RecyclerView) page.findViewById(R.id.recy_shop)).getAdapter().getItemCount();
    }

    @Test
    public void shopTabShowsPointsAndPagedGridsPerType() throws Exception {
        TestSupport.login("test001", "123456");
        JsonArray goods = store().getAsJsonArray("goods");
        for (int i = 0; i < 10; i++) goods.add(goods.get(2));
        View v = shop();
        FragmentManager fm = shop.getChildFragmentManager();
        waitFor(() -> texts(v).containsAll(List.of("1000", "全部", "虚拟", "实物")) && count(page(fm, R.id.shop_viewPager, 0)) == 10);
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) v.findViewById(R.id.recy_shop)).getLayoutManager()).getSpanCount());
        pull(page(fm, R.id.shop_viewPager, 0), true);
        waitFor(() -> count(page(fm, R.id.shop_viewPager, 0)) == 15);
        click(find(v, "虚拟"));
        waitFor(() -> count(page(fm, R.id.shop_viewPager, 1)) == 10);
        click(find(v, "实物"));
        View physical = page(fm, R.id.shop_viewPager, 2);
        waitFor(() -> count(physical) == 2 && find(physical, "定制鼠标垫") != null);
        goods.remove(0);
        goods.remove(0);
        pull(physical, false);
        waitFor(() -> physical.findViewById(R.id.layout_nodata).isShown() && texts(physical).contains("暂无商品"));
    }

    @Test
    public void goodsDialogShowsItemAndKeepsQuantityWithinPoints() throws Exception {
        TestSupport.login("test001", "123456");
        View d = open("蓝牙耳机");
        assertTrue(texts(d).containsAll(List.of("兑换积分：800", "商品库存：5", "可用积分：1000", "1")));
        click(d.findViewById(R.id.btn_jia));
        assertTrue(texts(d).containsAll(List.of("2", "您的积分不足，快去任务赚取吧 >")));
        assertFalse(d.findViewById(R.id.btn_exchange).isEnabled());
        click(d.findViewById(R.id.btn_jian));
        assertTrue(d.findViewById(R.id.btn_exchange).isEnabled() && !d.findViewById(R.id.layout_point_no).isShown());
        click(d.findViewById(R.id.btn_over));
        assertNull(frag(ExchangeShopDialog.class));
    }

    @Test
    public void pointsShortDisablesExchangeAndLeadsToTasks() throws Exception {
        TestSupport.login("test002", "123456");
        View d = open("仙途问道灵石卡");
        assertTrue(d.findViewById(R.id.layout_point_no).isShown());
        assertFalse(d.findViewById(R.id.btn_exchange).isEnabled());
        click(d.findViewById(R.id.btn_point_short));
        start(IntegrationTaskActivity.class, next());
    }

    @Test
    public void stockShortStopsTheExchange() throws Exception {
        TestSupport.login("test001", "123456");
        View d = open("定制鼠标垫");
        click(d.findViewById(R.id.btn_jia));
        assertTrue(texts(d).contains("库存不足 >") && !d.findViewById(R.id.btn_exchange).isEnabled());
        click(d.findViewById(R.id.btn_over));
        click((View) find(shop.getView(), "剑影江湖元宝卡").getParent());
        View d2 = frag(ExchangeShopDialog.class).getView();
        waitFor(() -> texts(d2).contains("商品库存：0"));
        click(d2.findViewById(R.id.btn_exchange));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void virtualExchangeShowsCodeToCopyAndRefreshesPoints() throws Exception {
        TestSupport.login("test001", "123456");
        View d = open("星海征途礼包兑换码");
        click(main.findViewById(R.id.btn_tab_my));
        View my = frag(HomeMyFragment.class).getView();
        waitFor(() -> texts(my).contains("1000"));
        click(main.findViewById(R.id.btn_tab_shop));
        click(d.findViewById(R.id.btn_exchange));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExchangeVirtualDialog);
        Dialog code = ShadowDialog.getLatestDialog();
        String text = ((TextView) code.findViewById(R.id.tv_jihuoma)).getText().toString();
        assertTrue(text.startsWith("XH"));
        click(code.findViewById(R.id.btn_copy));
        ClipboardManager cm = main.getSystemService(ClipboardManager.class);
        assertEquals(text, cm.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> texts(shop.getView()).contains("900") && ((TextView) my.findViewById(R.id.tv_point)).getText().toString().equals("900"));
    }

    @Test
    public void physicalExchangeConfirmsOrderAndListsOrders() throws Exception {
        TestSupport.login("test001", "123456");
        click(open("蓝牙耳机").findViewById(R.id.btn_exchange));
        ConfirmOrderActivity c = start(ConfirmOrderActivity.class, next());
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(List.of("张晓明", "蓝牙耳机", "x1", "800")));
        click(c.findViewById(R.id.btn_exchange));
        waitFor(c::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Dialog ok = ShadowDialog.getShownDialogs().stream().filter(g -> g instanceof ExchangeOkDialog
                && ((ContextWrapper) g.getContext()).getBaseContext() == main).findFirst().get();
        click(ok.findViewById(R.id.btn_look));
        View orders = start(ShopOrderActivity.class, next()).getWindow().getDecorView();
        waitFor(() -> texts(orders).containsAll(List.of("蓝牙耳机", "星海征途礼包兑换码")));
    }

    @Test
    public void noAddressAsksForOneThenExchanges() throws Exception {
        TestSupport.login("test001", "123456");
        store().getAsJsonArray("users").get(0).getAsJsonObject().remove("shop_address");
        click(open("定制鼠标垫").findViewById(R.id.btn_exchange));
        ConfirmOrderActivity c = start(ConfirmOrderActivity.class, next());
        click(c.findViewById(R.id.btn_exchange));
        assertEquals("未添加收货地址", ShadowToast.getTextOfLatestToast());
        click(c.findViewById(R.id.btn_add_address));
        AddressEditActivity e = start(AddressEditActivity.class, shadowOf(c).getNextStartedActivity());
        int[] ids = {R.id.edit_name, R.id.edit_phone, R.id.edit_address, R.id.edit_detail};
        String[] in = {"李四", "13900000002", "上海市", "南京路1号"};
        for (int i = 0; i < 4; i++) ((TextView) e.findViewById(ids[i])).setText(in[i]);
        click(e.findViewById(R.id.btn_save));
        waitFor(() -> texts(c.getWindow().getDecorView()).contains("李四"));
        click(c.findViewById(R.id.btn_exchange));
        waitFor(c::isFinishing);
    }

    @Test
    public void pointsBecomePlatformCoinAtTheRatio() throws Exception {
        TestSupport.login("test001", "123456");
        View v = shop();
        waitFor(() -> texts(v).contains("1000"));
        click(v.findViewById(R.id.btn_duihuan));
        ExchangePTBActivity a = start(ExchangePTBActivity.class, next());
        TextView num = a.findViewById(R.id.edit_num);
        String[][] cases = {{"", "请输入兑换数量"}, {"0", "兑换数量不得小于1"}, {"101", "积分不足"}};
        for (String[] k : cases) {
            num.setText(k[0]);
            click(a.findViewById(R.id.btn_exchange));
            assertEquals(k[1], ShadowToast.getTextOfLatestToast());
        }
        num.setText("5");
        assertEquals("50", ((TextView) a.findViewById(R.id.tv_consume_point)).getText().toString());
        click(a.findViewById(R.id.btn_exchange));
        waitFor(a::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exchangeRecordsShowPointBillsOnly() throws Exception {
        TestSupport.login("test001", "123456");
        click(shop().findViewById(R.id.btn_zd));
        View bill = start(BillActivity.class, next()).getWindow().getDecorView();
        waitFor(() -> texts(bill).contains("兑换 星海征途礼包兑换码"));
        assertFalse(texts(bill).contains("平台币充值"));
        View all = Robolectric.buildActivity(BillActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(all).containsAll(List.of("平台币充值", "剑影江湖 充值")));
    }

    @Test
    public void loggedOutRecordsAndCoinGoToLoginTasksOpen() {
        View v = shop();
        int[] buttons = {R.id.btn_zd, R.id.btn_duihuan, R.id.btn_point};
        Class<?>[] screens = {LoginActivity.class, LoginActivity.class, IntegrationTaskActivity.class};
        for (int i = 0; i < 3; i++) {
            click(v.findViewById(buttons[i]));
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }
}
