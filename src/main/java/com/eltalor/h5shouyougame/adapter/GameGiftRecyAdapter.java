package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.GiftBean;

import java.util.ArrayList;

/**
 * Gift packs of a game (game detail): name, what it holds, how many are left.
 */
public class GameGiftRecyAdapter extends RecyclerView.Adapter<GameGiftRecyAdapter.ViewHolder> {

    private final ArrayList<GiftBean> list;
    private final Activity activity;

    public GameGiftRecyAdapter(ArrayList<GiftBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_games_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GiftBean bean = list.get(position);
        holder.tvName.setText(bean.getGift_name());
        holder.tvDesc.setText(bean.getGift_desc());
        holder.tvRemain.setText("剩余" + bean.getRemain());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDesc;
        TextView tvRemain;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_gift_name);
            tvDesc = itemView.findViewById(R.id.tv_gift_desc);
            tvRemain = itemView.findViewById(R.id.tv_gift_remain);
        }
    }
}
