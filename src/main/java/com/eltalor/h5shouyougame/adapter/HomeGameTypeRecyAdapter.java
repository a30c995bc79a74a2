/*
 * Fills the home category grid from GameTypeBean items, each cell showing an icon loaded through
 * Glide and the type name. A tap does not start a screen itself; it posts a page index on the
 * GO_GAME bus tag for whichever receiver switches tabs.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.GameTypeBean;
import com.eltalor.h5shouyougame.tools.GlideUtils;

import java.util.ArrayList;

/**
 * Home 游戏分类 grid; a cell opens the game tab on that type's page (the type pages follow the five
 * fixed ones, in the server's type order).
 */
public class HomeGameTypeRecyAdapter extends RecyclerView.Adapter<HomeGameTypeRecyAdapter.ViewHolder> {

    private final ArrayList<GameTypeBean> list;
    private final Activity activity;

    public HomeGameTypeRecyAdapter(ArrayList<GameTypeBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_games_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GameTypeBean bean = list.get(position);
        Glide.with(activity).load(bean.getIcon()).apply(GlideUtils.getInstance().getApply()).into(holder.imgIcon);
        holder.tvType.setText(bean.getType_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is 5 plus the cell position, e.g. the third type (position 2)
                // maps to page 7. This matches only while the grid's list has the same order as
                // the type pages. position is the one captured at bind time.
                BusUtils.post("GO_GAME", 5 + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvType;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = itemView.findViewById(R.id.img_icon);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
