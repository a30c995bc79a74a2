/*
 * Drives PayCenterActivity's recharge pages against SERVER after logging in as test001. page()
 * builds the activity on one tab, picks the fragment whose user-visible hint is set, and waits for
 * the pay ways to load. pay() clicks the pay button and returns the toast that follows. call(),
 * imported from TaskTest, reads the balance and the bills back from the server to confirm each
 * effect. Billing.setPaidForTest decides whether a payment counts as completed, and the @After
 * method clears it so a paid flag never reaches the next test.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TaskTest.*;
import static com.eltalor.h5shouyougame.TestSupport.*;
import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.*;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.eltalor.h5shouyougame.ui.activity.PayCenterActivity;
import com.google.gson.JsonObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import standin.Billing;
import standin.server.PlatformServer;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() throws Exception {
        reset();
        login("test001", "123456");
    }

    @After
    public void unpaid() {
        Billing.setPaidForTest(false);
    }

    /** Page 0 (平台币) or 1 (折扣) once the pay ways are in (支付宝 shown or chosen). */
    static View page(int index) {
        var a = Robolectric.buildActivity(PayCenterActivity.class, new Intent().putExtra("index", index)).setup().get();
        // Only the selected page's fragment reports getUserVisibleHint true. If none does, get()
        // throws and the test fails.
        View page = a.getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get().getView();
        View zfb = page.findViewById(R.id.btn_zfb);
        // The pay ways count as loaded when btn_zfb is visible or its background was created from
        // pay_type_bg_yes.
        waitFor(() -> zfb.getVisibility() == View.VISIBLE || shadowOf(zfb.getBackground()).getCreatedFromResId() == R.drawable.pay_type_bg_yes);
        return page;
    }

    static String pay(View page) {
        // Clears earlier toasts so the wait below sees only the toast produced by this click.
        ShadowToast.reset();
        // Drains pending main-looper work, such as reactions to typed text, before the click reads
        // the page.
        shadowOf(getMainLooper()).idle();
        page.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(View page, String amount) {
        EditText edit = page.findViewById(R.id.edit_pay);
        edit.requestFocus();
        edit.setText(amount);
    }

    @Test
    public void coinRechargeNeedsAmountAndPayment() throws Exception {
        View page = page(0);
        // With no amount and no pay way chosen, paying fails with the unfinished-payment toast,
        // and the balance stays at 50.
        assertEquals("支付未完成", pay(page));
        assertTrue(call("user/my_data").toString().contains("\"balance\":\"50\""));
        type(page, "0");
        assertEquals("请选择充值金额", pay(page));
        type(page, "20");
        page.findViewById(R.id.btn_zfb).performClick();
        // Marks the next payment as paid, so recharging 20 raises the balance from 50 to 70.
        Billing.setPaidForTest(true);
        assertEquals("支付成功", pay(page));
        assertTrue(call("user/my_data").toString().contains("\"balance\":\"70\""));
    }

    @Test
    public void discountRechargeOfChosenGame() throws Exception {
        View page = page(1);
        assertEquals("请选择游戏", pay(page));
        page.findViewById(R.id.btn_select_game).performClick();
        ViewGroup games = page.findViewById(R.id.recy_game);
        waitFor(() -> games.getChildCount() > 0);
        games.getChildAt(0).performClick();
        type(page, "10");
        // text() joins the three views with spaces. An amount of 10 at 8.5折 gives 10 × 0.85 =
        // 8.50元.
        assertEquals("星海征途 8.5折 8.50元", text(page, R.id.tv_game_name, R.id.tv_bili, R.id.tv_yuan));
        Billing.setPaidForTest(true);
        assertEquals("支付成功", pay(page));
        assertTrue(call("user/bill", "type", "2").toString().contains("星海征途 充值"));
    }

    @Test
    public void payWaysFollowServer() throws Exception {
        // Reads PlatformServer's private store by reflection and edits its pay_way object in
        // place, so every page built afterwards receives the changed settings.
        var store = PlatformServer.class.getDeclaredField("store");
        store.setAccessible(true);
        var ways = ((JsonObject) store.get(SERVER)).getAsJsonObject("pay_way");
        ways.addProperty("weixin", "0");
        // Switching weixin off hides btn_wx on a freshly built page.
        assertEquals(View.GONE, page(0).findViewById(R.id.btn_wx).getVisibility());
        ways.addProperty("alipay", "0");
        View page = page(0);
        assertEquals(View.GONE, page.findViewById(R.id.btn_zfb).getVisibility());
        // With alipay also off, no pay way is shown, and pay() only returns the toast saying that
        // no pay way is enabled.
        assertEquals("未开启任何支付方式", pay(page));
    }
}
