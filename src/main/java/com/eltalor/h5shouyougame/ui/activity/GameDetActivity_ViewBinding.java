/*
 * Wires GameDetActivity's views to their layout ids and routes clicks on ten of them into the
 * activity's single onViewClicked(View) handler. The constructor runs every lookup at once. Each
 * clickable view is found, cast into its target field, kept in a private field here and given a
 * debounced listener; display-only views are just looked up and cast. unbind reverses this: it
 * nulls every target field, removes the ten listeners through the views kept here, and then drops
 * target, after which another unbind fails.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.ui.view.FlikerProgressBar;
import com.eltalor.h5shouyougame.ui.view.NiceImageView;

public class GameDetActivity_ViewBinding<T extends GameDetActivity> implements Unbinder {
    /**
     * Holds the activity being bound. It stays non-null from construction until unbind, which uses
     * null as its already-cleared marker.
     */
    protected T target;

    /**
     * Keeps raw references to the ten clickable views, so unbind can detach their listeners after
     * the matching target fields have been set to null.
     */
    private View btnBackView;
    private View btnDownView;
    private View gameProgressbarView;
    private View btnCollectView;
    private View btnShareView;
    private View btnTellView;
    private View btnLookMoreView;
    private View btnLookMoreActView;
    private View btnLookMoreGiftView;
    private View btnLookMoreFanliView;

    /**
     * A missing id or a wrong view type throws at the first lookup that fails. The fields and
     * listeners set before that point stay in place, and no binding is returned that could unbind
     * them.
     */
    public GameDetActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // A scratch holder reused for each clickable view across the lookup, the cast and the
        // attaching of its listener.
        View view;
        // findRequiredView throws when the id is absent. Its message names both the field and
        // onViewClicked, because this view feeds both.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout before it is stored in the
        // activity.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
        btnBackView = view;
        // DebouncingOnClickListener collapses rapid repeat taps into a single doClick, so a quick
        // double tap does not reach onViewClicked twice. target is final so this anonymous class
        // can use it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view. Every listener here forwards to the same onViewClicked,
                // so that argument is the only thing that tells the buttons apart.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_down, "field 'btnDown' and method 'onViewClicked'");
        target.btnDown = finder.castView(view, R.id.btn_down, "field 'btnDown'", RelativeLayout.class);
        btnDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is clickable too. It is bound as a FlikerProgressBar and sent to the
        // same handler as the buttons.
        view = finder.findRequiredView(source, R.id.game_progressbar, "field 'gameProgressbar' and method 'onViewClicked'");
        target.gameProgressbar = finder.castView(view, R.id.game_progressbar, "field 'gameProgressbar'", FlikerProgressBar.class);
        gameProgressbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The collect icon and label are bound as plain views; only btnCollect, bound next, gets a
        // listener.
        target.imgCollect = finder.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
        target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'", LinearLayout.class);
        btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Sharing follows the same split: imgShare and tvShare are display-only, and btnShare
        // takes the click.
        target.imgShare = finder.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
        target.tvShare = finder.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // These three are only cast to TextView and get no listener.
        target.tvGameName = finder.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSize = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_tell, "field 'btnTell' and method 'onViewClicked'");
        target.btnTell = finder.castView(view, R.id.btn_tell, "field 'btnTell'", RelativeLayout.class);
        btnTellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // imgGame is cast to the app's NiceImageView, so a plain ImageView at this id would fail
        // the lookup.
        target.imgGame = finder.findRequiredViewAsType(source, R.id.img_game, "field 'imgGame'", NiceImageView.class);
        target.gameInfoImagesLayout = finder.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
        target.gameInfoHorizontalScrollView = finder.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
        target.imgJiantou = finder.findRequiredViewAsType(source, R.id.img_jiantou, "field 'imgJiantou'", ImageView.class);
        // btnLookMore, btnLookMoreAct, btnLookMoreGift and btnLookMoreFanli each take the same
        // find, cast, keep and listen steps. Their arrow images and labels are bound separately as
        // non-clickable views.
        view = finder.findRequiredView(source, R.id.btn_lookMore, "field 'btnLookMore' and method 'onViewClicked'");
        target.btnLookMore = finder.castView(view, R.id.btn_lookMore, "field 'btnLookMore'", RelativeLayout.class);
        btnLookMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerViews are only located here; nothing in this class sets their adapter or
        // layout manager.
        target.recyAct = finder.findRequiredViewAsType(source, R.id.recy_act, "field 'recyAct'", RecyclerView.class);

        target.imgJiantou2 = finder.findRequiredViewAsType(source, R.id.img_jiantou2, "field 'imgJiantou2'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreAct, "field 'btnLookMoreAct' and method 'onViewClicked'");
        target.btnLookMoreAct = finder.castView(view, R.id.btn_lookMoreAct, "field 'btnLookMoreAct'", RelativeLayout.class);
        btnLookMoreActView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.layoutFuli = finder.findRequiredViewAsType(source, R.id.layout_fuli, "field 'layoutFuli'", LinearLayout.class);
        target.recyOpenserver = finder.findRequiredViewAsType(source, R.id.recy_openserver, "field 'recyOpenserver'", RecyclerView.class);
        target.layoutOpenserver = finder.findRequiredViewAsType(source, R.id.layout_openserver, "field 'layoutOpenserver'", LinearLayout.class);

        target.recyGameGift = finder.findRequiredViewAsType(source, R.id.recy_game_gift, "field 'recyGameGift'", RecyclerView.class);
        target.imgJiantou3 = finder.findRequiredViewAsType(source, R.id.img_jiantou3, "field 'imgJiantou3'", ImageView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreGift, "field 'btnLookMoreGift' and method 'onViewClicked'");
        target.btnLookMoreGift = finder.castView(view, R.id.btn_lookMoreGift, "field 'btnLookMoreGift'", RelativeLayout.class);
        btnLookMoreGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutGameGift = finder.findRequiredViewAsType(source, R.id.layout_game_gift, "field 'layoutGameGift'", LinearLayout.class);

        target.recyUlike = finder.findRequiredViewAsType(source, R.id.recy_ulike, "field 'recyUlike'", RecyclerView.class);
        target.layoutULike = finder.findRequiredViewAsType(source, R.id.layout_uLike, "field 'layoutULike'", LinearLayout.class);
        target.tvGonggao = finder.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);

        target.tvLookMore = finder.findRequiredViewAsType(source, R.id.tv_lookMore, "field 'tvLookMore'", TextView.class);
        target.tvLookMoreAct = finder.findRequiredViewAsType(source, R.id.tv_lookMoreAct, "field 'tvLookMoreAct'", TextView.class);
        target.tvLookMoreGift = finder.findRequiredViewAsType(source, R.id.tv_lookMoreGift, "field 'tvLookMoreGift'", TextView.class);

        target.tvGameCon = finder.findRequiredViewAsType(source, R.id.tv_game_con, "field 'tvGameCon'", TextView.class);
        target.gameLabel = finder.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", LinearLayout.class);

        // Each of the five label ids must exist in the layout, because every lookup here is
        // required.
        target.tvLable1 = finder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLable1'", TextView.class);
        target.tvLable2 = finder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLable2'", TextView.class);
        target.tvLable3 = finder.findRequiredViewAsType(source, R.id.tv_label_3, "field 'tvLable3'", TextView.class);
        target.tvLable4 = finder.findRequiredViewAsType(source, R.id.tv_label_4, "field 'tvLable4'", TextView.class);
        target.tvLable5 = finder.findRequiredViewAsType(source, R.id.tv_label_5, "field 'tvLable5'", TextView.class);

        target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tvDownHint is read from R.id.btn_down_hint, not from an id spelled like the field.
        target.tvDownHint = finder.findRequiredViewAsType(source, R.id.btn_down_hint, "field 'tvDownHint'", TextView.class);
        target.layouFanli = finder.findRequiredViewAsType(source, R.id.layout_fanli, "field 'layouFanli'", LinearLayout.class);
        target.tvFanliMsg = finder.findRequiredViewAsType(source, R.id.tv_fanli_msg, "field 'tvFanliMsg'", TextView.class);
        view = finder.findRequiredView(source, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli' and method 'onViewClicked'");
        target.btnLookMoreFanli = finder.castView(view, R.id.btn_lookMoreFanli, "field 'btnLookMoreFanli'", RelativeLayout.class);
        btnLookMoreFanliView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvLookMoreFanli = finder.findRequiredViewAsType(source, R.id.tv_lookMoreFanli, "field 'tvLookMoreFanli'", TextView.class);
        target.imgJiantouFanli = finder.findRequiredViewAsType(source, R.id.img_jiantouFanli, "field 'imgJiantouFanli'", ImageView.class);
    }

    /**
     * Only the references this binding set are cleared; after this call, any read of these fields
     * in the activity returns null.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, because the first call ends by setting target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is reset here, including the ten clickable ones whose
        // views are also kept in this class's private fields.
        target.btnBack = null;
        target.btnDown = null;

        target.gameProgressbar = null;
        target.imgCollect = null;
        target.tvCollect = null;
        target.btnCollect = null;
        target.imgShare = null;
        target.tvShare = null;
        target.btnShare = null;

        target.tvGameName = null;
        target.tvType = null;
        target.tvSize = null;
        target.btnTell = null;

        target.imgGame = null;

        target.gameInfoImagesLayout = null;
        target.gameInfoHorizontalScrollView = null;

        target.imgJiantou = null;
        target.btnLookMore = null;
        target.recyAct = null;

        target.imgJiantou2 = null;
        target.btnLookMoreAct = null;
        target.layoutFuli = null;
        target.recyOpenserver = null;
        target.layoutOpenserver = null;

        target.recyGameGift = null;
        target.imgJiantou3 = null;
        target.btnLookMoreGift = null;
        target.layoutGameGift = null;

        target.recyUlike = null;
        target.layoutULike = null;
        target.tvGonggao = null;

        target.tvLookMore = null;
        target.tvLookMoreAct = null;
        target.tvLookMoreGift = null;

        target.tvGameCon = null;
        target.gameLabel = null;

        target.tvLable1 = null;
        target.tvLable2 = null;
        target.tvLable3 = null;
        target.tvLable4 = null;
        target.tvLable5 = null;

        target.nestedScrollView = null;
        target.tvTitle = null;
        target.tvDownHint = null;
        target.layouFanli = null;
        target.tvFanliMsg = null;
        target.btnLookMoreFanli = null;

        target.tvLookMoreFanli = null;
        target.imgJiantouFanli = null;

        // Detaching the listeners stops a later tap from reaching onViewClicked on an activity
        // whose view fields are already null. The stored view reference is then dropped too.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnDownView.setOnClickListener(null);
        btnDownView = null;
        gameProgressbarView.setOnClickListener(null);
        gameProgressbarView = null;
        btnCollectView.setOnClickListener(null);
        btnCollectView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnTellView.setOnClickListener(null);
        btnTellView = null;
        btnLookMoreView.setOnClickListener(null);
        btnLookMoreView = null;
        btnLookMoreActView.setOnClickListener(null);
        btnLookMoreActView = null;

        btnLookMoreGiftView.setOnClickListener(null);
        btnLookMoreGiftView = null;
        btnLookMoreFanliView.setOnClickListener(null);
        btnLookMoreFanliView = null;

        // This is set last, so the guard above sees the binding as cleared only once every field
        // and listener has been released.
        this.target = null;
    }
}
