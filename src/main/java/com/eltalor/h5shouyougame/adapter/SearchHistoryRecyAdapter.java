/*
 * Shows search-history names as text rows through TextRowRecyAdapter. A tap posts the row's
 * position on SEARCH_HISTORY, and the receiver looks the record up by that index. That works only
 * if the receiver's list is the same one passed to setData.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.eltalor.h5shouyougame.db.DBSreachRecord;

import java.util.ArrayList;

/**
 * 搜索历史：点击一行把它的下标发给 SearchActivity.SearchGame（"SEARCH_HISTORY"）
 */
public class SearchHistoryRecyAdapter extends TextRowRecyAdapter<DBSreachRecord> {

    public SearchHistoryRecyAdapter(ArrayList<DBSreachRecord> list, Activity activity) {
        super(list, activity);
    }

    /**
     * Shows a freshly read history list; SearchActivity keeps the same list to look the row up.
     */
    public void setData(ArrayList<DBSreachRecord> list) {
        // Replaces the list reference without copying, so later posted indices refer to the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    String text(DBSreachRecord bean) {
        return bean.name;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the position captured at bind time as a String, e.g. "2" for the third
                // row.
                BusUtils.post("SEARCH_HISTORY", String.valueOf(position));
            }
        });
    }
}
