/*
 * Shows games from a list of any GameBean subtype in item_game_list rows. Each row has an icon
 * loaded by Glide with the shared GlideUtils options, the name, the type with an optional size,
 * and the features. A tap opens GameDetActivity with the game's id. The list is held by reference
 * rather than copied, so subclasses and callers share it and must notify the adapter after
 * changing it.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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
 * 游戏列表：图标、名称、类型/大小、特色；点击进入游戏详情 (also the row of the search results and of home's 热门/最新)
 */
public class GameGameRecyAdapter extends RecyclerView.Adapter<GameGameRecyAdapter.ViewHolder> {

    /**
     * The wildcard lets subclasses pass lists of a GameBean subtype, such as search results; the
     * adapter only reads from it.
     */
    private final ArrayList<? extends GameBean> list;
    private final Activity activity;

    public GameGameRecyAdapter(ArrayList<? extends GameBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GameBean bean = list.get(position);
        // Glide ties the load to the activity's lifecycle; GlideUtils supplies the request options
        // shared by the app's lists.
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvGameName.setText(bean.getGame_name());
        // An empty or null size shows only the type name; otherwise, for example, type 角色 with
        // size 120M shows "角色 | 120M".
        holder.tvType.setText(TextUtils.isEmpty(bean.getGame_size())
                ? bean.getGame_type_name() : bean.getGame_type_name() + " | " + bean.getGame_size());
        holder.tvFeatures.setText(bean.getFeatures());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GameDetActivity.class);
                // The id travels under the key game_id, which must match the key the detail screen
                // reads.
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

        ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvType = view.findViewById(R.id.tv_type);
            tvFeatures = view.findViewById(R.id.tv_features);
        }
    }
}
