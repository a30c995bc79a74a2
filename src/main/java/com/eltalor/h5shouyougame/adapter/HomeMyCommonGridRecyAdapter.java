/*
 * Drives the personal-center grids. Each MyGridBean supplies an icon drawable and a name, and the
 * name alone decides what a tap does. Two names act at once: the task center opens its screen and
 * customer service opens a dialog. Four names map to screens that need a logged-in user, and any
 * other name shows a coming-soon toast. Login is checked at tap time through
 * SQLiteDbHelper.getUser(), so a user who logs in later reaches the page without a rebind.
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

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.MyGridBean;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.activity.BillActivity;
import com.eltalor.h5shouyougame.ui.activity.FullCouponActivity;
import com.eltalor.h5shouyougame.ui.activity.IntegrationTaskActivity;
import com.eltalor.h5shouyougame.ui.activity.InviteActivity;
import com.eltalor.h5shouyougame.ui.activity.LoginActivity;
import com.eltalor.h5shouyougame.ui.activity.ShopOrderActivity;
import com.eltalor.h5shouyougame.ui.dialog.CallServerDialog;

import java.util.ArrayList;

/**
 * 个人中心宫格（常用功能、我的服务）：图标、名称；按名称打开对应页面，需要登录的先去登录
 */
public class HomeMyCommonGridRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<MyGridBean> list;
    private final Activity activity;

    public HomeMyCommonGridRecyAdapter(ArrayList<MyGridBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous holder is enough here, because binding looks the views up through itemView
        // each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_my_grid, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyGridBean bean = list.get(position);
        ((ImageView) holder.itemView.findViewById(R.id.img_icon)).setImageDrawable(bean.img);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> page;
                // Matching uses the exact display name, so changing an item's text changes what it
                // opens or sends it to the default toast.
                switch (bean.name) {
                    case "任务中心":// the task screen sends a logged-out user to login itself
                        activity.startActivity(new Intent(activity, IntegrationTaskActivity.class));
                        return;
                    case "联系客服":
                        new CallServerDialog(activity, R.style.MyDialogStyle).show();
                        return;
                    case "代金券":
                        page = FullCouponActivity.class;
                        break;
                    case "邀请奖励":
                        page = InviteActivity.class;
                        break;
                    case "账单详情":
                        page = BillActivity.class;
                        break;
                    case "商品订单":
                        page = ShopOrderActivity.class;
                        break;
                    default:
                        MCUtils.TS("敬请期待");
                        return;
                }
                // A null user sends every page case to LoginActivity instead; the chosen page is
                // not passed along to LoginActivity.
                activity.startActivity(new Intent(activity, SQLiteDbHelper.getUser() == null ? LoginActivity.class : page));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
