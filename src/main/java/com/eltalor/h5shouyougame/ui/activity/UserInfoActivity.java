/*
 * Shows the signed-in user's profile and lets them change the avatar, nickname, phone binding,
 * password, real-name certification and address, or log out. Each onResume calls getData, which
 * posts to the profile endpoint and, on success, stores the result in data and fills the views.
 * The row handlers in onViewClicked read that stored data to decide which screen to open and what
 * extras to pass. An avatar tap runs ChooseAvatar, which builds the photo helper and shows a
 * camera/album popup. The helper's finish callback rounds and saves the image and hands the saved
 * path to Upload, while onActivityResult forwards results to the helper so it can complete a
 * capture or pick.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.UpIconBean;
import com.eltalor.h5shouyougame.bean.UserDetBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.LQRPhotoSelectUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.tools.permissions.PermissionUtils;
import com.eltalor.h5shouyougame.tools.permissions.RxPermissions;
import com.eltalor.h5shouyougame.ui.dialog.EditNikeNameDialog;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.eltalor.h5shouyougame.ui.view.PopupWindow_Paizhao;
import com.eltalor.h5shouyougame.ui.view.TtitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;

/**
 * 个人资料
 */
public class UserInfoActivity extends BaseActivity {
    /**
     * Log tag used only by the avatar selection callback.
     */
    private static final String TAG = "UserInfoActivity";
    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.img_icon)
    NiceImageView imgIcon;
    @BindView(R.id.btn_icon)
    LinearLayout btnIcon;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.btn_nickname)
    LinearLayout btnNickname;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.layout_noBind)
    LinearLayout layoutNoBind;
    @BindView(R.id.tv_bind_status)
    TextView tvBindStatus;
    @BindView(R.id.btn_bindphone)
    LinearLayout btnBindphone;
    @BindView(R.id.btn_chagePass)
    LinearLayout btnChagePass;
    @BindView(R.id.tv_authenticate)
    TextView tvAuthenticate;
    @BindView(R.id.btn_authenticate)
    LinearLayout btnAuthenticate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_address)
    LinearLayout btnAddress;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.layout_user)
    LinearLayout layoutUser;
    @BindView(R.id.view_pass)
    View viewPass;
    @BindView(R.id.layout_pass)
    RelativeLayout layoutPass;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;

    /**
     * Last profile returned by getData; null until the first response arrives, and the rows that
     * read it ignore taps until then.
     */
    private UserDetBean data;
    /**
     * Created anew on each avatar tap; itemsOnClick and onActivityResult both use whichever
     * instance is current, so it must exist before the popup buttons can be pressed.
     */
    private LQRPhotoSelectUtils mLqrPhotoSelectUtils;
    /**
     * Kept in a field so the popup's own click listener can dismiss it.
     */
    private PopupWindow_Paizhao menuWindow;
    /**
     * Placeholder and error image options, built on the first successful getData and reused by
     * Upload when it shows the new avatar.
     */
    private RequestOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_info);
        // ButterKnife.bind must follow setContentView, because it looks up every bound id in the
        // inflated layout, and a required view that is not found makes binding throw.
        ButterKnife.bind(this);
        layoutTitle.setTitle("个人资料");
        imgIcon.isCircle(true);
        if (!TextUtils.isEmpty(MCUtils.APP_COPYRIGHT)){
            tvCopyright.setText(MCUtils.APP_COPYRIGHT);
        }
    }

    /**
     * One handler serves all seven tappable rows; ButterKnife routes each click here and the view
     * id picks the action.
     */
    @OnClick({R.id.btn_icon, R.id.btn_bindphone, R.id.btn_chagePass, R.id.btn_authenticate,
            R.id.btn_address, R.id.btn_logout, R.id.btn_nickname})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_icon:
                ChooseAvatar();
                break;
            case R.id.btn_bindphone:
                // Declared in this case but scoped to the whole switch block, so the
                // btn_authenticate case reuses it; each case assigns it before use.
                Intent intent;
                // Until the first getData response arrives, data is null and the tap is dropped.
                if (data == null) break;
                if (data.getPhone()==null||data.getPhone().equals("")){
                    // 没有绑定手机
                    startActivity(new Intent(UserInfoActivity.this,PhoneBindingActivity.class));
                }else {
                    // 绑定了手机
                    intent=new Intent(UserInfoActivity.this,PhoneUnBindingActivity.class);
                    // The unbinding screen receives the currently bound number under the "phone"
                    // key.
                    intent.putExtra("phone",data.getPhone());
                    startActivity(intent);
                }
                break;
            case R.id.btn_chagePass:
                startActivity(new Intent(UserInfoActivity.this,ChangePassActivity.class));
                break;
            case R.id.btn_authenticate:
                if (data == null) break;
                intent=new Intent(UserInfoActivity.this,CertificationActivity.class);
                // Age status, real name and ID card come straight from the last loaded profile, so
                // the certification screen starts from the current state.
                intent.putExtra("age",data.getAge_status());
                intent.putExtra("name",data.getReal_name());
                intent.putExtra("card",data.getIdcard());
                startActivity(intent);
                break;
            case R.id.btn_address:
                startActivity(new Intent(UserInfoActivity.this, AddressListActivity.class));
                break;
            case R.id.btn_logout:
                // Only the local login record is removed before the screen closes; no server call
                // is made here.
                SQLiteDbHelper.deleteLoginUser();
                finish();
                break;
            case R.id.btn_nickname:
                EditNikeNameDialog dialog=new EditNikeNameDialog(this,R.style.MyDialogStyle);
                dialog.show();
                // The listener is attached after show(); any dismissal, whether or not the name
                // changed, reloads the profile so the nickname row is refreshed.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        getData();
                    }
                });
                break;
        }
    }

    private void ChooseAvatar() {
        // A fresh helper is stored in the field before the popup appears, because the popup
        // buttons and onActivityResult call into it.
        mLqrPhotoSelectUtils = new LQRPhotoSelectUtils(this, new LQRPhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                MCLog.e(TAG, "fun#ChooseAvatar 图片路径Uri：" + outputUri.toString());
                MCLog.e(TAG, "fun#ChooseAvatar图片文件路径：" + outputFile.getAbsolutePath());
                // The chosen file is turned into a round bitmap and written out by Savetolocal,
                // and the path that call returns is what Upload sends.
                Bitmap bitmap = mLqrPhotoSelectUtils.toRoundBitmap(outputFile, imgIcon,UserInfoActivity.this,false);
                String path = mLqrPhotoSelectUtils.Savetolocal(bitmap);
                Upload(path);
            }
        }, true);
        menuWindow = new PopupWindow_Paizhao(UserInfoActivity.this, itemsOnClick);
        // Anchored to layoutUser at the bottom, centred horizontally, with no offset.
        menuWindow.showAtLocation(layoutUser, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            // The popup closes first whichever item was tapped; a tap on any other id only
            // dismisses it.
            menuWindow.dismiss();
            // Read up front but used only by the album branch.
            int storagePermission = ContextCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (R.id.mch_paizhao == v.getId()) {
                // From API 23, camera access goes through the runtime request and takePhoto runs
                // only once it is granted; on older versions the camera opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //拍照

                    PermissionUtils.requestLaunchCamera(new RxPermissions(UserInfoActivity.this), new PermissionUtils.RequestPermission() {
                        @Override
                        public void onSuccess() {
                            mLqrPhotoSelectUtils.takePhoto();
                        }

                        @Override
                        public void onFailure(List<String> permissionsDenied, List<String> permissionsNeverAsk) {
                            MCUtils.TS("限制后无法使用拍照功能");
                        }
                    });
                } else {
                    mLqrPhotoSelectUtils.takePhoto();
                }
            } else if (R.id.mch_xiangce == v.getId()) {
                //相册
                if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                    //1是权限code
                    ActivityCompat.requestPermissions(UserInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    // Reached only when read-storage permission is already granted; otherwise the
                    // branch above just requests both storage permissions with request code 1, and
                    // the album is not opened on this tap.
                    mLqrPhotoSelectUtils.selectPhoto();
                }
            }

        }

    };

    /**
     * Does nothing when the saved file is absent; otherwise it posts the file as a multipart
     * "file" field, tagged with this activity.
     */
    private void Upload(String path) {
        File f = new File(path);
        if (f.exists()) {
            OkGo.<McResponse<UpIconBean>>post(HttpCom.USER_uploadHeadIcon)
                    .tag(this)
                    .headers("Content-Type", "multipart/form-data")
                    .params("file", f)
                    .execute(new JsonCallback<McResponse<UpIconBean>>() {
                @Override
                public void onSuccess(Response<McResponse<UpIconBean>> response) {
                    // The icon address returned by the server is loaded, not the local file, so
                    // the avatar shows what was stored remotely.
                    UpIconBean data = response.body().data;
                    Glide.with(UserInfoActivity.this).load(data.getHead_icon()).apply(options).into(imgIcon);
                    MCUtils.TS("上传成功");
                }

                @Override
                public void onError(Response<McResponse<UpIconBean>> response) {
                    // Error responses without an exception pass without a message.
                    if (response.getException() != null) {
                        MCLog.e("头像上传失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the page after the user returns from the binding,
        // certification, password or address screens or from the nickname dialog.
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper is null until the avatar is first tapped, so results arriving before then are
        // not forwarded.
        if (mLqrPhotoSelectUtils != null) {
            mLqrPhotoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    /**
     * Posts without parameters of its own and, on success, replaces data and repaints every
     * profile row.
     */
    private void getData() {
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this).execute(new JsonCallback<McResponse<UserDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserDetBean>> response) {
                data = response.body().data;
                // The options are built only once and then shared with Upload.
                if (options == null) {
                    options = new RequestOptions()
                            .placeholder(R.mipmap.my_personal_centre_head)//加载成功之前占位图
                            .error(R.mipmap.my_personal_centre_head);//加载错误之后的错误图
                }
                Glide.with(UserInfoActivity.this).load(data.getHead_icon()).apply(options).into(imgIcon);
                tvNickname.setText(data.getNickname());
                tvAccount.setText(data.getAccount());

                // With no bound phone, the server's bind hint is shown and the status is hidden;
                // with a bound phone, the number is shown and the hint is hidden.
                if (data.getPhone()==null||data.getPhone().equals("")){
                    tvPoint.setText(data.getBind_phone_point());
                    layoutNoBind.setVisibility(View.VISIBLE);
                    tvBindStatus.setVisibility(View.GONE);
                }else {
                    tvBindStatus.setText(data.getPhone());
                    tvBindStatus.setVisibility(View.VISIBLE);
                    layoutNoBind.setVisibility(View.GONE);
                }
                // Only the exact value "0" counts as not certified; any other status shows as
                // certified.
                if (data.getAge_status().equals("0")) {
                    tvAuthenticate.setText("未认证");
                } else {
                    tvAuthenticate.setText("已认证");
                }
                // Register ways "3" and "4" leave the password row and its divider as the layout
                // defines them; every other value makes both visible, and nothing here hides them
                // again.
                if (!data.getRegister_way().equals("3")&&!data.getRegister_way().equals("4")){
                    viewPass.setVisibility(View.VISIBLE);
                    layoutPass.setVisibility(View.VISIBLE);
                }
                // An address counts as set only when both the address object and its consignee are
                // non-null.
                if (data.getShop_address()!=null&&data.getShop_address().getConsignee()!=null){
                    tvAddress.setText("已设置");
                }else{
                    tvAddress.setText("未设置");
                }

            }

            @Override
            public void onError(Response<McResponse<UserDetBean>> response) {
                //用户数据获取失败
                if (response.getException() != null) {
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                    // After the error is logged and shown, the stored login is deleted, so any
                    // profile failure that carries an exception signs the user out locally.
                    SQLiteDbHelper.deleteLoginUser();
                }
            }
        });
    }
}
