/*
 * Exercises the 我的 tab and the profile screens reached from it against SERVER: the login prompt,
 * the grids, the sign-in web page, the nickname, the avatar, real-name verification, phone binding
 * and addresses. Field a is the screen that the helpers click, text, type and shown act on. go
 * makes a newly built activity current. open builds the activity that the current screen just
 * started, using that Intent. back pauses and resumes an earlier controller so it reloads, then
 * waits for a text. next asserts and removes the next started Intent, so navigations are checked
 * in the order they happen.
 */
package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.bean.ShopDetBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.*;
import com.bumptech.glide.request.SingleRequest;
import com.google.gson.Gson;

import java.io.*;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /** The screen the helpers act on. */
    private Activity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        login("test001", "123456");
    }

    /**
     * Clicks, then drains the main looper so that handlers, dialogs and toasts posted by the click
     * exist before the next assertion.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) { tap(a.findViewById(id)); }

    private String text(int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private void type(int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    private boolean shown(int id) { return a.findViewById(id).isShown(); }

    private static String toast() { return ShadowToast.getTextOfLatestToast(); }

    /**
     * Removes the next started Intent from the current activity and asserts its target class. If
     * nothing was started, i is null and getComponent throws.
     */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Builds the activity the current screen just launched, with the same Intent and extras, and
     * makes it current.
     */
    private ActivityController<?> open(Class<? extends Activity> c) {
        return go(Robolectric.buildActivity(c, next(c)).setup());
    }

    private ActivityController<?> go(ActivityController<? extends Activity> c) { a = c.get(); return c; }

    /**
     * The pause/resume cycle runs the screen's resume path again so it reloads. The wait then
     * blocks until view id shows s.
     */
    private void back(ActivityController<?> c, int id, String s) {
        a = c.pause().resume().get();
        waitFor(() -> text(id).equals(s));
    }

    /** MainActivity on 我的. */
    private ActivityController<?> main() {
        var c = go(Robolectric.buildActivity(MainActivity.class).setup());
        // getNextStartedActivity removes that installer Intent, so later next() calls see only
        // Intents started by clicks.
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null); // the seeded update goes to the installer
        click(R.id.btn_tab_my);
        return c;
    }

    /**
     * Logs account in, opens UserInfoActivity, and waits until it shows the account, so its data
     * has loaded before the test acts.
     */
    private ActivityController<?> profile(String account) throws Exception {
        login(account, "123456");
        var c = go(Robolectric.buildActivity(UserInfoActivity.class).setup());
        waitFor(() -> text(R.id.tv_account).equals(account));
        return c;
    }

    @Test
    public void myPage() throws Exception {
        // Deleting the saved user makes MainActivity start logged out, showing the login layout
        // and 0 platform coins.
        SQLiteDbHelper.deleteLoginUser();
        var m = main();
        assertTrue(shown(R.id.layout_login_on));
        assertEquals("0", text(R.id.tv_ptb));
        click(R.id.btn_login);
        next(LoginActivity.class);
        click(R.id.btn_regist);
        next(RegisterActivity.class);

        // Logs in behind the open screen. back() then resumes it so 我的 reloads and shows test001's
        // 50 coins and 1000 points.
        login("test001", "123456");
        back(m, R.id.tv_ptb, "50");
        assertEquals(Arrays.asList("星河旅人", "账号：test001", "手机：138****0001", "实名认证：已认证"),
                texts(a.findViewById(R.id.layout_login_ok)));
        assertEquals("1000", text(R.id.tv_point));
        click(R.id.btn_pay);
        next(PayCenterActivity.class);
        for (int id : new int[]{R.id.img_hread, R.id.btn_edit}) {
            click(id);
            next(UserInfoActivity.class);
        }
        click(R.id.rl_layout_center);
        open(UserInfoActivity.class);
        // Logout removes the saved user. The MYFRAGMENT_CLEAR bus event is then posted to the main
        // screen by hand, after which it shows the login layout again.
        click(R.id.btn_logout);
        assertNull(SQLiteDbHelper.getUser());
        a = m.get();
        BusUtils.post("MYFRAGMENT_CLEAR");
        assertTrue(shown(R.id.layout_login_on));
        // The shop button on 我的 switches MainActivity to the shop tab instead of starting a
        // screen.
        click(R.id.btn_shop);
        assertTrue(a.findViewById(R.id.btn_tab_shop).isSelected());
    }

    @Test
    public void grids() {
        main();
        ViewGroup common = a.findViewById(R.id.recy_view_common), service = a.findViewById(R.id.recy_view_service);
        assertEquals(Arrays.asList("任务中心", "代金券", "邀请奖励", "我的游戏", "我的礼包"), texts(common));
        // The nine entries cover the five common items and then four service items. Index i < 5
        // maps to common child i; otherwise it maps to service child i % 5. For example, i = 7
        // maps to service child 2, which is ShopOrderActivity. A null entry must start nothing and
        // only toast 敬请期待.
        Class<?>[] pages = {IntegrationTaskActivity.class, FullCouponActivity.class, InviteActivity.class, null, null,
                BillActivity.class, null, ShopOrderActivity.class, null};
        for (int i = 0; i < pages.length; i++) {
            tap((i < 5 ? common : service).getChildAt(i % 5));
            if (pages[i] != null) {
                next(pages[i]);
            } else {
                assertNull(shadowOf(a).getNextStartedActivity());
                assertEquals("敬请期待", toast());
            }
        }
        // Opens the fifth service item's dialog twice. Each of its two buttons must close it.
        for (int id : new int[]{R.id.btn_ok, R.id.btn_cancel}) { // 联系客服
            tap(service.getChildAt(4));
            Dialog d = ShadowDialog.getLatestDialog();
            tap(d.findViewById(id));
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void sign() {
        main();
        click(R.id.btn_sign);
        // peek waits for the started Intent without removing it, so that open() can still take it.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        open(WebViewActivity.class);
        // The web view must load USER_SIGN_VIEW with the current user's token appended as the
        // token query parameter.
        assertEquals(HttpCom.USER_SIGN_VIEW + "?token=" + SQLiteDbHelper.getUser().token,
                shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void profile() throws Exception {
        SQLiteDbHelper.deleteLoginUser();
        // With no saved user, the screen toasts 请先登录, and the bind and verify buttons start
        // nothing.
        go(Robolectric.buildActivity(UserInfoActivity.class).setup());
        waitFor(() -> "请先登录".equals(toast()));
        click(R.id.btn_bindphone);
        click(R.id.btn_authenticate);
        assertNull(shadowOf(a).getNextStartedActivity());
        profile("test001");
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(
                "星河旅人", "13800000001", "已认证", "已设置", MCUtils.APP_COPYRIGHT)));
    }

    @Test
    public void nickname() throws Exception {
        profile("test002");
        click(R.id.btn_nickname);
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming with an empty name toasts 请输入昵称. After a name is typed, confirming updates
        // tv_nickname once the server answers.
        tap(d.findViewById(R.id.btn_ok));
        assertEquals("请输入昵称", toast());
        ((TextView) d.findViewById(R.id.edit_name)).setText("新昵称");
        tap(d.findViewById(R.id.btn_ok));
        waitFor(() -> text(R.id.tv_nickname).equals("新昵称"));
    }

    @Test
    public void avatar() throws Exception {
        profile("test001");
        click(R.id.btn_icon);
        // The icon button opens a popup. Choosing mch_paizhao first requests permission and shows
        // no toast.
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mch_paizhao));
        var asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(null, toast());
        // Grants the camera permission and reports the grant by calling onRequestPermissionsResult
        // directly, where 0 is PackageManager.PERMISSION_GRANTED. The screen then starts the
        // image-capture Intent.
        shadowOf(a.getApplication()).grantPermissions("android.permission.CAMERA");
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Drops the /ext_files segment from the capture Uri's path to get a path under
        // getExternalFilesDir. A 60×40 PNG is written there as the photo.
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().replace("/ext_files", "");
        try (OutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), path))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK makes the screen upload the file. Glide's private model field is
        // then read from the image view's request tag to confirm it now points at an upload/
        // address.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(toast()));
        Field f = SingleRequest.class.getDeclaredField("model");
        f.setAccessible(true);
        assertTrue(f.get(a.findViewById(R.id.img_icon).getTag(R.id.glide_custom_view_target_tag)).toString().contains("upload/"));
        // On the first pass the album only requests a permission, so the started Intent is not
        // ACTION_PICK. After every requested permission is granted, the second pass starts
        // ACTION_PICK.
        for (int i = 0; i < 2; i++) { // 相册: storage asked first, the camera's grant aside
            click(R.id.btn_icon);
            tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mch_xiangce));
            assertEquals(i == 1, Intent.ACTION_PICK.equals(shadowOf(a).getNextStartedActivityForResult().intent.getAction()));
            shadowOf(a.getApplication()).grantPermissions(shadowOf(a).getLastRequestedPermission().requestedPermissions);
        }
    }

    @Test
    public void realName() throws Exception {
        var info = profile("test002");
        click(R.id.btn_authenticate);
        open(CertificationActivity.class);
        assertTrue(shown(R.id.layout_no_certification));
        // Submit validates in order, name and then ID number. Each missing field toasts its own
        // message and stops the submit.
        click(R.id.btn_submit);
        assertEquals("请输入真实姓名", toast());
        type(R.id.edit_name, "李雷");
        click(R.id.btn_submit);
        assertEquals("请输入身份证号", toast());
        type(R.id.edit_card, "110101199202023456");
        click(R.id.btn_submit);
        waitFor(() -> shown(R.id.layout_ok_certification));
        click(R.id.btn_back_user);
        assertTrue(a.isFinishing());
        // btn_back_user finishes the certification screen. Resuming the profile must then show it
        // as verified.
        back(info, R.id.tv_authenticate, "已认证");
        click(R.id.btn_authenticate);
        open(CertificationActivity.class);
        assertEquals("身份证号：110101199202023456", text(R.id.tv_card));
    }

    @Test
    public void phone() throws Exception {
        var info = profile("test002");
        assertEquals("20", text(R.id.tv_point));
        click(R.id.btn_bindphone);
        open(PhoneBindingActivity.class);
        type(R.id.edit_phone, "13900000002");
        String code = sendCode();
        // Appending a digit makes the code wrong, so the server rejects it with 验证码错误. The real
        // code then binds the phone and closes the screen.
        type(R.id.edit_code, code + "0");
        click(R.id.btn_binding);
        waitFor(() -> "验证码错误".equals(toast()));
        type(R.id.edit_code, code);
        click(R.id.btn_binding);
        waitFor(a::isFinishing);
        back(info, R.id.tv_bind_status, "13900000002");

        click(R.id.btn_bindphone);
        open(PhoneUnBindingActivity.class);
        // The unbinding screen shows the bound number masked to 139****0002.
        assertEquals("139****0002", text(R.id.tv_phone));
        type(R.id.edit_code, sendCode());
        click(R.id.btn_unbinding);
        waitFor(a::isFinishing);
        // A plain resume is used here instead of back(), because the expected state is the
        // layout_noBind view being shown rather than a text.
        a = info.pause().resume().get();
        waitFor(() -> shown(R.id.layout_noBind));
    }

    /**
     * Sends a code to 13900000002 and waits until the send button is disabled. It then returns the
     * last code SERVER recorded for that number.
     */
    private String sendCode() {
        click(R.id.btn_send_code);
        waitFor(() -> !a.findViewById(R.id.btn_send_code).isEnabled());
        return SERVER.lastCode("13900000002");
    }

    @Test
    public void address() throws Exception {
        var info = profile("test002");
        assertEquals("未设置", text(R.id.tv_address));
        click(R.id.btn_address);
        var list = open(AddressListActivity.class);
        assertTrue(shown(R.id.layout_noAddress));
        click(R.id.btn_add_address);
        open(AddressEditActivity.class);
        click(R.id.btn_save);
        waitFor(() -> "请输入收货人".equals(toast()));
        saveAddress();
        back(list, R.id.tv_name, "韩梅梅");
        back(info, R.id.tv_address, "已设置");

        // ConfirmOrderActivity gets a ShopDetBean parsed from {price:'10'}, with its other fields
        // left unset. Adding an address from this screen must make it show layout_have_address
        // with the new phone.
        Activity order = go(Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtra("shopBean",
                new Gson().fromJson("{price:'10'}", ShopDetBean.class))).setup()).get();
        click(R.id.btn_add_address);
        open(AddressEditActivity.class);
        saveAddress();
        a = order;
        assertTrue(shown(R.id.layout_have_address));
        assertEquals("13900000003", text(R.id.tv_phone));
    }

    /**
     * Fills all four address fields and saves. The editor finishing is taken as the save being
     * accepted.
     */
    private void saveAddress() {
        type(R.id.edit_name, "韩梅梅");
        type(R.id.edit_phone, "13900000003");
        type(R.id.edit_address, "北京市");
        type(R.id.edit_detail, "长安街1号");
        click(R.id.btn_save);
        waitFor(a::isFinishing);
    }
}
