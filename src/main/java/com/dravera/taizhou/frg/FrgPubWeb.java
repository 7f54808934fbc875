/*
 * Hosts a server-side mobile form in a WebView and tells the lists when it was saved. create reads
 * the item and URL pieces from the intent, findVMethod enables scripts and exposes JsApp under the
 * name app, and loaddata copies the login cookie into the WebView before loading the form URL. The
 * page calls saved to set isSaved and chooseProject to open FrgXmChoose; the pick comes back as
 * message 104 and is passed to the page's setProject. Back and the header's left button both end
 * in back, which broadcasts message 0 to RELOAD only when isSaved is set.
 */
package com.dravera.taizhou.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dravera.taizhou.R;
import com.dravera.taizhou.model.ModelXmBdList;
import com.dravera.taizhou.model.ModelXmChooseList;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

/**
 * 表单页：服务器的移动端表单。没有 item 是新增（addUrl），有 item 是打开已有记录（editUrl +
 * FlowRefID）来修改或办理；statusID、endUrl 原样接在后面。页面通过 app.saved() 告知已保存或已办理，
 * app.chooseProject() 打开项目选择（选中的项目以消息 104 回来）。
 */
public class FrgPubWeb extends BaseFrg {
    /** 保存或办理后离开时刷新的列表（消息 0 即刷新），以及首页的待办数 */
    public static final String RELOAD = "FrgXmbd,FrgBgbd,FrgBgsqList,FrgCbdjList,FrgGwjdList,FrgJfList,FrgSrosList,FrgWcBgList,FrgXmsjjhsList,FrgYcList,FrgYyList,FrgPsjlList,FrgShouye";

    public WebView mWebView;
    public ModelXmBdList.RowsBean item;
    public String statusID, title_tou, addUrl, editUrl, endUrl;
    /**
     * Written by JsApp.saved, which WebView calls on its own background thread, and read on the
     * main thread in back; volatile makes that write visible there.
     */
    public volatile boolean isSaved;

    @Override
    protected void create(Bundle savedInstanceState) {
        item = (ModelXmBdList.RowsBean) getActivity().getIntent().getSerializableExtra("item");
        statusID = getActivity().getIntent().getStringExtra("statusID");
        title_tou = getActivity().getIntent().getStringExtra("title_tou");
        addUrl = getActivity().getIntent().getStringExtra("addUrl");
        editUrl = getActivity().getIntent().getStringExtra("editUrl");
        endUrl = getActivity().getIntent().getStringExtra("endUrl");
        // 左右拖动留给表单，不当作滑动返回（不然离开时不会通知列表）
        ((MActivityActionbar) getActivity()).setSwipeBackEnable(false);
        setContentView(R.layout.frg_pub_web);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 104:
                // 选中的项目行交给页面，由页面填进项目字段
                mWebView.loadUrl("javascript:setProject(" + new Gson().toJson((ModelXmChooseList.RowsBean) obj) + ")");
                break;
        }
    }

    private void initView() {
        findVMethod();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void findVMethod() {
        mWebView = (WebView) findViewById(R.id.mWebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new JsApp(), "app");
    }

    public void loaddata() {
        // Example with FrgPsjlList's extras: with no item the URL is the base URI plus
        // /iso/IsoFormDesOutPutReviewMobile/add?a=, and with an item it ends in edit?id= followed
        // by the row's FlowRefID. Both already hold a query, so &statusID= can be appended as a
        // further parameter.
        String url = BaseConfig.getUri() + (item == null ? addUrl : editUrl + item.FlowRefID);
        if (statusID != null) {
            url += "&statusID=" + statusID;
        }
        if (endUrl != null) {
            url += endUrl;
        }
        // 表单页按登录的会话认人：把登录时的 cookie 一项项交给 WebView
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);
        // Example: the stored string JSESSIONID=abc; Path=/; HttpOnly splits into three parts.
        // Path=/ is skipped by its prefix and HttpOnly has no =, so only JSESSIONID=abc; path=/ is
        // set for the base URI.
        for (String s : com.landetia.F.cookie.split(";")) {
            String name = s.trim().toLowerCase();
            if (s.contains("=") && !name.startsWith("expires") && !name.startsWith("path")) {
                mCookieManager.setCookie(BaseConfig.getUri(), s.trim() + "; path=/");
            }
        }
        mWebView.loadUrl(url);
    }

    /** 离开表单：保存或办理过就让打开它的列表和首页刷新 */
    public void back() {
        if (isSaved) {
            // Sent to every screen named in RELOAD with message 0 and no payload.
            Frame.HANDLES.sentAll(RELOAD, 0, null);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's own history and calls back only when none is
            // left; the key is consumed either way.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                back();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(title_tou);
        mHeadlayout.setLeftOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    /** 表单页里的脚本调用的方法（名字 app） */
    public class JsApp {
        @JavascriptInterface
        public void saved() {
            isSaved = true;
        }

        @JavascriptInterface
        public void chooseProject() {
            Helper.startActivity(getContext(), FrgXmChoose.class, TitleAct.class);
        }
    }
}
