package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.ShopOrderBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 商品订单列表：商品、数量、积分、兑换码或收货信息、状态和时间
 */
public class ShopOrderRecyAdapter extends RecyclerView.Adapter<ShopOrderRecyAdapter.ViewHolder> {

    private final ArrayList<ShopOrderBean> list;
    private final Activity activity;

    public ShopOrderRecyAdapter(ArrayList<ShopOrderBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shop_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopOrderBean bean = list.get(position);
        holder.tvGoodName.setText(bean.getGood_name());
        holder.tvNum.setText("数量：x" + bean.getNum() + "    " + bean.getStatus());
        holder.tvPoint.setText("积分：" + bean.getPoint());
        if (bean.getCode() != null && !bean.getCode().equals("")) {
            holder.tvInfo.setText("兑换码：" + bean.getCode());
        } else {
            holder.tvInfo.setText("收货信息：" + bean.getConsignee() + " " + bean.getConsignee_phone() + " " + bean.getAddress());
        }
        holder.tvTime.setText("订单号：" + bean.getOrder_no() + "    " + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(Long.parseLong(bean.getCreate_time()) * 1000)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGoodName;
        TextView tvNum;
        TextView tvPoint;
        TextView tvInfo;
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            tvGoodName = view.findViewById(R.id.tv_good_name);
            tvNum = view.findViewById(R.id.tv_num);
            tvPoint = view.findViewById(R.id.tv_point);
            tvInfo = view.findViewById(R.id.tv_info);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
