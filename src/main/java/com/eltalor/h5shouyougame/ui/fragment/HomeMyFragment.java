/*
 * Shows the user's personal centre: a profile header, the balance and shop point values, and two
 * four-column grids of shortcuts. initView binds views, registers with BusUtils and fills both
 * grids from fixed lists. Each onResume and each MYFRAGMENT_CLEAR bus event calls getData, which
 * shows either the logged-out layout with zeroed values or, after a post to the user-data
 * endpoint, the logged-in header filled from the reply. onViewClicked sends login-only buttons to
 * LoginActivity when SQLiteDbHelper has no stored user, then routes each id to its screen or bus
 * event. onDestroy undoes the BusUtils registration.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.HomeMyCommonGridRecyAdapter;
import com.eltalor.h5shouyougame.adapter.HomeMyServiceGridRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.MyGridBean;
import com.eltalor.h5shouyougame.bean.UserDetBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.eltalor.h5shouyougame.ui.activity.PayCenterActivity;
import com.eltalor.h5shouyougame.ui.activity.RegisterActivity;
import com.eltalor.h5shouyougame.ui.activity.UserInfoActivity;
import com.eltalor.h5shouyougame.ui.activity.WebViewActivity;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

//个人中心
public class HomeMyFragment extends BaseFragment {
    private static final String TAG = "HomeMyFragment";


    /**
     * Avatar: made circular in initView, loaded by getData through Glide, and opening
     * UserInfoActivity on click once logged in.
     */
    NiceImageView imgHread;
    ImageView btnEdit;

    TextView tvNickname;
    TextView tvAccount;
    TextView tvPhone;
    TextView tvAttest;
    TextView btnSign;

    TextView btnPay;
    TextView tvPtb;
    TextView tvPoint;
    TextView btnShop;
    RelativeLayout layoutCenter;
    RecyclerView recyViewCommon;
    RecyclerView recyViewService;
    LinearLayout layoutLoginOk;  //已经登陆状态

    LinearLayout layoutLoginOn;//没有登陆状态
    TextView btnRegist;//注册按钮
    TextView btnLogin;//登陆按钮

    View line;


    @Override
    protected int setContentView() {
        return R.layout.fm_home_my;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Adds nothing to outState; it only logs.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MCLog.e(TAG,"保存数据");
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation; on restore the int under "aaa" is read and
        // logged, and Bundle.getInt gives 0 when the key is absent.
        if(null != savedInstanceState){
            int a = savedInstanceState.getInt("aaa");
            MCLog.e(TAG,"恢复数据"+a);
        }
    }

    @Override
    protected void initView(View view) {
        // Runs first so the views used below are bound before use.
        ButterKnife.bind(this, view);
        // Registration lets clearData receive the MYFRAGMENT_CLEAR tag; onDestroy pairs it with
        // unregister.
        BusUtils.register(this);
        imgHread.isCircle(true);

        // Four columns: each list has five entries, so each grid shows a row of four and a second
        // row of one.
        recyViewCommon.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> commonBeans = getCommonBeans();
        HomeMyCommonGridRecyAdapter commonGridRecyAdapter = new HomeMyCommonGridRecyAdapter(commonBeans, getActivity());
        recyViewCommon.setAdapter(commonGridRecyAdapter);

        recyViewService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ArrayList<MyGridBean> serviceBeans = getServiceBeans();
        HomeMyServiceGridRecyAdapter homeMyServiceGridRecyAdapter = new HomeMyServiceGridRecyAdapter(serviceBeans, getActivity());
        recyViewService.setAdapter(homeMyServiceGridRecyAdapter);


    }

    /**
     * Grid order follows the add order; the list is built again on each initView call.
     */
    private ArrayList<MyGridBean> getCommonBeans() {
        ArrayList<MyGridBean> beans = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_score);
        bean.name = "任务中心";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_coupon);
        bean.name = "代金券";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_friends);
        bean.name = "邀请奖励";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_game);
        bean.name = "我的游戏";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_gift);
        bean.name = "我的礼包";
        beans.add(bean);
        return beans;
    }

    private ArrayList<MyGridBean> getServiceBeans() {
        ArrayList<MyGridBean> beans = new ArrayList<>();
        MyGridBean bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_bill);
        bean.name = "账单详情";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_money);
        bean.name = "绑币余额";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_order);
        bean.name = "商品订单";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.my_ico_message);
        bean.name = "信息中心";
        beans.add(bean);

        bean = new MyGridBean();
        bean.img = getResources().getDrawable(R.mipmap.personal_centre_ico_server);
        bean.name = "联系客服";
        beans.add(bean);

        return beans;
    }


    /**
     * Reloading on every resume picks up a login or logout done in another activity, since getData
     * reads the stored user each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Glide options with the default head image as placeholder and error image; created on first
     * use by either branch of getData and then reused.
     */
    private RequestOptions options;

    /**
     * The branch depends on SQLiteDbHelper.getUser(). Null means logged out and is handled at
     * once, with no request. Otherwise the layout changes only when the response arrives, so the
     * previous state stays on screen until then.
     */
    private void getData() {
        if (SQLiteDbHelper.getUser() == null) {
            layoutLoginOn.setVisibility(View.VISIBLE);
            layoutLoginOk.setVisibility(View.GONE);
            if (null == options) {
                options = new RequestOptions().placeholder(R.mipmap.my_personal_centre_head).error(R.mipmap.my_personal_centre_head);
            }
            Glide.with(getActivity()).load("").apply(options).into(imgHread);
            // Values are reset to "0" so a logout does not leave the last user's figures on
            // screen.
            tvPtb.setText("0");
            tvPoint.setText("0");
            return;
        }
        // tag(this) marks the request with this fragment so OkGo can cancel it by that tag.
        OkGo.<McResponse<UserDetBean>>post(HttpCom.GET_MY_DATA).tag(this).execute(new JsonCallback<McResponse<UserDetBean>>() {
            @Override
            public void onSuccess(Response<McResponse<UserDetBean>> response) {
                UserDetBean data = response.body().data;
                // The layouts switch to logged-in only in this callback, so a user stored locally
                // whose request fails never sees the logged-in layout.
                layoutLoginOn.setVisibility(View.GONE);
                layoutLoginOk.setVisibility(View.VISIBLE);
                if (null == options) {
                    options = new RequestOptions().placeholder(R.mipmap.my_personal_centre_head).error(R.mipmap.my_personal_centre_head);
                }
                Glide.with(getActivity()).load(data.getHead_icon()).apply(options).into(imgHread);

                // Each optional text row is hidden when its value is null or empty rather than
                // shown blank; nickname, account and phone all follow this pattern.
                if(TextUtils.isEmpty(data.getNickname())){
                    tvNickname.setVisibility(View.GONE);
                }else {
                    tvNickname.setVisibility(View.VISIBLE);
                    tvNickname.setText(data.getNickname());
                }

                if(TextUtils.isEmpty(data.getAccount())){
                    tvAccount.setVisibility(View.GONE);
                }else {
                    tvAccount.setVisibility(View.VISIBLE);
                    tvAccount.setText("账号："+data.getAccount());
                }

                if(TextUtils.isEmpty(data.getPhone())){
                    tvPhone.setVisibility(View.GONE);
                }else {
                    // The phone shown is the value returned by MCUtils.setTingPhone, not the raw
                    // number.
                    tvPhone.setText("手机："+MCUtils.setTingPhone(data.getPhone()));
                    tvPhone.setVisibility(View.VISIBLE);
                }

                // Only the exact string "0" counts as unverified; any other value, such as "1",
                // shows as verified.
                if(data.getAge_status().equals("0")){
                    tvAttest.setText("实名认证：未认证");
                }else {
                    tvAttest.setText("实名认证：已认证");//已认证
                }

                tvPtb.setText(data.getBalance());
                tvPoint.setText(data.getShop_point());
            }

            @Override
            public void onError(Response<McResponse<UserDetBean>> response) {
                // Only failures that carry an exception log, toast the error text and delete the
                // stored login user; after that, the next getData call, for example on resume,
                // shows the logged-out layout.
                if (null != response.getException()) {
                    MCLog.e("个人中心接口失败", MCUtils.getErrorString(response));
                    MCUtils.TS(MCUtils.getErrorString(response));
                    SQLiteDbHelper.deleteLoginUser();
                }
            }
        });
    }

    /**
     * Runs in two passes. The first switch gates five ids on login: with no stored user it opens
     * LoginActivity and returns; otherwise it breaks out to the second switch, which does the
     * action. Example: tapping btn_pay while logged out opens LoginActivity; logged in, it opens
     * PayCenterActivity. btn_login has no case in the second switch, so it does nothing once
     * logged in, while btn_shop and btn_regist skip the gate entirely.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign:
            case R.id.btn_pay:
            case R.id.btn_login:
            case R.id.btn_edit:
            case R.id.img_hread:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }else {
                    break;
                }
        }
        switch (view.getId()) {
            case R.id.btn_edit:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.btn_pay:
                startActivity(new Intent(getActivity(), PayCenterActivity.class));
                break;
            case R.id.btn_shop:
                // Shop navigation is left to whatever subscriber handles the GO_SHOP bus tag.
                BusUtils.post("GO_SHOP");
                break;
            case R.id.btn_regist:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.btn_sign:
                CheckSign();

                break;
            case R.id.img_hread://头像
               startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            // This id is not in the gate above, so it checks login itself and does nothing when
            // logged out.
            case R.id.rl_layout_center:
                if (SQLiteDbHelper.getUser() != null) {
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                }
                break;
        }
    }

    /**
     * 查询签到信息
     */
    private void CheckSign() {
        // Guards on its own, so a call without a stored user opens LoginActivity instead of
        // sending the request.
        if (SQLiteDbHelper.getUser() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // WebViewActivity opens only after the request completes, so the page appears after the
        // round trip, not at tap time.
        OkGo.<McResponse<String>>post(HttpCom.USER_CHECK_SIGN).tag(this).execute(new JsonCallback<McResponse<String>>() {
            @Override
            public void onSuccess(Response<McResponse<String>> response) {
                // The returned value is not used; success and error both open the same sign-in
                // page.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", HttpCom.USER_SIGN_VIEW);
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onError(Response<McResponse<String>> response) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", HttpCom.USER_SIGN_VIEW);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
    }


    /**
     * Any BusUtils post of MYFRAGMENT_CLEAR refreshes the screen through getData, which shows the
     * logged-out state if the stored user has been removed.
     */
    @BusUtils.Bus(tag = "MYFRAGMENT_CLEAR")
    public void clearData() {
        getData();
    }

    @Override
    public void onDestroy() {
        // Balances the register in initView so the bus stops calling clearData after the fragment
        // is destroyed.
        super.onDestroy();
        BusUtils.unregister(this);
    }

}
