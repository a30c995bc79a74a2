/*
 * Shows the user's point balance and a set of point-earning tasks, each with its reward and a
 * button whose look depends on whether the server marks the task complete. Every onResume calls
 * getData, which posts to the point-task endpoint and redraws each row and the isBinded flag from
 * the response. onViewClicked is wired up by the view binding. It sends users who are not logged
 * in to login for every button except shop and back. Otherwise it opens the matching screen, posts
 * a GO_HOME or GO_SHOP bus event and finishes, or starts a request whose callback does the
 * navigation. All requests are tagged with this activity.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.PointTaskBean;
import com.eltalor.h5shouyougame.bean.ShareBean;
import com.eltalor.h5shouyougame.bean.UserDetBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import skin.support.content.res.SkinCompatResources;

public class IntegrationTaskActivity extends BaseActivity {

    /**
     * View fields are package-private because IntegrationTaskActivity_ViewBinding assigns them
     * directly; they are null until ButterKnife.bind runs and again after unbind.
     */
    RelativeLayout btnBack;
    LinearLayout btnZhangdan;
    TextView btnShop;
    TextView tvPoint;
    TextView tvSignPoint;
    TextView tvSignMsg;
    TextView btnSign;
    TextView tvBindingPoint;
    TextView btnBinding;
    TextView tvFristPayPoint;
    TextView btnFristPay;
    TextView btnPay;
    TextView tvInvitePoint;
    TextView btnInvite;
    /**
     * Holds the share data from the latest successful invite request, replaced on each such
     * response even when that data is null.
     */
    private ShareBean shareBean;
    private String TAG = "IntegrationTaskActivity";
    TextView tvPayPoint;
    /**
     * Set from the bind-phone status on each successful getData; it stays false until the first
     * response arrives, so an early tap on the binding button goes to the phone-binding screen.
     */
    private boolean isBinded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_integration_task);
        // Binding must come after setContentView, since the binding looks up required views in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        BusUtils.register(this);
    }

    /**
     * Single click handler for all eight clickable views; the binding's debouncing listeners
     * forward each tap here and the view id picks the action.
     */
    public void onViewClicked(View view) {
        // Everything except the shop and back buttons requires a logged-in user
        if (view.getId() != R.id.btn_shop && view.getId() != R.id.btn_back) {
            if (SQLiteDbHelper.getUser() == null) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
        }
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_zhangdan:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.btn_sign:
                Intent signIntent = new Intent(this, WebViewActivity.class);
                signIntent.putExtra("url", HttpCom.USER_SIGN_VIEW);
                // The sign page opens in WebViewActivity with the sign URL and a type extra of 1,
                // whereas the invite flow passes only the URL.
                signIntent.putExtra("type",1);
                startActivity(signIntent);
                break;
            case R.id.btn_binding:
                // isBinded comes from the last getData: when bound, the user's phone number is
                // fetched first and the unbind screen opens from that callback; otherwise the
                // binding screen opens at once.
                if (isBinded) {
                    getUserInfo();

                } else {
                    startActivity(new Intent(this, PhoneBindingActivity.class));
                }
                break;
            case R.id.btn_frist_pay:
                // The first-pay and pay buttons behave the same: both post GO_HOME to the bus and
                // close this screen, leaving the rest to any GO_HOME subscriber.
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_pay:
                BusUtils.post("GO_HOME");
                finish();
                break;
            case R.id.btn_invite:
                // The share URL is fetched on every tap and WebViewActivity opens only from the
                // success callback, so a failed request leaves the user here with just a log
                // entry.
                getShareUrl();


                break;
            case R.id.btn_shop:
                // Reachable without login, since the login check above skips this id.
                BusUtils.post("GO_SHOP");
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here redraws task states after the user comes back from the sign, bind or
        // unbind screens.
        getData();
    }

    public void colseActivity() {
        finish();
    }

    /**
     * Posts with no parameters; the response fills the balance, then each task's reward text and
     * button state. A task counts as done only when is_complete equals 1, and any other value gets
     * the call-to-action styling.
     */
    private void getData() {
        OkGo.<McResponse<PointTaskBean>>post(HttpCom.SHOP_POINT)
                .tag(this)
                .execute(new JsonCallback<McResponse<PointTaskBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<PointTaskBean>> response) {
                        PointTaskBean data = response.body().data;
                        tvPoint.setText(data.getUser_point().getShop_point());
                        tvSignMsg.setText(data.getSign_in().getRemark());
                        // Example: is_complete 1 with topoint 5 shows "+5" on a btn_cancel_bg
                        // button with the done label; any other status shows the addpoint value on
                        // a lan_30pt_bg_k button instead.
                        if (data.getSign_in().getIs_complete() == 1) {
                            btnSign.setText("已完成");
                            tvSignPoint.setText("+" + data.getSign_in().getTopoint());
                            btnSign.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                        } else {
                            btnSign.setText("去签到");
                            tvSignPoint.setText("+" + data.getSign_in().getAddpoint());
                            btnSign.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnSign.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));

                        }
                        // The binding reward is shown whatever the status; only the button and
                        // isBinded change.
                        tvBindingPoint.setText("+" + data.getBind_phone().getPoint());
                        if (data.getBind_phone().getIs_complete() == 1) {
                            isBinded = true;
                            btnBinding.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnBinding.setText("已完成");

                        } else {
                            isBinded = false;
                            btnBinding.setText("去绑定");
                            btnBinding.setBackgroundResource(R.drawable.lan_30pt_bg_k);
                            btnBinding.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        // The first-pay row is filled from the share_game part of the response.
                        tvFristPayPoint.setText("+" + data.getShare_game().getPoint());
                        if (data.getShare_game().getIs_complete() == 1) {
                            btnFristPay.setBackgroundResource(R.drawable.btn_cancel_bg);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_999999));
                            btnFristPay.setText("已完成");

                        } else {
                            btnFristPay.setText("开始");
                            btnFristPay.setBackgroundResource( R.drawable.lan_30pt_bg_k);
                            btnFristPay.setTextColor(SkinCompatResources.getColor(IntegrationTaskActivity.this, R.color.font_lan));
                        }
                        // The pay row shows a sentence with the points earned per yuan recharged,
                        // taken from share_article.
                        tvPayPoint.setText("每充值1元可获得" + data.getShare_article().getPoint() + "积分");
                        tvInvitePoint.setText("+" + data.getInvite_friend().getPoint());


                    }

                    @Override
                    public void onError(Response<McResponse<PointTaskBean>> response) {
                        // Failures log only when an exception is attached; the views keep whatever
                        // the previous response drew.
                        if (response.getException() != null)
                            MCLog.e("获取积分任务失败", MCUtils.getErrorString(response));
                    }
                });

    }

    /**
     * Besides opening the share page, a successful response is stored in the static
     * MCUtils.shareBean, which InviteActivity's invite button reads.
     */
    private void getShareUrl() {
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        shareBean = response.body().data;
                        // On null data the toast appears and MCUtils.shareBean keeps its earlier
                        // value, since the return comes before that assignment.
                        if (shareBean == null) {
                            ToastUtils.showShortToast(IntegrationTaskActivity.this, TAG + "：获取url为空，跳转失败");
                            return;
                        }
                        MCUtils.shareBean = shareBean;

                        Intent intent = new Intent(IntegrationTaskActivity.this, WebViewActivity.class);
                        intent.putExtra("url", shareBean.getHome_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null)
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * Fetches the user's profile only to pass its phone number to PhoneUnBindingActivity as the
     * "phone" extra.
     */
    private void getUserInfo() {
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA)
                .tag(this)
                .execute(new JsonCallback<McResponse<UserDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<UserDetBean>> response) {
                        UserDetBean data = response.body().data;
                        Intent intent = new Intent(IntegrationTaskActivity.this, PhoneUnBindingActivity.class);
                        intent.putExtra("phone", data.getPhone());
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<McResponse<UserDetBean>> response) {
                        if (response.getException() != null)
                            MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    }
                });

    }
}
