/*
 * Loads one game's details by the game_id extra and fills the screen: name, type, size, icon, up
 * to five labels, screenshots, text sections and five lists. Except for back, clicks do nothing
 * until a successful load sets bean. The start button either opens WebViewActivity with the play
 * URL or starts an Aria download. Aria callbacks drive the progress bar and set the downloaded
 * flag that gates installing. getData is also a BusUtils handler for the LOGIN_SUCCESS tag, so
 * registering in onCreate and unregistering in onDestroy must stay paired.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameGameRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameGiftRecyAdapter;
import com.eltalor.h5shouyougame.adapter.NewsRecyAdapter;
import com.eltalor.h5shouyougame.adapter.SoonOpenServerRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.GameDetBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.FileTools;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.FlikerProgressBar;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

/**
 * 游戏详情: reads extra "game_id" (String) and shows the game; 收藏 (login needed), 分享, and the start
 * button (H5: play page; 手游: downloads the package with progress; a tap on the finished bar installs it). Reloads
 * after a login, so 收藏 shows the user's own state.
 */
public class GameDetActivity extends BaseActivity {

    private static final String TAG = "GameDetActivity";
    @BindView(R.id.btn_back)
    RelativeLayout btnBack;
    @BindView(R.id.btn_down)
    RelativeLayout btnDown;
    @BindView(R.id.game_progressbar)
    FlikerProgressBar gameProgressbar;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.btn_collect)
    LinearLayout btnCollect;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.btn_share)
    LinearLayout btnShare;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.btn_tell)
    RelativeLayout btnTell;
    @BindView(R.id.img_game)
    NiceImageView imgGame;
    @BindView(R.id.gameInfo_ImagesLayout)
    LinearLayout gameInfoImagesLayout;
    @BindView(R.id.gameInfo_HorizontalScrollView)
    HorizontalScrollView gameInfoHorizontalScrollView;
    @BindView(R.id.img_jiantou)
    ImageView imgJiantou;
    @BindView(R.id.btn_lookMore)
    RelativeLayout btnLookMore;
    @BindView(R.id.recy_act)
    RecyclerView recyAct;
    @BindView(R.id.img_jiantou2)
    ImageView imgJiantou2;
    @BindView(R.id.btn_lookMoreAct)
    RelativeLayout btnLookMoreAct;
    @BindView(R.id.layout_fuli)
    LinearLayout layoutFuli;
    @BindView(R.id.recy_openserver)
    RecyclerView recyOpenserver;
    @BindView(R.id.layout_openserver)
    LinearLayout layoutOpenserver;
    @BindView(R.id.recy_game_gift)
    RecyclerView recyGameGift;
    @BindView(R.id.img_jiantou3)
    ImageView imgJiantou3;
    @BindView(R.id.btn_lookMoreGift)
    RelativeLayout btnLookMoreGift;
    @BindView(R.id.layout_game_gift)
    LinearLayout layoutGameGift;
    @BindView(R.id.recy_ulike)
    RecyclerView recyUlike;
    @BindView(R.id.layout_uLike)
    LinearLayout layoutULike;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.tv_lookMore)
    TextView tvLookMore;
    @BindView(R.id.tv_lookMoreAct)
    TextView tvLookMoreAct;
    @BindView(R.id.tv_lookMoreGift)
    TextView tvLookMoreGift;
    @BindView(R.id.tv_game_con)
    TextView tvGameCon;
    @BindView(R.id.game_label)
    LinearLayout gameLabel;
    @BindView(R.id.tv_label_1)
    TextView tvLable1;
    @BindView(R.id.tv_label_2)
    TextView tvLable2;
    @BindView(R.id.tv_label_3)
    TextView tvLable3;
    @BindView(R.id.tv_label_4)
    TextView tvLable4;
    @BindView(R.id.tv_label_5)
    TextView tvLable5;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_down_hint)
    TextView tvDownHint;
    @BindView(R.id.layout_fanli)
    LinearLayout layouFanli;
    @BindView(R.id.tv_fanli_msg)
    TextView tvFanliMsg;
    @BindView(R.id.btn_lookMoreFanli)
    RelativeLayout btnLookMoreFanli;
    @BindView(R.id.tv_lookMoreFanli)
    TextView tvLookMoreFanli;
    @BindView(R.id.img_jiantouFanli)
    ImageView imgJiantouFanli;

    /**
     * Last loaded detail. It is null until the first successful getData, and onViewClicked checks
     * it before any action other than back.
     */
    private GameDetBean bean;
    /** Whether the whole description is shown (展开). */
    private boolean conOpen;
    /**
     * Set by taskComplete. A tap on the progress bar starts the install only when this is true.
     */
    private boolean downloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);
        // Registering with Aria lets the @Download methods below receive this activity's task
        // events, and onDestroy unregisters it.
        Aria.download(this).register();
        BusUtils.register(this);
        getData();
    }

    @BusUtils.Bus(tag = "LOGIN_SUCCESS")
    public void getData() {
        // Shows the loading dialog on every call, including reloads triggered by the bus, and both
        // callbacks dismiss it.
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET).tag(this)
                .params("game_id", getIntent().getStringExtra("game_id"))
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        MCUtils.DissLoadDialog();
                        bean = response.body().data;
                        // bean is replaced before showData runs, and showData reads every field
                        // from the new object.
                        showData();
                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        MCUtils.DissLoadDialog();
                        MCLog.e(TAG, MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    private void showData() {
        tvTitle.setText(bean.getGame_name());
        tvGameName.setText(bean.getGame_name());
        tvType.setText(bean.getGame_type_name());
        tvSize.setText(bean.getGame_size());
        Glide.with(this).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGame);
        // Label views are filled up to the smaller of five and the label count. For example, 3
        // labels fill tvLable1 to tvLable3 and leave tvLable4 and tvLable5 as they were.
        TextView[] labels = {tvLable1, tvLable2, tvLable3, tvLable4, tvLable5};
        for (int i = 0; i < labels.length && i < bean.getLabels().size(); i++) {
            labels[i].setText(bean.getLabels().get(i));
            labels[i].setVisibility(View.VISIBLE);
        }
        // Cleared first, so a reload does not append a second copy of the screenshots.
        gameInfoImagesLayout.removeAllViews();
        for (String url : bean.getScreenshots()) {
            ImageView img = new ImageView(this);
            // Each screenshot gets a fixed width of 300 pixels and the full height of the layout.
            gameInfoImagesLayout.addView(img, 300, LinearLayout.LayoutParams.MATCH_PARENT);
            Glide.with(this).load(url).apply(GlideUtils.getInstance().getApply()).into(img);
        }
        tvGameCon.setText(bean.getIntroduction());
        tvGonggao.setText(bean.getNotice());
        ((TextView) findViewById(R.id.tv_welfare)).setText(bean.getWelfare());
        tvFanliMsg.setText(bean.getFanli_msg());
        ((RecyclerView) findViewById(R.id.recy_fanli)).setAdapter(new GameFanLiRecyAdapter(bean.getRebate(), this));
        recyAct.setAdapter(new NewsRecyAdapter(bean.getActivity(), this));
        recyOpenserver.setAdapter(new SoonOpenServerRecyAdapter(bean.getServer(), this));
        recyGameGift.setAdapter(new GameGiftRecyAdapter(bean.getGift(), this));
        recyUlike.setAdapter(new GameGameRecyAdapter(bean.getLike(), this));
        // The open-server, gift and like blocks hide when their lists are empty. showIf calls
        // isEmpty, so these lists must be non-null.
        showIf(layoutOpenserver, bean.getServer());
        showIf(layoutGameGift, bean.getGift());
        showIf(layoutULike, bean.getLike());
        showCollect(bean.getCollect_status());
        // The hint reads 开始游戏 for H5 games and 下载游戏 otherwise, matching the branch that btn_down
        // takes.
        tvDownHint.setText(isH5() ? "开始游戏" : "下载游戏");
    }

    /** A block shows only when its list has rows. */
    private void showIf(View layout, ArrayList<?> list) {
        layout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private boolean isH5() {
        // Because the constant comes first, equals returns false rather than throwing when
        // sdk_version is null.
        return "3".equals(bean.getSdk_version());
    }

    private void showCollect(String status) {
        // Only the exact string "1" counts as collected. Any other value, including null, shows
        // the uncollected icon and 收藏.
        imgCollect.setImageResource("1".equals(status) ? R.mipmap.games_collect_yes : R.mipmap.games_collect_no);
        tvCollect.setText("1".equals(status) ? "已收藏" : "收藏");
    }

    @OnClick({R.id.btn_back, R.id.btn_down, R.id.game_progressbar, R.id.btn_collect, R.id.btn_share, R.id.btn_tell,
            R.id.btn_lookMore, R.id.btn_lookMoreAct, R.id.btn_lookMoreGift, R.id.btn_lookMoreFanli})
    public void onViewClicked(View view) {
        // Back finishes but still falls into the switch, where no case matches it. Every other id
        // needs bean, so taps before the first load do nothing.
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_down:
                if (isH5()) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", bean.getPlay_url());
                    startActivity(intent);
                } else {
                    // The button is swapped for the progress bar before the download starts, and
                    // taskFail swaps them back.
                    btnDown.setVisibility(View.GONE);
                    gameProgressbar.setVisibility(View.VISIBLE);
                    // Downloads to the same apk() path that the install branch opens later, so
                    // both depend on the same bean id.
                    Aria.download(this).load(bean.getDown_url())
                            .setFilePath(apk().getPath())
                            .start();
                }
                break;
            case R.id.game_progressbar:
                if (downloaded) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The content URI comes from FileProvider under the authority packageName +
                    // ".fileProvider", which must match the app's declared provider.
                    // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the file.
                    install.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", apk()),
                            "application/vnd.android.package-archive");
                    startActivity(install);
                }
                break;
            case R.id.btn_collect:
                // With no stored user the tap opens LoginActivity instead, and a later
                // LOGIN_SUCCESS reloads through getData.
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    collect();
                }
                break;
            case R.id.btn_share:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                // Shares plain text made of the name and the share URL joined by one space.
                send.putExtra(Intent.EXTRA_TEXT, bean.getGame_name() + " " + bean.getShare_url());
                startActivity(Intent.createChooser(send, "分享"));
                break;
            case R.id.btn_lookMore:
                // Each tap switches between 3 visible lines and no limit. For example, opening
                // sets MAX_VALUE lines and the label 收起.
                conOpen = !conOpen;
                tvGameCon.setMaxLines(conOpen ? Integer.MAX_VALUE : 3);
                tvLookMore.setText(conOpen ? "收起" : "展开");
                break;
        }
    }

    private File apk() {
        // The path depends on the game id: id 12 gives game_12.apk in FileTools' getUpDataAppDir
        // directory, and a repeat download of the same game targets the same file.
        return new File(FileTools.getInstance().getUpDataAppDir(), "game_" + bean.getId() + ".apk");
    }

    //收藏/取消收藏
    private void collect() {
        // The server decides the new state: the response data goes straight to showCollect, so a
        // "1" shows the game as collected.
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT).tag(this)
                .params("game_id", bean.getId())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        showCollect(response.body().data);
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        MCLog.e(TAG, MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    @Download.onTaskRunning
    void running(DownloadTask task) {
        // Applies the percent from Aria's task on each running event.
        gameProgressbar.setProgress(task.getPercent());
    }

    @Download.onTaskComplete
    void taskComplete(DownloadTask task) {
        // Sets the bar to 100 so it ends full, whatever the last running event reported.
        gameProgressbar.setProgress(100);
        downloaded = true;
    }

    @Download.onTaskFail
    void taskFail(DownloadTask task) {
        // Restores the start button so the user can retry the download.
        gameProgressbar.setVisibility(View.GONE);
        btnDown.setVisibility(View.VISIBLE);
        MCUtils.TS("网络异常，下载失败，请稍候重试");
    }

    @Override
    protected void onDestroy() {
        // Both unregister calls pair with the registrations in onCreate, so Aria and the bus stop
        // delivering to this activity.
        super.onDestroy();
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }
}
