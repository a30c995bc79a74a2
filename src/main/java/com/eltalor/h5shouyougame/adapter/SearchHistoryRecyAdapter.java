package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.db.DBSreachRecord;

import java.util.ArrayList;

/**
 * 搜索历史：点击一行把它的下标发给 SearchActivity.SearchGame（"SEARCH_HISTORY"）
 */
public class SearchHistoryRecyAdapter extends RecyclerView.Adapter<SearchHistoryRecyAdapter.ViewHolder> {

    private ArrayList<DBSreachRecord> list;
    private final Activity activity;

    public SearchHistoryRecyAdapter(ArrayList<DBSreachRecord> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    /**
     * Shows a freshly read history list; SearchActivity keeps the same list to look the row up.
     */
    public void setData(ArrayList<DBSreachRecord> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_search_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BusUtils.post("SEARCH_HISTORY", String.valueOf(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
