/*
 * Shows a web page under its own title bar. create inflates the layout, binds the views and only
 * then calls loaddata, so the views exist before they are filled. The title and the page address
 * come from the host activity's intent extras "title" and "url". The back label closes the page,
 * and the hardware back key first steps back through the page history.
 */
package com.landetia.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.dravera.taizhou.frg.BaseFrg;

/**
 * 网页详情（帮助、聊天里的图文消息）：自带标题栏，显示 url 指向的网页
 */
public class FrgPtDetail extends BaseFrg {
    public TextView mTextView_back, mTextView_title;
    public WebView mWebView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_pt_detail);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void findVMethod() {
        mTextView_back = (TextView) findViewById(R.id.mTextView_back);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mWebView = (WebView) findViewById(R.id.mWebView);
        // JavaScript is turned on for scripted pages, and the plain WebViewClient makes links load
        // inside this view rather than in another app.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mTextView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void loaddata() {
        mTextView_title.setText(getActivity().getIntent().getStringExtra("title"));
        mWebView.loadUrl(getActivity().getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key; only when there is no page history does it fall through
        // to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
