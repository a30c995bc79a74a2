/*
 * Binds DiscountGameBean rows into item_game_discount views, showing the game name and the
 * discount followed by 折. A tap hands that row's bean to the listener given at construction. The
 * adapter reads the caller's list directly, so the caller must notify the adapter after changing
 * it.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.DiscountGameBean;

import java.util.ArrayList;

/**
 * 折扣游戏列表：游戏名和折扣，点击一行选中该游戏
 */
public class GameDiscountRecyAdapter extends RecyclerView.Adapter<GameDiscountRecyAdapter.ViewHolder> {

    private final ArrayList<DiscountGameBean> list;
    private final Activity activity;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(DiscountGameBean bean);
    }

    public GameDiscountRecyAdapter(ArrayList<DiscountGameBean> list, Activity activity, OnItemClickListener listener) {
        this.list = list;
        this.activity = activity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DiscountGameBean bean = list.get(position);
        holder.tvGameName.setText(bean.getGame_name());
        // The discount is shown as given with 折 appended, e.g. 8.5 shows as 8.5折; no conversion is
        // done.
        holder.tvDiscount.setText(bean.getDiscount() + "折");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured at bind time and the click listener is replaced on every bind,
                // so a recycled row reports the game it was last bound to.
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGameName;
        TextView tvDiscount;

        ViewHolder(View view) {
            super(view);
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvDiscount = view.findViewById(R.id.tv_discount);
        }
    }
}
