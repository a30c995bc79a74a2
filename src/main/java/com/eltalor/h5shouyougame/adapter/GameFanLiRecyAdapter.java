package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.RebateGameBean;

import java.util.ArrayList;

/**
 * A game's rebate rules (game detail): recharge at least money 元, get ratio percent back.
 */
public class GameFanLiRecyAdapter extends RecyclerView.Adapter<GameFanLiRecyAdapter.ViewHolder> {

    private final ArrayList<RebateGameBean> list;
    private final Activity activity;

    public GameFanLiRecyAdapter(ArrayList<RebateGameBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_games_fanli, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RebateGameBean bean = list.get(position);
        holder.tvMoney.setText("充值满" + bean.getMoney() + "元");
        holder.tvRatio.setText("返利" + bean.getRatio() + "%");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvRatio;

        ViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_fanli_money);
            tvRatio = itemView.findViewById(R.id.tv_fanli_ratio);
        }
    }
}
