/*
 * Robolectric tests for the coupon screen's three tabs: claimable, usable and expired. page(i,
 * text) starts a single FullCouponActivity on first use, taps the tab with the matching title and
 * polls until that page shows the text. Setting a to null makes the next call start a new screen.
 * Pages are found through ShopTest.page, and TestSupport.reset runs before every test.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.ShopTest.*;
import static com.eltalor.h5shouyougame.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;

import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;

import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    FullCouponActivity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Opens page i by its title; waits for the text. */
    List<String> page(int i, String text) {
        // Started on first use and reused afterwards; a test sets a to null to get a new screen
        // after the login state changes.
        if (a == null) a = Robolectric.buildActivity(FullCouponActivity.class).setup().get();
        click(find(root(a), new String[]{"可领取", "可使用", "已失效"}[i]));
        waitFor(() -> texts(page(i)).contains(text));
        return texts(page(i));
    }

    View page(int i) {
        return ShopTest.page(a.getSupportFragmentManager(), R.id.game_viewPager, i);
    }

    @Test
    public void threePages() throws Exception {
        TestSupport.login("test001", "123456");
        assertTrue(page(0, "¥10").containsAll(List.of("星海征途", "¥20", "满100元可用", "领取")));
        page(1, "剑影江湖");
        View last = find(root(a), "已失效");
        int[] at = new int[2];
        last.getLocationOnScreen(at);
        // The last tab title must end within the root's width, so all three tabs fit on screen.
        assertTrue(at[0] + last.getWidth() <= root(a).getWidth());
        List<String> expired = page(2, "¥8");
        // Expired coupons have no claim button, and their fourth text is the validity line.
        assertTrue(!expired.contains("领取") && expired.get(3).startsWith("有效期至 20"));
    }

    @Test
    public void claim() throws Exception {
        TestSupport.login("test001", "123456");
        page(0, "¥10");
        click(find(page(0), "领取"));
        // After a successful claim the coupon disappears from the claimable page, and the next
        // line finds it on the usable page.
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && !texts(page(0)).contains("¥10"));
        page(1, "¥10");
    }

    @Test
    public void emptyPages() throws Exception {
        // Logged out, every page asks the user to log in.
        for (int i = 0; i < 3; i++) page(i, "请先登录");
        TestSupport.login("test002", "123456");
        a = null;
        // test002 has no usable coupons, so that page shows the empty message.
        page(1, "暂无代金券");
    }
}
