/*
 * Robolectric tests that drive the account screens: login by account, guest, QQ and WeChat,
 * registration by phone and by account name, password reset and password change. Each test opens
 * screens from the intents the shadow records, types into fields and clicks, idling the main
 * looper after each click. It then polls with waitFor until the asynchronous replies from
 * TestSupport.SERVER have arrived. Results are checked through the user and guest records in
 * SQLiteDbHelper, the latest toast and the latest dialog. TestSupport.reset runs before every
 * test, and every screen opened through start is torn down after it.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.SERVER;
import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.DBYkUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.ChangePassActivity;
import com.eltalor.h5shouyougame.ui.activity.ForgetPassActivity;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.eltalor.h5shouyougame.ui.activity.MainActivity;
import com.eltalor.h5shouyougame.ui.activity.RegisterActivity;
import com.eltalor.h5shouyougame.ui.activity.RetrievePassActivity;
import com.eltalor.h5shouyougame.ui.activity.WebViewActivity;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.WeChatSignIn;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every controller created by start, kept in start order so tearDown can tear each one down
     * and tests can reach a screen's controller by index.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Destroys the screens so their bus registrations don't outlive the test. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. Tests pass a null
        // intent when the screen needs no extras.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static <T extends Activity> T click(T a, int id) {
        a.findViewById(id).performClick();
        // Running the queued main-looper tasks lets the click's posted work finish before anything
        // is asserted. The activity is returned so clicks can nest, as in click(click(main, tab),
        // login).
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity a) {
        // Returns and removes the oldest intent the activity started that is still queued, so each
        // intent can be read only once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean toasted(String text) {
        // Compares only with the newest toast, so waitFor keeps polling until a later toast
        // replaces any earlier one.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountLoginIsStoredRememberedAndShownInMy() {
        MainActivity main = start(MainActivity.class, null);
        // Opens the My tab and taps its login button, then builds the LoginActivity from the
        // intent that tap started.
        LoginActivity a = start(LoginActivity.class, next(click(click(main, R.id.btn_tab_my), R.id.btn_login)));
        type(a, R.id.edit_account, "test001");
        type(a, R.id.edit_pass, "123456");
        // The receiver click(a, ...) is evaluated once when the method reference is created, so
        // the login is tapped once and only isFinishing is polled.
        waitFor(click(a, R.id.btn_login)::isFinishing);
        assertEquals("test001", SQLiteDbHelper.getUser().account);
        // A fresh login screen must pre-fill the account and password remembered from the
        // successful login.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("test001", text(again, R.id.edit_account));
        assertEquals("123456", text(again, R.id.edit_pass));
        // Index 0 is the main screen's controller because it was started first; pausing and
        // resuming it makes the My tab show the stored account.
        started.get(0).pause().resume();
        waitFor(() -> TestSupport.texts(main.getWindow().getDecorView()).contains("账号：test001"));
    }

    @Test
    public void loginShowsEachFieldError() {
        LoginActivity a = start(LoginActivity.class, null);
        // Each row holds an account, a password and the expected toast: empty account, empty
        // password, a five-character password below the six-character minimum, and a well-formed
        // but wrong password rejected by the server.
        String[][] cases = {{"", "", "请输入账号"}, {"test001", "", "请输入密码"}, {"test001", "12345", "密码为6-15位字母或数字组合"},
                {"test001", "999999", "密码错误"}};
        for (String[] c : cases) {
            type(a, R.id.edit_account, c[0]);
            type(a, R.id.edit_pass, c[1]);
            click(a, R.id.btn_login);
            // c is a new variable in each iteration, so the lambda captures that row's expected
            // toast.
            waitFor(() -> toasted(c[2]));
        }
        assertFalse(a.isFinishing());
        // After every failed attempt the screen stays open and no user is stored.
        assertEquals(null, SQLiteDbHelper.getUser());
    }

    @Test
    public void loginTypesShowTheSwitchedOnButtons() {
        LoginActivity a = start(LoginActivity.class, null);
        // Polled rather than checked once, so buttons that become visible after the screen has
        // started still count.
        waitFor(() -> a.findViewById(R.id.btn_qq).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.btn_wx).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.btn_yk).getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestLoginCreatesThenReusesTheGuest() {
        LoginActivity a = click(start(LoginActivity.class, null), R.id.btn_yk);
        // Waits for both the stored guest record and the dialog that shows its credentials with an
        // OK button.
        waitFor(() -> SQLiteDbHelper.getYKUser() != null && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        DBYkUser guest = SQLiteDbHelper.getYKUser();
        assertEquals(guest.account, SQLiteDbHelper.getUser().account);
        TextView account = ShadowDialog.getLatestDialog().findViewById(R.id.tv_account);
        TextView password = ShadowDialog.getLatestDialog().findViewById(R.id.tv_password);
        // Both text views are joined into one string, so the account label and the password label
        // are checked together against the stored guest.
        assertEquals("账号：" + guest.account + "密码：" + guest.pass, account.getText() + "" + password.getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(a.isFinishing());

        // Removes only the logged-in user and keeps the guest record, so the second guest tap must
        // reuse that guest rather than create a new one.
        SQLiteDbHelper.deleteLoginUser();
        waitFor(click(start(LoginActivity.class, null), R.id.btn_yk)::isFinishing);
        assertEquals(guest.account, SQLiteDbHelper.getUser().account);
        assertEquals(guest.account, SQLiteDbHelper.getYKUser().account);
    }

    @Test
    public void qqAndWeChatSignInLogInAndACancelClosesTheLoadDialog() {
        waitFor(click(start(LoginActivity.class, null), R.id.btn_qq)::isFinishing);
        DBUser qq = SQLiteDbHelper.getUser();
        waitFor(click(start(LoginActivity.class, null), R.id.btn_wx)::isFinishing);
        // QQ and WeChat sign-ins must produce different stored users.
        assertNotEquals(qq.id, SQLiteDbHelper.getUser().id);

        // Makes the next QQ sign-in and the next WeChat sign-in cancel; the loop then checks that
        // the loading dialog closes and the login screen stays open.
        Tencent.cancelNextLogin();
        WeChatSignIn.cancelNext();
        for (int id : new int[]{R.id.btn_qq, R.id.btn_wx}) {
            LoginActivity a = click(start(LoginActivity.class, null), id);
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void registerByPhoneAndByAccount() {
        RegisterActivity a = start(RegisterActivity.class, next(click(start(LoginActivity.class, null), R.id.btn_register)));
        // The show-password toggle must switch the field to plain text, which
        // HideReturnsTransformationMethod gives.
        click(a, R.id.btn_see);
        assertTrue(((EditText) a.findViewById(R.id.edit_pass)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // The agreement link must open a web screen that loads HttpCom.AGREEMENT.
        WebViewActivity web = start(WebViewActivity.class, next(click(a, R.id.btn_xieyi)));
        assertEquals(HttpCom.AGREEMENT, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        type(a, R.id.edit_phone, "13900000009");
        click(a, R.id.btn_send_code);
        // The send button is disabled during the countdown, which shows that the code request was
        // accepted.
        waitFor(() -> !a.findViewById(R.id.btn_send_code).isEnabled());
        // Reads the code the server recorded for that phone number.
        type(a, R.id.edit_code, SERVER.lastCode("13900000009"));
        type(a, R.id.edit_pass, "abc123");
        click(a, R.id.btn_register);
        // Asserted right after the click's looper idle, without polling: registering with the
        // agreement unticked must be refused at once.
        assertEquals("请阅读并同意用户注册协议", ShadowToast.getTextOfLatestToast());
        click(click(a, R.id.btn_agree), R.id.btn_register);
        waitFor(a::isFinishing);
        assertEquals("13900000009", SQLiteDbHelper.getUser().account);

        // The average-register button must reveal the account-name form.
        RegisterActivity b = click(start(RegisterActivity.class, null), R.id.btn_average_register);
        assertEquals(View.VISIBLE, b.findViewById(R.id.layout_general_register).getVisibility());
        type(b, R.id.edit_account, "newuser01");
        type(b, R.id.edit_general_pass, "abc123");
        type(b, R.id.edit_again_pass, "abc123");
        waitFor(click(click(b, R.id.btn_agree), R.id.btn_register)::isFinishing);
        assertEquals("newuser01", SQLiteDbHelper.getUser().account);
        // The back-to-login button just closes the register screen.
        assertTrue(click(start(RegisterActivity.class, null), R.id.btn_back_login).isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithASentCode() throws Exception {
        ForgetPassActivity a = start(ForgetPassActivity.class, next(click(start(LoginActivity.class, null), R.id.btn_forgetPass)));
        type(a, R.id.edit_phone, "13800000001");
        click(a, R.id.btn_send_code);
        waitFor(() -> !a.findViewById(R.id.btn_send_code).isEnabled());
        // The countdown label starts at 60s.
        assertEquals("60s", text(a, R.id.btn_send_code));
        type(a, R.id.edit_pass, "abcdef");
        // Appending a digit makes the code wrong, so the first reset attempt must fail with a code
        // error.
        type(a, R.id.edit_code, SERVER.lastCode("13800000001") + "0");
        click(a, R.id.btn_ok_chage);
        waitFor(() -> toasted("验证码错误"));
        type(a, R.id.edit_code, SERVER.lastCode("13800000001"));
        waitFor(click(a, R.id.btn_ok_chage)::isFinishing);
        assertEquals("修改密码成功,请重新登录！", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password confirms that the server applied the reset.
        TestSupport.login("test001", "abcdef");
        // The customer-service button opens a QQ chat link built from MCUtils.QQ.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + MCUtils.QQ,
                next(click(a, R.id.btn_kefu)).getDataString());
    }

    @Test
    public void changedPasswordStoresTheNewTokenAndTheGuestPassword() throws Exception {
        // Keeps the token from this login so the test can check later that the password change
        // replaced it.
        String token = TestSupport.login("yk123456", "654321").token;
        DBYkUser guest = new DBYkUser();
        guest.account = "yk123456";
        guest.pass = "654321";
        // A guest record with the same account, so the change must also update the guest password
        // stored on the device.
        SQLiteDbHelper.addYKUser(guest);
        ChangePassActivity a = start(ChangePassActivity.class, null);
        type(a, R.id.edit_old_pass, "654321");
        type(a, R.id.edit_new_pass, "111111");
        type(a, R.id.edit_new_pass_confirm, "111111");
        waitFor(click(a, R.id.btn_chagePass)::isFinishing);
        assertNotEquals(token, SQLiteDbHelper.getUser().token);
        assertEquals("111111", SQLiteDbHelper.getYKUser().pass);
    }

    @Test
    public void retrievePassShowsItsLayout() {
        Activity a = start(RetrievePassActivity.class, null);
        // Only checks that the layout's title text is shown.
        assertTrue(TestSupport.texts(a.getWindow().getDecorView()).contains("找回密码"));
    }
}
