/*
 * Shows the user's invite reward, invite count and a paged list of invite records, with
 * pull-to-refresh and load-more. onCreate wires the refresh layout, attaches the adapter to the
 * shared list and fires two independent requests. getShareUrl fills the header and stores share
 * data in MCUtils.shareBean, which the invite button reads. getData loads the page held in page.
 * Refresh resets page to 1, which clears the list, while load-more advances page and appends the
 * results.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.InviteFriendRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.ShareBean;
import com.eltalor.h5shouyougame.bean.ShareListBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class InviteActivity extends BaseActivity {
    /**
     * Package-private so the view binding can assign them; null until ButterKnife.bind runs.
     */
    RelativeLayout btnBack;
    TextView tvMoney;
    TextView tvInviteNum;
    TextView btnInvite;
    RecyclerView recyInvite;
    SmartRefreshLayout SmartRefresh;
    private String TAG = "InviteActivity";
    TextView tvNoData;
    RelativeLayout layoutNodata;
    // Page number of the invite list, starting at 1
    private int page = 1;
    /**
     * The same object is handed to the adapter, and every change to it here is followed by
     * notifyDataSetChanged.
     */
    ArrayList<ShareListBean> list = new ArrayList<>();
    private InviteFriendRecyAdapter inviteFriendRecyAdapter;
    /**
     * Share data from the latest successful getShareUrl response.
     */
    private ShareBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_invite);
        ButterKnife.bind(this);
        // The no-data layout gets this screen's empty message once, before any request.
        tvNoData.setText("暂无邀请记录");
        MaterialHeader header = new MaterialHeader(this);

        ClassicsFooter footer = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(footer);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData clear the list before the request, so the refreshed
                // page replaces the old rows instead of adding to them.
                page = 1;
                getData();
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request is sent; onError rolls it back when the
                // request fails.
                page++;
                getData();
            }
        });
        // The adapter has to exist before getData runs, because getData notifies it when page is
        // 1.
        inviteFriendRecyAdapter = new InviteFriendRecyAdapter(list, this);
        recyInvite.setAdapter(inviteFriendRecyAdapter);
        // The two requests are independent and may complete in either order.
        getShareUrl();
        getData();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_invite:
                // The URL may come from this screen's getShareUrl or from an earlier
                // IntegrationTaskActivity request; until one of them has succeeded, the tap only
                // logs.
                if (MCUtils.shareBean == null) {
                    MCLog.e(TAG, "页面跳转失败：shareBean is null !");
                    return;
                }

                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", MCUtils.shareBean.getHome_url());
                startActivity(intent);

                break;
        }
    }

    private void getShareUrl() {
        OkGo.<McResponse<ShareBean>>post(HttpCom.SHARE_URL)
                .tag(this)
                .execute(new JsonCallback<McResponse<ShareBean>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ShareBean>> response) {
                        data = response.body().data;

                        // Publishes the share data for the invite button above.
                        MCUtils.shareBean = data;
                        // Appending an empty string turns the award value into text for setText.
                        tvMoney.setText(data.getAward_coin() + "");
                        tvInviteNum.setText("邀请人数：" + data.getInvite_num() + "人");

                    }

                    @Override
                    public void onError(Response<McResponse<ShareBean>> response) {
                        if (response.getException() != null)
                            MCLog.e("获取分享链接失败", MCUtils.getErrorString(response));
                    }
                });
    }

    private void getData() {
        // The list is cleared before the request rather than on response, and the adapter is told
        // at once so the recycler never binds rows that are gone.
        if (page == 1) {
            list.clear();
            inviteFriendRecyAdapter.notifyDataSetChanged();
        }


        OkGo.<McResponse<ArrayList<ShareListBean>>>post(HttpCom.SHARE_LIST)
                .tag(this)
                .params("p", page + "")
                .execute(new JsonCallback<McResponse<ArrayList<ShareListBean>>>() {
                    @Override
                    public void onSuccess(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        // Both are ended because the callback cannot tell whether a refresh or a
                        // load-more started the request.
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        ArrayList<ShareListBean> data = response.body().data;
                        // A non-empty page is appended: after page 1 with 10 rows, a page 2 with
                        // 10 rows brings the list to 20.
                        if (data != null && data.size() > 0) {

                            layoutNodata.setVisibility(View.GONE);
                            SmartRefresh.setVisibility(View.VISIBLE);

                            list.addAll(data);
                            inviteFriendRecyAdapter.notifyDataSetChanged();
                        } else if (list.size() == 0) {

                            layoutNodata.setVisibility(View.VISIBLE);
                            SmartRefresh.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<McResponse<ArrayList<ShareListBean>>> response) {
                        SmartRefresh.finishRefresh();
                        SmartRefresh.finishLoadMore();
                        // Example: load-more moves page from 2 to 3; if that fails, page returns
                        // to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
                        if (page > 1) page--;
                        if (response.getException() != null) {
                            MCLog.e("获取邀请记录失败", MCUtils.getErrorString(response));
                            // The no-data panel appears only when nothing is loaded, so earlier
                            // rows stay visible after a failed load-more.
                            if (list.size() == 0) {
                                layoutNodata.setVisibility(View.VISIBLE);
                                SmartRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }
}
