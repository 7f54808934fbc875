package com.dravera.taizhou.frg;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.widget.ActionBar;

/**
 * 工程进度: the progress nodes of one engineering item ("projID"), as the page the server draws.
 */
public class FrgGcjd extends BaseFrg {

    public WebView mWebView;
    public String projID;

    @Override
    protected void create(Bundle savedInstanceState) {
        // projID is appended to the request path as it is.
        projID = getActivity().getIntent().getStringExtra("projID");
        setContentView(R.layout.frg_pub_web);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mWebView = (WebView) findViewById(R.id.mWebView);
    }

    public void loaddata() {
        // Fetched with the session cookie, then shown; the page itself needs no further requests.
        loadUrlGet(F.METHOD_ENGINEERINGNODEHTMLHTTP + projID);
    }

    @Override
    public void onSuccess(String method, String json) {
        // The tag is the full path including projID, so the check must join the same two parts.
        if (method.equals(F.METHOD_ENGINEERINGNODEHTMLHTTP + projID)) {
            // With the server as base URL, relative links and resources in the page resolve
            // against it.
            mWebView.loadDataWithBaseURL(BaseConfig.getUri(), json, "text/html", "utf-8", null);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("工程进度");
    }
}
