package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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

import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.GameFanLiRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameGameRecyAdapter;
import com.eltalor.h5shouyougame.adapter.GameGiftRecyAdapter;
import com.eltalor.h5shouyougame.adapter.NewsRecyAdapter;
import com.eltalor.h5shouyougame.adapter.SoonOpenServerRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.GameBean;
import com.eltalor.h5shouyougame.bean.GameDetBean;
import com.eltalor.h5shouyougame.bean.GameServerBean;
import com.eltalor.h5shouyougame.bean.GiftBean;
import com.eltalor.h5shouyougame.bean.NewsBean;
import com.eltalor.h5shouyougame.bean.RebateGameBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.FileTools;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.dialog.CallServerDialog;
import com.eltalor.h5shouyougame.ui.view.FlikerProgressBar;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 游戏详情: reads extra "game_id" (String) and shows the game; 收藏 (login needed), 分享, and the start
 * button (H5: play page; 手游: download the package with progress, then install it).
 */
public class GameDetActivity extends BaseActivity {

    private static final String TAG = "GameDetActivity";
    /** Rows of the activity and gift lists shown before 查看更多. */
    private static final int FEW = 2;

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

    private String gameId;
    private GameDetBean bean;
    private boolean conOpen, actOpen, giftOpen, fanliOpen;
    private final ArrayList<NewsBean> actList = new ArrayList<>();
    private final ArrayList<GiftBean> giftList = new ArrayList<>();
    private final ArrayList<GameServerBean> serverList = new ArrayList<>();
    private final ArrayList<GameBean> likeList = new ArrayList<>();
    private final ArrayList<RebateGameBean> rebateList = new ArrayList<>();
    private NewsRecyAdapter actAdapter;
    private GameGiftRecyAdapter giftAdapter;
    private RecyclerView recyFanli;
    private TextView tvWelfare;
    /** The downloaded package of a 手游; set once the download starts. */
    private File apkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_game_det);
        ButterKnife.bind(this);
        recyFanli = findViewById(R.id.recy_fanli);
        tvWelfare = findViewById(R.id.tv_welfare);
        gameId = getIntent().getStringExtra("game_id");
        actAdapter = new NewsRecyAdapter(actList, this);
        recyAct.setAdapter(actAdapter);
        giftAdapter = new GameGiftRecyAdapter(giftList, this);
        recyGameGift.setAdapter(giftAdapter);
        recyOpenserver.setAdapter(new SoonOpenServerRecyAdapter(serverList, this));
        recyUlike.setAdapter(new GameGameRecyAdapter(likeList, this));
        recyFanli.setAdapter(new GameFanLiRecyAdapter(rebateList, this));
        getData();
    }

    //获取游戏详情
    private void getData() {
        MCUtils.ShowLoadDialog(this);
        OkGo.<McResponse<GameDetBean>>post(HttpCom.GAME_DET).tag(this)
                .params("game_id", gameId)
                .execute(new JsonCallback<McResponse<GameDetBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<GameDetBean>> response) {
                        MCUtils.DissLoadDialog();
                        bean = response.body().data;
                        showData();
                    }

                    @Override
                    public void onError(Response<McResponse<GameDetBean>> response) {
                        MCUtils.DissLoadDialog();
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    private void showData() {
        tvTitle.setText(bean.getGame_name());
        tvGameName.setText(bean.getGame_name());
        tvType.setText(bean.getGame_type_name());
        tvSize.setText(bean.getGame_size());
        Glide.with(this).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(imgGame);
        TextView[] labels = {tvLable1, tvLable2, tvLable3, tvLable4, tvLable5};
        ArrayList<String> labelList = bean.getLabels() == null ? new ArrayList<String>() : bean.getLabels();
        for (int i = 0; i < labels.length; i++) {
            labels[i].setVisibility(i < labelList.size() ? View.VISIBLE : View.GONE);
            if (i < labelList.size()) {
                labels[i].setText(labelList.get(i));
            }
        }
        gameLabel.setVisibility(labelList.isEmpty() ? View.GONE : View.VISIBLE);
        //截图
        gameInfoImagesLayout.removeAllViews();
        if (bean.getScreenshots() != null) {
            for (String url : bean.getScreenshots()) {
                ImageView img = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        (int) (100 * getResources().getDisplayMetrics().density), LinearLayout.LayoutParams.MATCH_PARENT);
                lp.rightMargin = (int) (8 * getResources().getDisplayMetrics().density);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                gameInfoImagesLayout.addView(img, lp);
                Glide.with(this).load(url).apply(GlideUtils.getInstance().getApply()).into(img);
            }
        }
        gameInfoHorizontalScrollView.setVisibility(gameInfoImagesLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        tvGameCon.setText(bean.getIntroduction());
        tvGonggao.setText(bean.getNotice());
        tvWelfare.setText(bean.getWelfare());
        //返利
        tvFanliMsg.setText(bean.getFanli_msg());
        if (bean.getRebate() != null) {
            rebateList.addAll(bean.getRebate());
        }
        recyFanli.getAdapter().notifyDataSetChanged();
        layouFanli.setVisibility(rebateList.isEmpty() && isEmpty(bean.getFanli_msg()) ? View.GONE : View.VISIBLE);
        btnLookMoreFanli.setVisibility(rebateList.isEmpty() ? View.GONE : View.VISIBLE);
        //活动
        showRows(actList, bean.getActivity(), actOpen, actAdapter, btnLookMoreAct);
        layoutFuli.setVisibility(actList.isEmpty() && isEmpty(bean.getWelfare()) ? View.GONE : View.VISIBLE);
        //开服
        if (bean.getServer() != null) {
            serverList.addAll(bean.getServer());
        }
        recyOpenserver.getAdapter().notifyDataSetChanged();
        layoutOpenserver.setVisibility(serverList.isEmpty() ? View.GONE : View.VISIBLE);
        //礼包
        showRows(giftList, bean.getGift(), giftOpen, giftAdapter, btnLookMoreGift);
        layoutGameGift.setVisibility(giftList.isEmpty() ? View.GONE : View.VISIBLE);
        //猜你喜欢
        if (bean.getLike() != null) {
            likeList.addAll(bean.getLike());
        }
        recyUlike.getAdapter().notifyDataSetChanged();
        layoutULike.setVisibility(likeList.isEmpty() ? View.GONE : View.VISIBLE);
        showCollect("1".equals(bean.getCollect_status()));
        tvDownHint.setText(isH5() ? "开始游戏" : "下载游戏");
    }

    /**
     * Fills shown with the first FEW rows of all, or with all of them when open; the 查看更多 button
     * is shown only when there are more rows than FEW.
     */
    private <E> void showRows(ArrayList<E> shown, ArrayList<E> all, boolean open, RecyclerView.Adapter<?> adapter, View btnMore) {
        shown.clear();
        if (all != null) {
            shown.addAll(open ? all : all.subList(0, Math.min(FEW, all.size())));
        }
        adapter.notifyDataSetChanged();
        btnMore.setVisibility(all != null && all.size() > FEW ? View.VISIBLE : View.GONE);
    }

    private boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private boolean isH5() {
        return "3".equals(bean.getSdk_version());
    }

    private void showCollect(boolean collected) {
        imgCollect.setImageResource(collected ? R.mipmap.games_collect_yes : R.mipmap.games_collect_no);
        tvCollect.setText(collected ? "已收藏" : "收藏");
    }

    /** Shows whether a section is open: its text and its arrow turned up. */
    private void showOpen(boolean open, TextView tv, ImageView arrow, String closedText) {
        tv.setText(open ? "收起" : closedText);
        arrow.setRotation(open ? 180 : 0);
    }

    @OnClick({R.id.btn_back, R.id.btn_down, R.id.game_progressbar, R.id.btn_collect, R.id.btn_share, R.id.btn_tell,
            R.id.btn_lookMore, R.id.btn_lookMoreAct, R.id.btn_lookMoreGift, R.id.btn_lookMoreFanli})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
            return;
        }
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_down:
                if (isH5()) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("url", bean.getPlay_url());
                    startActivity(intent);
                } else {
                    downGame();
                }
                break;
            case R.id.game_progressbar:
                if (gameProgressbar.isFinish()) {
                    installApk();
                }
                break;
            case R.id.btn_collect:
                if (SQLiteDbHelper.getUser() == null) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    collect();
                }
                break;
            case R.id.btn_share:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, bean.getGame_name() + " " + bean.getShare_url());
                startActivity(Intent.createChooser(send, "分享"));
                break;
            case R.id.btn_tell:
                new CallServerDialog(this, R.style.MyDialogStyle).show();
                break;
            case R.id.btn_lookMore:
                conOpen = !conOpen;
                tvGameCon.setMaxLines(conOpen ? Integer.MAX_VALUE : 3);
                showOpen(conOpen, tvLookMore, imgJiantou, "展开");
                break;
            case R.id.btn_lookMoreAct:
                actOpen = !actOpen;
                showRows(actList, bean.getActivity(), actOpen, actAdapter, btnLookMoreAct);
                showOpen(actOpen, tvLookMoreAct, imgJiantou2, "查看更多");
                break;
            case R.id.btn_lookMoreGift:
                giftOpen = !giftOpen;
                showRows(giftList, bean.getGift(), giftOpen, giftAdapter, btnLookMoreGift);
                showOpen(giftOpen, tvLookMoreGift, imgJiantou3, "查看更多");
                break;
            case R.id.btn_lookMoreFanli:
                fanliOpen = !fanliOpen;
                recyFanli.setVisibility(fanliOpen ? View.VISIBLE : View.GONE);
                showOpen(fanliOpen, tvLookMoreFanli, imgJiantouFanli, "展开");
                break;
        }
    }

    //收藏/取消收藏
    private void collect() {
        OkGo.<McResponse<String>>post(HttpCom.GAME_COLLECT).tag(this)
                .params("game_id", gameId)
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        boolean collected = "1".equals(response.body().data);
                        showCollect(collected);
                        MCUtils.TS(collected ? "收藏成功" : "已取消收藏");
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        if (response.getException() != null) {
                            MCLog.e(TAG, MCUtils.getErrorString(response));
                            MCUtils.TS(MCUtils.getErrorString(response));
                        }
                    }
                });
    }

    //下载手游安装包, 进度显示在 gameProgressbar
    private void downGame() {
        apkFile = new File(FileTools.getInstance().getUpDataAppDir(), "game_" + gameId + ".apk");
        btnDown.setVisibility(View.GONE);
        gameProgressbar.setVisibility(View.VISIBLE);
        gameProgressbar.setProgress(0);
        new OkHttpClient().newCall(new Request.Builder().url(bean.getDown_url()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downFail();
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apkFile)) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength(), done = 0;
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        final float percent = total > 0 ? done * 100f / total : 0;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                gameProgressbar.setProgress(percent);
                            }
                        });
                    }
                } catch (IOException e) {
                    downFail();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gameProgressbar.finishLoad();
                    }
                });
            }
        });
    }

    private void downFail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gameProgressbar.setVisibility(View.GONE);
                btnDown.setVisibility(View.VISIBLE);
                MCUtils.TS("网络异常，下载失败，请稍候重试");
            }
        });
    }

    //安装下载好的游戏
    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }
}
