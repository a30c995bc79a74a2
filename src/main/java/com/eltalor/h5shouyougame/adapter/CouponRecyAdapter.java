package com.eltalor.h5shouyougame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.CouponBean;
import com.eltalor.h5shouyougame.ui.fragment.CouponFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 代金券列表：游戏、金额、使用条件、到期日；可领取的显示领取按钮
 */
public class CouponRecyAdapter extends RecyclerView.Adapter<CouponRecyAdapter.ViewHolder> {

    private final ArrayList<CouponBean> list;
    private final CouponFragment fragment;

    public CouponRecyAdapter(ArrayList<CouponBean> list, CouponFragment fragment) {
        this.list = list;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CouponBean bean = list.get(position);
        holder.tvMoney.setText("¥" + bean.getMoney());
        holder.tvGameName.setText(bean.getGame_name());
        holder.tvCondition.setText("满" + bean.getLimit_money() + "元可用");
        holder.tvEndTime.setText("有效期至 " + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getEnd_time()) * 1000)));
        if (bean.getState().equals("1")) {
            holder.btnGet.setVisibility(View.VISIBLE);
            holder.btnGet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.getCoupon(bean);
                }
            });
        } else {
            holder.btnGet.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvGameName;
        TextView tvCondition;
        TextView tvEndTime;
        TextView btnGet;

        ViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_money);
            tvGameName = view.findViewById(R.id.tv_game_name);
            tvCondition = view.findViewById(R.id.tv_condition);
            tvEndTime = view.findViewById(R.id.tv_end_time);
            btnGet = view.findViewById(R.id.btn_get);
        }
    }
}
