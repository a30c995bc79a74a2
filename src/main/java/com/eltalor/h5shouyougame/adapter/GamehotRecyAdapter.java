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
import com.eltalor.h5shouyougame.bean.GameBean;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.ui.activity.GameDetActivity;

import java.util.ArrayList;

/**
 * Home 热门/最新 list: icon, name, type and size, features; a row opens the game's detail.
 */
public class GamehotRecyAdapter extends RecyclerView.Adapter<GamehotRecyAdapter.ViewHolder> {

    private final ArrayList<GameBean> list;
    private final Activity activity;

    public GamehotRecyAdapter(ArrayList<GameBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_games_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameBean bean = list.get(position);
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvType.setText(bean.getGame_type_name() + " | " + bean.getGame_size());
        holder.tvFeatures.setText(bean.getFeatures());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                intent.putExtra("game_id", bean.getId());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvGameName;
        TextView tvType;
        TextView tvFeatures;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvFeatures = itemView.findViewById(R.id.tv_features);
        }
    }
}
