/*
 * Lists invitation records from ShareListBean items in item_invite_friend rows: the invited
 * account, the creation time and the coins awarded. Rows are display-only and take no clicks.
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
import com.eltalor.h5shouyougame.bean.ShareListBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 邀请记录：被邀请账号、时间、获得的平台币
 */
public class InviteFriendRecyAdapter extends RecyclerView.Adapter<InviteFriendRecyAdapter.ViewHolder> {

    private final ArrayList<ShareListBean> list;
    private final Activity activity;

    public InviteFriendRecyAdapter(ArrayList<ShareListBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_invite_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareListBean bean = list.get(position);
        holder.tvAccount.setText(bean.getAccount());
        // create_time is Unix seconds, multiplied by 1000 for Date and formatted as yyyy-MM-dd
        // HH:mm in the device's time zone. A null or non-numeric value throws
        // NumberFormatException during binding.
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
        // The award gets a leading plus and a 平台币 suffix, e.g. 10 shows as +10平台币.
        holder.tvMoney.setText("+" + bean.getAward_coin() + "平台币");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAccount;
        TextView tvTime;
        TextView tvMoney;

        ViewHolder(View view) {
            super(view);
            tvAccount = view.findViewById(R.id.tv_account);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
