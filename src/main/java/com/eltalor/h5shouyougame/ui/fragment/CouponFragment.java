/*
 * Shows one page of the coupon list, filtered by state, which the owner sets through setState
 * before the data loads. initView builds a PageRecyAdapter. Its getData posts state and page p to
 * COUPON_LIST, and its bind fills one coupon row, showing the get button only on the state 1 page.
 * lazyLoad starts the first load. Claiming a coupon posts its id to COUPON_GET; on success, every
 * sibling CouponFragment that has a view reloads, so the coupon appears on its new page.
 */
package com.eltalor.h5shouyougame.ui.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.PageRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseFragment;
import com.eltalor.h5shouyougame.bean.CouponBean;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 代金券一页：state 1 可领取, 2 可使用, 3 已失效
 */
public class CouponFragment extends BaseFragment {

    /**
     * Defaults to 0 until setState runs. Both getData and bind read it.
     */
    private int state;
    private PageRecyAdapter<CouponBean> adapter;

    @Override
    protected int setContentView() {
        return R.layout.layout_page_list;
    }

    @Override
    protected void initView(View view) {
        adapter = new PageRecyAdapter<CouponBean>(view, R.layout.item_coupon, "暂无代金券") {
            @Override
            public void getData() {
                // Inside the anonymous class, this is the adapter, so the request is tagged with
                // it.
                OkGo.<McResponse<ArrayList<CouponBean>>>post(HttpCom.COUPON_LIST).tag(this)
                        .params("state", state + "")
                        .params("p", p + "")
                        .execute(new JsonCallback<McResponse<ArrayList<CouponBean>>>() {
                            @Override
                            public void onSuccess(Response<McResponse<ArrayList<CouponBean>>> response) {
                                show(response.body().data);
                            }

                            @Override
                            public void onError(Response<McResponse<ArrayList<CouponBean>>> response) {
                                fail(response);
                            }
                        });
            }

            @Override
            protected void bind(View row, final CouponBean bean) {
                text(row, R.id.tv_money, "¥" + bean.getMoney());
                text(row, R.id.tv_game_name, bean.getGame_name());
                // limit_money is the spend threshold; for example, 100 reads 满100元可用.
                text(row, R.id.tv_condition, "满" + bean.getLimit_money() + "元可用");
                text(row, R.id.tv_end_time, "有效期至 " + date(bean.getEnd_time(), "yyyy-MM-dd"));
                View btnGet = row.findViewById(R.id.btn_get);
                // Visibility is set on every bind in both directions, so only the state 1 page
                // ever shows the button.
                btnGet.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
                btnGet.setOnClickListener(v -> getCoupon(bean));
            }
        };
    }

    @Override
    protected void lazyLoad() {
        // Loads the first page when the fragment's lazy load fires, using the state already set.
        adapter.getData();
    }

    /**
     * 领取代金券，然后重新加载已打开的页（它离开可领取页，出现在可使用页）
     */
    private void getCoupon(CouponBean bean) {
        OkGo.<McResponse<String>>post(HttpCom.COUPON_GET)
                .tag(this)
                .params("coupon_id", bean.getId())
                .execute(new JsonCallback<McResponse<String>>() {
                    @Override
                    public void onSuccess(Response<McResponse<String>> response) {
                        MCUtils.TS("领取成功");
                        // Scans every fragment in the parent manager and refreshes only
                        // CouponFragments whose view exists. This reloads the claimable page and
                        // the usable page alike.
                        for (Fragment fragment : getParentFragmentManager().getFragments()) {
                            if (fragment instanceof CouponFragment && fragment.getView() != null) {
                                ((CouponFragment) fragment).adapter.refresh();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<McResponse<String>> response) {
                        // On failure the message is logged and toasted, and no page reloads.
                        MCLog.e("领取代金券失败", MCUtils.getErrorString(response));
                        MCUtils.TS(MCUtils.getErrorString(response));
                    }
                });
    }

    /**
     * Must be called before the first load, because each request sends this value.
     */
    public void setState(int state) {
        this.state = state;
    }
}
