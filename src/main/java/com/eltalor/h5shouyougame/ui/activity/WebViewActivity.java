/*
 * Opens the "url" extra in a WebView with JavaScript on. Type 1 fixes the title to 签到 and, when a
 * stored user exists, appends "?token=" with that user's token. Every other type lets the loaded
 * page's title become the screen title.
 */
package com.eltalor.h5shouyougame.ui.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eltalor.h5shouyougame.R;
import com.eltalor.h5shouyougame.base.BaseActivity;
import com.eltalor.h5shouyougame.db.DBUser;
import com.eltalor.h5shouyougame.db.SQLiteDbHelper;
import com.eltalor.h5shouyougame.ui.view.TtitleView;

/**
 * 网页：加载 "url"；"type" 为 1 时是签到页（带上登录用户的 token），其他页面标题取网页标题
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.layout_title)
    TtitleView layoutTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_webview);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // A missing "type" extra reads as 0, which takes the page-title branch.
        int type = getIntent().getIntExtra("type", 0);

        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, link navigation stays inside this view instead of going to an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        if (type == 1) {
            layoutTitle.setTitle("签到");
            DBUser user = SQLiteDbHelper.getUser();
            // With no stored user, the sign-in page is loaded without a token.
            if (user != null) {
                url = url + "?token=" + user.token;
            }
        } else {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    layoutTitle.setTitle(title);
                }
            });
        }
        webView.loadUrl(url);
    }
}
