/*
 * Fills the points-shop grid from ShopBean items, each showing a cover, a name and a price in 积分.
 * A tap opens an ExchangeShopDialog for the item's id and type. The dialog is a fragment, so it is
 * shown through the hosting activity's support FragmentManager.
 */
package com.eltalor.h5shouyougame.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.bean.ShopBean;
import com.eltalor.h5shouyougame.tools.GlideUtils;
import com.eltalor.h5shouyougame.ui.dialog.ExchangeShopDialog;

import java.util.ArrayList;

/**
 * 积分商城商品格子：图片、名称、所需积分；点击弹出兑换框（type "1" 实物，"2" 虚拟）
 */
public class ShopRecyAdapter extends RecyclerView.Adapter<ShopRecyAdapter.ViewHolder> {

    private final ArrayList<ShopBean> list;
    private final Activity activity;

    public ShopRecyAdapter(ArrayList<ShopBean> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ShopBean bean = list.get(position);
        Glide.with(activity).load(bean.getCover()).apply(GlideUtils.getInstance().getApply()).into(holder.imgCover);
        holder.tvName.setText(bean.getGood_name());
        // The price is shown as given with " 积分" appended, e.g. 500 becomes "500 积分".
        holder.tvPrice.setText(bean.getPrice() + " 积分");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the activity passed in to be a FragmentActivity; any other
                // Activity throws ClassCastException on tap. The item's type is passed to the
                // dialog unchanged.
                new ExchangeShopDialog(activity, bean.getId(), bean.getType())
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), "ExchangeShopDialog");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvName;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.img_cover);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
