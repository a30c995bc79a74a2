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

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.MyGridBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;
import com.eltalor.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.eltalor.h5shouyougame.ui.activity.InviteActivity;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;

import java.util.ArrayList;

/**
 * 个人中心“常用功能”宫格：图标、名称；按名称打开对应页面
 */
public class HomeMyCommonGridRecyAdapter extends RecyclerView.Adapter<HomeMyCommonGridRecyAdapter.ViewHolder> {

    private final ArrayList<MyGridBean> list;
    private final Activity activity;

    public HomeMyCommonGridRecyAdapter(ArrayList<MyGridBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MyGridBean bean = list.get(position);
        holder.imgIcon.setImageDrawable(bean.img);
        holder.tvName.setText(bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (bean.name) {
                    case "任务中心":
                        // The task screen sends a logged-out user to login itself.
                        activity.startActivity(new Intent(activity, IntegrationTaskActivity.class));
                        break;
                    case "代金券":
                        if (isLogin()) {
                            activity.startActivity(new Intent(activity, FullCouponActivity.class));
                        }
                        break;
                    case "邀请奖励":
                        if (isLogin()) {
                            activity.startActivity(new Intent(activity, InviteActivity.class));
                        }
                        break;
                    default:
                        MCUtils.TS("敬请期待");
                        break;
                }
            }
        });
    }

    /**
     * Opens the login screen when no user is stored.
     */
    private boolean isLogin() {
        if (SQLiteDbHelper.getUser() == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.img_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
