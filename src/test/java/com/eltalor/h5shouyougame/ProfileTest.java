package com.eltalor.h5shouyougame;

import static com.eltalor.h5shouyougame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.bean.ShopDetBean;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.*;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private DBUser user;
    /** The screen the helpers act on. */
    private Activity a;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        user = TestSupport.login("test001", "123456");
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        tap(a.findViewById(id));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private boolean shown(int id) {
        return a.findViewById(id).isShown();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void waitToast(String s) {
        waitFor(() -> s.equals(toast()));
    }

    /** Asserts the screen started the activity and returns its intent. */
    private Intent next(Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Starts the screen the current one started. */
    private <T extends Activity> ActivityController<T> open(Class<T> c) {
        ActivityController<T> ctl = Robolectric.buildActivity(c, next(c)).setup();
        a = ctl.get();
        return ctl;
    }

    /** Comes back to a screen (it resumes) and waits for the text. */
    private void back(ActivityController<?> ctl, int id, String s) {
        a = ctl.pause().resume().get();
        waitFor(() -> text(id).equals(s));
    }

    /** MainActivity on its 我的 tab. */
    private ActivityController<MainActivity> main() {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        a = ctl.get();
        // the seeded update is downloaded at start and handed to the installer
        waitFor(() -> shadowOf(a).getNextStartedActivity() != null);
        click(R.id.btn_tab_my);
        return ctl;
    }

    private ActivityController<UserInfoActivity> profile(String account) throws Exception {
        TestSupport.login(account, "123456");
        ActivityController<UserInfoActivity> ctl = Robolectric.buildActivity(UserInfoActivity.class).setup();
        a = ctl.get();
        waitFor(() -> text(R.id.tv_account).equals(account));
        return ctl;
    }

    @Test
    public void myPageLoggedOutThenIn() throws Exception {
        SQLiteDbHelper.deleteLoginUser();
        ActivityController<MainActivity> m = main();
        assertTrue(shown(R.id.layout_login_on));
        assertEquals("0", text(R.id.tv_ptb));
        click(R.id.btn_login);
        next(LoginActivity.class);
        click(R.id.btn_regist);
        next(RegisterActivity.class);
        tap(((ViewGroup) a.findViewById(R.id.recy_view_common)).getChildAt(1));
        next(LoginActivity.class);

        TestSupport.login("test001", "123456");
        back(m, R.id.tv_ptb, "50");
        assertEquals(Arrays.asList("星河旅人", "账号：test001", "手机：138****0001", "实名认证：已认证"),
                TestSupport.texts(a.findViewById(R.id.layout_login_ok)).subList(0, 4));
        assertEquals("1000", text(R.id.tv_point));
        for (int id : new int[]{R.id.img_hread, R.id.btn_edit, R.id.rl_layout_center}) {
            click(id);
            next(UserInfoActivity.class);
        }
        click(R.id.btn_pay);
        next(PayCenterActivity.class);
        click(R.id.btn_shop);
        assertTrue(a.findViewById(R.id.btn_tab_shop).isSelected());

        SQLiteDbHelper.deleteLoginUser();
        BusUtils.post("MYFRAGMENT_CLEAR");
        assertTrue(a.findViewById(R.id.layout_login_on).getVisibility() == View.VISIBLE);
    }

    @Test
    public void gridsOpenTheirScreens() {
        main();
        ViewGroup common = a.findViewById(R.id.recy_view_common), service = a.findViewById(R.id.recy_view_service);
        assertEquals(Arrays.asList("任务中心", "代金券", "邀请奖励", "我的游戏", "我的礼包"), TestSupport.texts(common));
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
        for (int id : new int[]{R.id.btn_ok, R.id.btn_cancel}) {
            tap(service.getChildAt(4));
            Dialog d = ShadowDialog.getLatestDialog();
            tap(d.findViewById(id));
            assertTrue(!d.isShowing());
        }
    }

    @Test
    public void signOpensTheSignPage() {
        main();
        click(R.id.btn_sign);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        open(WebViewActivity.class);
        assertEquals(HttpCom.USER_SIGN_VIEW + "?token=" + user.token,
                shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void profileShowsUserAndLogsOut() {
        ActivityController<MainActivity> m = main();
        waitFor(() -> shown(R.id.layout_login_ok));
        click(R.id.btn_edit);
        open(UserInfoActivity.class);
        waitFor(() -> text(R.id.tv_account).equals("test001"));
        assertTrue(TestSupport.texts(a.getWindow().getDecorView()).containsAll(Arrays.asList(
                "星河旅人", "13800000001", "已认证", "已设置", MCUtils.APP_COPYRIGHT)));
        click(R.id.btn_logout);
        assertNull(SQLiteDbHelper.getUser());
        a = m.pause().resume().get();
        assertTrue(shown(R.id.layout_login_on));
    }

    @Test
    public void nickname() throws Exception {
        profile("test002");
        click(R.id.btn_nickname);
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d.findViewById(R.id.btn_ok));
        assertEquals("请输入昵称", toast());
        ((TextView) d.findViewById(R.id.edit_name)).setText("新昵称");
        tap(d.findViewById(R.id.btn_ok));
        waitFor(() -> text(R.id.tv_nickname).equals("新昵称"));
    }

    @Test
    public void avatarFromCameraIsUploaded() throws Exception {
        profile("test001");
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.btn_icon);
        tap(shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mch_paizhao));
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        String path = ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();// /ext_files/photo/..
        try (OutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), path.substring(10)))) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        waitToast("上传成功");
        Object glide = a.findViewById(R.id.img_icon).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = glide.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(model.get(glide).toString().contains("/upload/head_"));
    }

    @Test
    public void realName() throws Exception {
        ActivityController<UserInfoActivity> info = profile("test002");
        click(R.id.btn_authenticate);
        open(CertificationActivity.class);
        assertTrue(shown(R.id.layout_no_certification));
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
        back(info, R.id.tv_authenticate, "已认证");
        click(R.id.btn_authenticate);
        open(CertificationActivity.class);
        assertEquals("身份证号：110101199202023456", text(R.id.tv_card));
    }

    @Test
    public void phoneBindThenUnbind() throws Exception {
        ActivityController<UserInfoActivity> info = profile("test002");
        assertEquals("绑定手机可获得20积分", text(R.id.tv_point));
        click(R.id.btn_bindphone);
        open(PhoneBindingActivity.class);
        type(R.id.edit_phone, "13900000002");
        sendCode();
        type(R.id.edit_code, "0000".equals(TestSupport.SERVER.lastCode("13900000002")) ? "1111" : "0000");
        click(R.id.btn_binding);
        waitToast("验证码错误");
        type(R.id.edit_code, TestSupport.SERVER.lastCode("13900000002"));
        click(R.id.btn_binding);
        waitFor(a::isFinishing);
        back(info, R.id.tv_bind_status, "13900000002");

        click(R.id.btn_bindphone);
        open(PhoneUnBindingActivity.class);
        assertEquals("139****0002", text(R.id.tv_phone));
        sendCode();
        type(R.id.edit_code, TestSupport.SERVER.lastCode("13900000002"));
        click(R.id.btn_unbinding);
        waitFor(a::isFinishing);
        a = info.pause().resume().get();
        waitFor(() -> shown(R.id.layout_noBind));
    }

    private void sendCode() {
        click(R.id.btn_send_code);
        waitFor(() -> !a.findViewById(R.id.btn_send_code).isEnabled());
    }

    @Test
    public void addressIsSavedAndSentToTheOrder() throws Exception {
        ActivityController<UserInfoActivity> info = profile("test002");
        assertEquals("未设置", text(R.id.tv_address));
        click(R.id.btn_address);
        ActivityController<AddressListActivity> list = open(AddressListActivity.class);
        assertTrue(shown(R.id.layout_noAddress));
        click(R.id.btn_add_address);
        open(AddressEditActivity.class);
        click(R.id.btn_save);
        waitToast("请输入收货人");
        fillAddress();
        back(list, R.id.tv_name, "韩梅梅");
        back(info, R.id.tv_address, "已设置");

        a = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent().putExtra("shopBean",
                new Gson().fromJson("{price:'10'}", ShopDetBean.class))).setup().get();
        Activity order = a;
        click(R.id.btn_add_address);
        open(AddressEditActivity.class);
        fillAddress();
        a = order;
        assertEquals("13900000003", text(R.id.tv_phone));
        assertTrue(shown(R.id.layout_have_address));
    }

    private void fillAddress() {
        type(R.id.edit_name, "韩梅梅");
        type(R.id.edit_phone, "13900000003");
        type(R.id.edit_address, "北京市");
        type(R.id.edit_detail, "长安街1号");
        click(R.id.btn_save);
        waitFor(a::isFinishing);
    }
}
