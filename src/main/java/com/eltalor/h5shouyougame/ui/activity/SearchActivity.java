/*
 * Searches games by keyword and shows the results in a paged, pull-to-refresh list. Typing
 * schedules a search 800 ms after the last change through the handler. The IME search action,
 * pull-to-refresh and history picks posted on the bus under SEARCH_HISTORY search at once. All of
 * these go through getData, which reads the page number p and appends results to list, the
 * collection the results adapter shows. Search history lives in SQLite through SQLiteDbHelper, and
 * UpDataHistory redraws it after every add or clear. Hot searches are fetched once at creation and
 * shown as labels that open the game detail screen.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.adapter.SearchGameRecyAdapter;
import com.eltalor.h5shouyougame.adapter.SearchHistoryRecyAdapter;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.bean.HotSreachBean;
import com.eltalor.h5shouyougame.bean.SreachGameBean;
import com.eltalor.h5shouyougame.db.DBSreachRecord;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.http.HttpCom;
import com.eltalor.h5shouyougame.http.JsonCallback;
import com.eltalor.h5shouyougame.http.McResponse;
import com.eltalor.h5shouyougame.tools.MCLog;
import com.eltalor.h5shouyougame.tools.MCUtils;
import com.eltalor.h5shouyougame.ui.view.label.GameLabel;
import com.eltalor.h5shouyougame.ui.view.label.IOnItemClickListener;
import com.eltalor.h5shouyougame.ui.view.label.LabelListView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity {

    private static final String TAG = "SearchActivity";
    RelativeLayout btnBack;
    EditText searchEdit;
    TextView btnCancel;
    RecyclerView recySearch;
    RecyclerView searchHistoryRecy;
    RelativeLayout btnDelete;
    RelativeLayout searchLayout;
    LabelListView gameLabel;
    SmartRefreshLayout SmartRefresh;
    RelativeLayout layoutNodata;
    TextView tvNoData;
    LinearLayout startLayout;
    private SearchGameRecyAdapter searchGameRecyAdapter;
    private SearchHistoryRecyAdapter searchHistoryRecyAdapter;
    /**
     * History rows as last reloaded by UpDataHistory. SearchGame indexes into this list, so it
     * must be the same list the history adapter was last given.
     */
    private ArrayList<DBSreachRecord> sreachRecords;
    /**
     * Page number sent as "p". 1 starts a new search that clears list; higher values append to it.
     */
    private int p = 1;
    /**
     * The results adapter is built on this same instance, so the list is cleared and added to in
     * place and never reassigned.
     */
    ArrayList<SreachGameBean> list = new ArrayList<>();
    /**
     * Keyword as last read from the edit box. getData(null) rereads the box on every call, so
     * load-more pages use whatever is in the box at that moment.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sreach);
        ButterKnife.bind(this);
        BusUtils.register(this);
        tvNoData.setText("~空空如也~");
        // Start state: startLayout shows, while the result list and the empty notice stay hidden
        // until a search returns.
        startLayout.setVisibility(View.VISIBLE);
        SmartRefresh.setVisibility(View.GONE);
        layoutNodata.setVisibility(View.GONE);
        initView();
        // Runs after initView because the label click handler calls UpDataHistory, which needs the
        // history adapter. The request is asynchronous and fills gameLabel when it returns.
        getHotSreach();
    }

    //获取热门搜索
    private void getHotSreach() {
        OkGo.<McResponse<ArrayList<HotSreachBean>>>post(HttpCom.GAME_HOT_SREACH)
                .tag(this)
                .params("rec_status", "2")
                .params("sdk_version", "1")
                .params("limit", "8")
                .params("p", "1")
                .execute(new JsonCallback<McResponse<ArrayList<HotSreachBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                // The click listener reads from this same list by label position.
                ArrayList<HotSreachBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    // This local list of labels shadows the results field list, and only the label
                    // view receives it.
                    ArrayList<GameLabel> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        HotSreachBean hotSreachBean = data.get(i);
                        GameLabel gameLabel = new GameLabel();
                        gameLabel.name = hotSreachBean.getGame_name();
                        gameLabel.textColor = "#999999";
                        gameLabel.backgroudColor = "#EDEDED";
                        list.add(gameLabel);
                    }
                    // The loop's local gameLabel is out of scope here, so gameLabel means the
                    // LabelListView field again.
                    gameLabel.setSize(13);
                    gameLabel.setSearch(true);
                    gameLabel.setData(list);
                    gameLabel.setOnClickListener(new IOnItemClickListener() {
                        @Override
                        public void onClick(String text, int position) {
                            // position indexes data directly, so the labels must stay in the order
                            // the loop built them. The tap is stored as history before the detail
                            // screen opens.
                            HotSreachBean hotSreachBean = data.get(position);
                            DBSreachRecord dbSreachRecord = new DBSreachRecord();
                            dbSreachRecord.name = hotSreachBean.getGame_name();
                            dbSreachRecord.sreachTime = System.currentTimeMillis();
                            SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                            UpDataHistory();
                            Intent intent = new Intent(SearchActivity.this, GameDetActivity.class);
                            intent.putExtra("game_id", hotSreachBean.getId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<HotSreachBean>>> response) {
                // Failures are only logged when there is an exception; the label view is never
                // given data in that case.
                if (response.getException() != null)
                    MCLog.e("获取热门搜索失败", MCUtils.getErrorString(response));
            }
        });
    }

    /**
     * Time of the last scheduled search from typing. It is only compared with 0 to pick a branch
     * in IsSreachOk.
     */
    long lastTime;

    private void initView() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text cancels the pending search and brings back the start layout.
                if (s.toString().equals("")) {
                    handler.removeMessages(0);
                    btnCancel.setVisibility(View.INVISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.VISIBLE);
                } else {
                    btnCancel.setVisibility(View.VISIBLE);
                    // Each non-empty change restarts the 800 ms delay.
                    IsSreachOk();
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key searches at page 1 at once, records the trimmed text as history
                // when it isn't blank, and hides the keyboard. Returning true consumes the action.
                // A blank box still reaches getData, which shows a prompt toast and returns.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    p = 1;
                    if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                        DBSreachRecord dbSreachRecord = new DBSreachRecord();
                        dbSreachRecord.name = searchEdit.getText().toString().trim();
                        dbSreachRecord.sreachTime = System.currentTimeMillis();
                        SQLiteDbHelper.addSreachRecord(dbSreachRecord);
                        UpDataHistory();
                    }
                    getData(null);
                    KeyboardUtils.hideSoftInput(SearchActivity.this);
                    return true;
                }

                return false;
            }
        });
        MaterialHeader header = new MaterialHeader(this);
        ClassicsFooter refreshFooter = new ClassicsFooter(this);
        SmartRefresh.setRefreshHeader(header);
        SmartRefresh.setRefreshFooter(refreshFooter);
        SmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so getData clears list first.
                p = 1;
                getData(null);
            }
        });
        SmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Goes to the next page; getData appends to the list because it only clears it
                // when p is 1, and onError goes back a page when the request fails.
                p = p + 1;
                getData(null);
            }
        });
        searchGameRecyAdapter = new SearchGameRecyAdapter(list, this);
        recySearch.setAdapter(searchGameRecyAdapter);
        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter = new SearchHistoryRecyAdapter(sreachRecords, this);
        searchHistoryRecy.setAdapter(searchHistoryRecyAdapter);
        UpDataHistory();

    }

    /**
     * Debounces typing: each call cancels any pending message 0 and schedules a new one 800 ms
     * out, so a search runs only after a pause. Example: changes at 0 ms and 500 ms cancel the
     * first message, and the search runs at 1300 ms.
     */
    private void IsSreachOk() {
        if (lastTime == 0) {
            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 800);
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * Every message triggers a search from page 1 with the keyword in the edit box; only "what" 0
     * is ever sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            p = 1;
            getData(null);
        }
    };

    /**
     * Rereads every record from the database instead of patching the list, and hides searchLayout
     * when there are none.
     */
    public void UpDataHistory() {
        sreachRecords = SQLiteDbHelper.getSreachRecords();
        searchHistoryRecyAdapter.setData(sreachRecords);
        if (sreachRecords.size() == 0) {
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty keyparams means the edit box is used: its trimmed text becomes key, and a
     * blank box shows a toast and sends nothing. A non-empty keyparams is sent as it is and leaves
     * key unchanged.
     */
    private void getData(String keyparams) {
        if (TextUtils.isEmpty(keyparams)) {
            key = searchEdit.getText().toString().trim();
            if (key == null || key.equals("")) {
                MCUtils.TS("请输入游戏名");
                return;
            }
        }
        // Page 1 empties the results before the request is sent, so old hits are gone even if the
        // new search fails.
        if (p == 1) {
            list.clear();
            searchGameRecyAdapter.notifyDataSetChanged();
        }
        OkGo.<McResponse<ArrayList<SreachGameBean>>>post(HttpCom.GAME_SREACH)
                .tag(this)
                .params("keyword", keyparams == null ? key : keyparams)
                .params("sdk_version", "1")
                .params("p", p + "")
                .execute(new JsonCallback<McResponse<ArrayList<SreachGameBean>>>() {
            @Override
            public void onSuccess(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                // Both finish calls run on every reply, whichever gesture started it, so neither
                // spinner is left running.
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                ArrayList<SreachGameBean> data = response.body().data;
                if (data != null && data.size() > 0) {
                    SmartRefresh.setVisibility(View.VISIBLE);
                    list.addAll(data);
                    searchGameRecyAdapter.notifyDataSetChanged();
                    layoutNodata.setVisibility(View.GONE);
                    startLayout.setVisibility(View.GONE);
                } else {
                    // An empty page shows the empty notice only when nothing is listed, so an
                    // empty later page keeps the earlier results visible.
                    if (list.size() == 0) {
                        layoutNodata.setVisibility(View.VISIBLE);
                        SmartRefresh.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response<McResponse<ArrayList<SreachGameBean>>> response) {
                SmartRefresh.finishRefresh();
                SmartRefresh.finishLoadMore();
                // Example: loading page 3 fails, p drops back to 2, and the next load-more asks
                // for page 3 again.
                if (p > 1) p--;
                if (response.getException() != null)
                    MCLog.e(TAG, MCUtils.getErrorString(response));
                if (list.size() == 0) {
                    layoutNodata.setVisibility(View.VISIBLE);
                    SmartRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shared click entry for the back, cancel and delete views, told apart by id; any other id
     * matches no case and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_cancel:
                // Clearing the box also runs the text watcher, which cancels a pending debounced
                // search. The lines below repeat its visibility changes and also hide the
                // keyboard.
                searchEdit.setText("");
                btnCancel.setVisibility(View.INVISIBLE);
                startLayout.setVisibility(View.VISIBLE);
                SmartRefresh.setVisibility(View.GONE);
                layoutNodata.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(SearchActivity.this);
                break;
            case R.id.btn_delete:
                //删除搜索记录
                SQLiteDbHelper.deleteAllSreachRecord();
                // After the clear, there are no records, so UpDataHistory hides the history
                // section.
                UpDataHistory();
                break;
        }
    }

    /**
     * data is a decimal index into sreachRecords. A non-number throws NumberFormatException, and
     * an index past the end throws IndexOutOfBoundsException.
     */
    @BusUtils.Bus(tag = "SEARCH_HISTORY")
    public void SearchGame(String data) {
        DBSreachRecord dbSreachRecord = sreachRecords.get(Integer.parseInt(data));
        p = 1;
        // setText also fires the text watcher, which schedules its own page-1 search 800 ms later.
        // The direct getData call below searches at once with the record's name.
        searchEdit.setText(dbSreachRecord.name);
        getData(dbSreachRecord.name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending debounced search so getData does not run after the activity is gone.
        // The unregister pairs with the register in onCreate.
        handler.removeMessages(0);
        BusUtils.unregister(this);
    }

}
