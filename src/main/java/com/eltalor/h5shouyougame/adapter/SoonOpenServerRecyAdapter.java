/*
 * Shows open-server rows, each with game icon, game name, server name and start time. Tapping a
 * row opens the game's detail page. The list is kept by reference, so a caller that changes it
 * must notify this adapter.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.GameServerBean;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.ui.activity.GameDetActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 开服列表：游戏图标、名称、区服名、开服时间；点击进入游戏详情
 */
public class SoonOpenServerRecyAdapter extends RecyclerView.Adapter<SoonOpenServerRecyAdapter.ViewHolder> {

    /**
     * The same list the caller passed in, not a copy; getItemCount reads its size.
     */
    private final ArrayList<GameServerBean> list;
    /**
     * Used for inflating rows, for tying each Glide load to this activity's lifecycle, and for
     * starting the detail screen.
     */
    private final Activity activity;

    public SoonOpenServerRecyAdapter(ArrayList<GameServerBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_open_server, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameServerBean bean = list.get(position);
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvServerName.setText(bean.getServer_name());
        // start_time holds Unix seconds as decimal text, and parseLong throws on null or
        // non-numeric text. Seconds times 1000 gives milliseconds (1700000000 becomes
        // 1700000000000, done in long so it does not overflow). The result is formatted in the
        // device's time zone.
        holder.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getStart_time()) * 1000)));
        // The listener is set again on every bind, so a recycled view opens the game of the row it
        // now shows; bean is captured as final for the inner class.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", bean.getGame_id());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the four child views once for each inflated row, so binds do not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvGameName;
        TextView tvServerName;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvServerName = view.findViewById(R.id.tv_server_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
