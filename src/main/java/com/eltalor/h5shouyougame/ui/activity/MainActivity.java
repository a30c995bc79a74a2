/*
 * Runs the main screen: four bottom tab views map by index to four fragments held in parallel
 * arrays, and showTab is the one path that swaps the visible fragment and marks the selected tab.
 * Tab clicks and bus posts tagged GO_HOME, GO_SHOP and GO_GAME all end in showTab, and GO_GAME
 * also moves the game fragment to a page. At creation the activity asks the server for the latest
 * app version and shows a download dialog when the server's version code is higher than the
 * installed one. The bus registration made in onCreate is undone in onDestroy.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.CheckUpAppBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.dialog.DownloadAppDialog;
import com.eltalor.h5shouyougame.ui.fragment.HomeGameFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeHomeFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeMyFragment;
import com.eltalor.h5shouyougame.ui.fragment.HomeShopFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 主界面: bottom tabs 首页 / 游戏 / 商城 / 我的; checks for a newer app version at start.
 */
public class MainActivity extends BaseActivity {

    private static final String TAG = "MainActivity";
    @BindView(R.id.btn_tab_home)
    TextView btnTabHome;
    @BindView(R.id.btn_tab_game)
    TextView btnTabGame;
    @BindView(R.id.btn_tab_shop)
    TextView btnTabShop;
    @BindView(R.id.btn_tab_my)
    TextView btnTabMy;

    /**
     * Kept in its own field so goGame can call setPage on it; it is the same object as
     * fragments[1].
     */
    private HomeGameFragment homeGameFragment;
    /**
     * Index order must match tabs and the indices passed to showTab by onViewClicked and the bus
     * handlers: 0 home, 1 game, 2 shop, 3 my.
     */
    private Fragment[] fragments;
    private TextView[] tabs;
    /** Index of the tab shown, -1 before the first. */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        // Binding has to run before the tabs array is built, because that array copies the field
        // values and would otherwise hold nulls.
        ButterKnife.bind(this);
        // Makes the bus handlers below reachable; unregistered in onDestroy.
        BusUtils.register(this);
        homeGameFragment = new HomeGameFragment();
        fragments = new Fragment[]{new HomeHomeFragment(), homeGameFragment, new HomeShopFragment(), new HomeMyFragment()};
        tabs = new TextView[]{btnTabHome, btnTabGame, btnTabShop, btnTabMy};
        // current is still -1 here, so nothing is hidden and the home fragment is added.
        showTab(0);
        checkUpApp();
    }

    @OnClick({R.id.btn_tab_home, R.id.btn_tab_game, R.id.btn_tab_shop, R.id.btn_tab_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_tab_home:
                showTab(0);
                break;
            case R.id.btn_tab_game:
                showTab(1);
                break;
            case R.id.btn_tab_shop:
                showTab(2);
                break;
            case R.id.btn_tab_my:
                showTab(3);
                break;
        }
    }

    /** Hides the current tab's fragment and shows (adding it the first time) the chosen one. */
    private void showTab(int index) {
        // A repeat click on the shown tab returns early, so no empty transaction runs and the
        // selection is left as it is.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Skipped only on the first call, while current is still -1.
        if (current >= 0) {
            ft.hide(fragments[current]);
        }
        // Each fragment is added once and after that only hidden and shown, so its view and state
        // survive tab switches. For example, home(0) to game(1) adds the game fragment, and going
        // back to 0 hides it and shows home without adding it again.
        if (fragments[index].isAdded()) {
            ft.show(fragments[index]);
        } else {
            ft.add(R.id.main_content, fragments[index]);
        }
        // commitNow applies the transaction before returning, so isAdded is already true on the
        // next call. Allowing state loss keeps a bus call that arrives after the state is saved
        // from throwing.
        ft.commitNowAllowingStateLoss();
        // Only the chosen tab is marked selected, so the tab views' selected-state styling shows
        // which one is active.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        current = index;
    }

    /**
     * Bus handler for posts tagged GO_HOME; switches to tab 0.
     */
    @BusUtils.Bus(tag = "GO_HOME")
    public void goHome() {
        showTab(0);
    }

    /**
     * Bus handler for posts tagged GO_SHOP; switches to tab 2.
     */
    @BusUtils.Bus(tag = "GO_SHOP")
    public void goShop() {
        showTab(2);
    }

    /** Shows the 游戏 tab on the page of the given index. */
    @BusUtils.Bus(tag = "GO_GAME")
    public void goGame(Integer index) {
        showTab(1);
        // Called after the tab switch, which has already added or shown the game fragment, and
        // passes the index on unchanged.
        homeGameFragment.setPage(index);
    }

    //检查更新
    private void checkUpApp() {
        // The request is tagged with this activity, so it can be grouped for OkGo's tag-based
        // cancellation.
        OkGo.<McResponse<CheckUpAppBean>>post(HttpCom.APP_VERSION).tag(this).execute(new JsonCallback<McResponse<CheckUpAppBean>>() {
            @Override
            public void onSuccess(Response<McResponse<CheckUpAppBean>> response) {
                CheckUpAppBean bean = response.body().data;
                // The dialog appears only when data is present and its code is strictly greater.
                // For example, server 12 against installed 11 shows it, while 11 against 11 or
                // null data shows nothing.
                if (bean != null && bean.getAPP_VERSION_CODE() > getVersionCode()) {
                    new DownloadAppDialog(MainActivity.this, R.style.MyDialogStyle, bean).show();
                }
            }

            @Override
            public void onError(Response<McResponse<CheckUpAppBean>> response) {
                // Logs only when an exception is attached to the failed response.
                if (response.getException() != null) {
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                }
            }
        });
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to 0 when the lookup fails, so any positive code from the server counts
            // as newer.
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus holds no handlers for a destroyed
        // activity.
        BusUtils.unregister(this);
    }
}
