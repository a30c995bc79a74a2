package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.BillBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 账单列表：名称、时间、金额
 */
public class BillRecyAdapter extends RecyclerView.Adapter<BillRecyAdapter.ViewHolder> {

    private final ArrayList<BillBean> list;
    private final Activity activity;

    public BillRecyAdapter(ArrayList<BillBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BillBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        holder.tvAmount.setText(bean.getAmount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvAmount = view.findViewById(R.id.tv_amount);
        }
    }
}
