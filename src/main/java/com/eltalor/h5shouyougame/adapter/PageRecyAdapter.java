/*
 * Base for paged lists. A subclass implements getData to request page p, passes results to show or
 * errors to fail, and implements bind to fill one row. The constructor wires the
 * SmartRefreshLayout in root: pull-down calls refresh, and pull-up raises p before requesting.
 * Both show and fail end the refresh and load-more animations through showEmpty, which shows the
 * no-data text only while the list is empty.
 */
package com.eltalor.h5shouyougame.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 分页列表（账单、商品订单、代金券）：{@link #getData()} 请求第 p 页，回答交给 show / fail；下拉刷新回到第 1 页，
 * 上拉加载下一页，列表为空时显示空页面（或失败的提示）。每行是 item 布局，由 {@link #bind} 填写。
 */
public abstract class PageRecyAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The rows on screen: show fills the list, and the list is cleared when page 1 arrives.
     */
    protected final ArrayList<T> list = new ArrayList<>();
    /**
     * Current page, starting at 1; load-more increments it before getData, and refresh resets it.
     */
    protected int p = 1;
    private final int item;
    private final String empty;
    private final SmartRefreshLayout SmartRefresh;
    private final TextView tvNoData;

    /** root holds the views of layout_page_list; empty is the text of the empty page. */
    protected PageRecyAdapter(View root, int item, String empty) {
        this.item = item;
        this.empty = empty;
        tvNoData = root.findViewById(R.id.tv_no_data);
        SmartRefresh = root.findViewById(R.id.SmartRefresh);
        SmartRefresh.setRefreshHeader(new MaterialHeader(root.getContext()));
        SmartRefresh.setRefreshFooter(new ClassicsFooter(root.getContext()));
        SmartRefresh.setOnRefreshListener((OnRefreshListener) refreshLayout -> refresh());
        SmartRefresh.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // p is raised before the request so getData reads the wanted page from the field; fail
            // does not lower it again.
            p++;
            getData();
        });
        ((RecyclerView) root.findViewById(R.id.recy_list)).setAdapter(this);
    }

    /** Requests page p. */
    public abstract void getData();

    public void refresh() {
        p = 1;
        getData();
    }

    protected abstract void bind(View row, T bean);

    protected void show(ArrayList<T> data) {
        // Page 1 replaces the rows and later pages append, e.g. 10 rows on page 1 plus 10 on page
        // 2 gives 20. An empty later page leaves the list as it was.
        if (p == 1) list.clear();
        list.addAll(data);
        notifyDataSetChanged();
        // The empty text is reset even when rows exist, so a previous error text is replaced;
        // showEmpty hides it unless the list is empty.
        showEmpty(empty);
    }

    protected void fail(Response<?> response) {
        MCLog.e("获取列表失败", MCUtils.getErrorString(response));
        // The error text takes the empty page's place and shows only when there are no rows; rows
        // already loaded stay on screen.
        showEmpty(MCUtils.getErrorString(response));
    }

    private void showEmpty(String msg) {
        // Both finish calls run whichever gesture started the request, so neither animation is
        // left running.
        SmartRefresh.finishRefresh();
        SmartRefresh.finishLoadMore();
        tvNoData.setText(msg);
        tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected static void text(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }

    /** A time in Unix seconds as text. */
    protected static String date(String time, String pattern) {
        // Seconds are scaled to milliseconds for Date; a null or non-numeric time throws
        // NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(time) * 1000));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the layout id given to the constructor; subclasses fill it in bind,
        // e.g. through text().
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
