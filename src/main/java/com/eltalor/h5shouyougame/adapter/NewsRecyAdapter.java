/*
 * Shows news items as item_news rows with a cover loaded by Glide, a title and a publish date. A
 * tap opens the item's url in WebViewActivity. The list is the caller's and is read on every bind,
 * so changes need a notify call.
 */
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
import com.eltalor.h5shouyougame.bean.NewsBean;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.ui.activity.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 资讯列表：封面、标题、时间；点击打开资讯页面
 */
public class NewsRecyAdapter extends RecyclerView.Adapter<NewsRecyAdapter.ViewHolder> {

    private final ArrayList<NewsBean> list;
    private final Activity activity;

    public NewsRecyAdapter(ArrayList<NewsBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsBean bean = list.get(position);
        Glide.with(activity).load(bean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgCover);
        holder.tvTitle.setText(bean.getTitle());
        // create_time is in seconds, hence the ×1000 for Date. Only the date part is shown, in the
        // device's time zone. A non-numeric value throws while binding.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                // The page to load travels under the url extra; the key must match what
                // WebViewActivity reads.
                intent.putExtra("url", bean.getUrl());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.img_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
