package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.ShopTest.click;
import static com.eltalor.h5shouyougame.ShopTest.find;
import static com.eltalor.h5shouyougame.TestSupport.texts;
import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.*;

import android.view.View;

import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    FullCouponActivity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Opens the page by its title and waits until it shows the text. */
    View page(int i, String title, String text) {
        if (a == null) a = Robolectric.buildActivity(FullCouponActivity.class).setup().get();
        click(find(a.getWindow().getDecorView(), title));
        waitFor(() -> texts(page(i)).contains(text));
        return page(i);
    }

    View page(int i) {
        return ShopTest.page(a.getSupportFragmentManager(), R.id.game_viewPager, i);
    }

    @Test
    public void threePagesListTheCouponsByState() throws Exception {
        TestSupport.login("test001", "123456");
        assertTrue(texts(page(0, "可领取", "¥10")).containsAll(List.of("星海征途", "¥20", "满100元可用", "领取")));
        assertTrue(texts(page(1, "可使用", "¥5")).containsAll(List.of("剑影江湖", "满50元可用")));
        assertFalse(texts(page(2, "已失效", "¥8")).contains("领取"));
        assertEquals(1, texts(page(2)).stream().filter(t -> t.startsWith("有效期至 ")).count());
    }

    @Test
    public void claimMovesTheCouponToUsable() throws Exception {
        TestSupport.login("test001", "123456");
        click(find(page(0, "可领取", "¥10"), "领取"));
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) && !texts(page(0)).contains("¥10"));
        page(1, "可使用", "¥10");
    }

    @Test
    public void loggedOutPagesShowTheServerMessage() {
        for (int i = 0; i < 3; i++) page(i, new String[]{"可领取", "可使用", "已失效"}[i], "请先登录");
    }

    @Test
    public void noCouponsShowsTheEmptyPage() throws Exception {
        TestSupport.login("test002", "123456");
        page(1, "可使用", "暂无代金券");
    }
}
