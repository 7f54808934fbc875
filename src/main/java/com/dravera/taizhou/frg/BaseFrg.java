package com.dravera.taizhou.frg;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.ab.http.AbHttpClient;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.HttpUtil;
import com.dravera.taizhou.F;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.log.MLog;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;

import java.util.Map;

/**
 * Base of every screen. Holds the title bar handed in by the host activity, and sends the
 * screen's requests to BaseConfig.getUri() + path with the session cookie. A reply whose JSON
 * has "Result":false is shown as a toast of its "Message"; any other reply goes to
 * onSuccess(path or tag, json).
 */
public abstract class BaseFrg extends MFragment implements View.OnClickListener {

    /**
     * Set only through setActionBar, so subclasses read it after calling super.setActionBar, never
     * before.
     */
    public ActionBar mHeadlayout;
    /**
     * Set by detail and list screens before setContentView; no behaviour hangs on it here.
     */
    public boolean isNeedYzh = false;

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Subclasses call super first so this field is set before they style the title bar.
        mHeadlayout = actionBar;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Receives the reply of each load call: the path for loadUrlPost/loadUrlGet/loadUrlPostNoShow/
     * loadNoCookie, the tag for loadPost/loadGet.
     */
    public void onSuccess(String method, String json) {
    }

    public void loadUrlPost(String method, Object... kv) {
        load(F.POST, method, method, true, true, kv);
    }

    public void loadUrlPostNoShow(String method, Object... kv) {
        load(F.POST, method, method, false, true, kv);
    }

    public void loadUrlGet(String method, Object... kv) {
        load(F.GET, method, method, true, true, kv);
    }

    public void loadPost(String method, String tag, Object... kv) {
        load(F.POST, method, tag, true, true, kv);
    }

    public void loadGet(String method, String tag) {
        load(F.GET, method, tag, true, true);
    }

    public void loadNoCookie(String url, boolean showDialog) {
        load(F.GET, url, url, showDialog, false);
    }

    /**
     * Each call gets its own client and listener, so several requests from one screen run side by
     * side and each reply comes back under its own tag. Only loadNoCookie passes withCookie false.
     */
    private void load(String type, String method, final String tag, boolean show, boolean withCookie, Object... kv) {
        AbHttpClient mAbHttpClient = new AbHttpClient(getContext());
        if (withCookie) {
            mAbHttpClient.setCookie(com.landetia.F.cookie);
        }
        String url = HttpUtil.toUrl(method);
        Map<String, Object> params = HttpUtil.toParams(kv);
        // A dialog shows only when the caller asks for one and F.isShowDialog is also true.
        AbStringHttpResponseListener listener = new FrgResponseListener(tag, show && F.isShowDialog);
        // Any type other than F.GET goes out as a POST.
        if (F.GET.equals(type)) {
            mAbHttpClient.get(url, params, listener);
        } else {
            mAbHttpClient.post(url, params, listener);
        }
    }

    private class FrgResponseListener extends AbStringHttpResponseListener {
        private final String tag;
        private final boolean isShow;
        private ProgressDialog mProgressDialog;

        FrgResponseListener(String tag, boolean isShow) {
            this.tag = tag;
            this.isShow = isShow;
        }

        @Override
        public void onStart() {
            // No dialog once the activity is gone or finishing, since a dialog needs a live window
            // to attach to.
            if (isShow && getActivity() != null && !getActivity().isFinishing()) {
                mProgressDialog = new ProgressDialog(getContext());
                mProgressDialog.setMessage("数据加载中，请稍后...");
                mProgressDialog.show();
            }
        }

        @Override
        public void onFinish() {
            // mProgressDialog stays null when onStart showed nothing, so quiet requests and closed
            // screens pass through here.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        /**
         * Upload progress goes to the screen itself as message 220, in percent, before the reply.
         */
        @Override
        public void onProgress(long bytesWritten, long totalSize) {
            if (getActivity() != null) {
                // Multiplying before dividing keeps the integer percent exact: 512 of 2048 bytes
                // gives 512*100/2048 = 25, where 512/2048*100 would give 0.
                disposeMsg(220, (int) (bytesWritten * 100 / totalSize));
            }
        }

        @Override
        public void onFailure(int statusCode, String content, Throwable error) {
            // The toast needs a live activity; the log line is written either way.
            if (getActivity() != null) {
                Helper.toast("网络请求失败，请稍后重试", getContext());
            }
            MLog.I(tag + " " + statusCode + " " + error);
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            // Once the screen is gone nothing is left to show the reply on.
            if (getActivity() != null && !HttpUtil.isRefused(getContext(), content)) {
                // A reply that isRefused takes up is not passed on, so screens only ever see
                // replies it let through.
                BaseFrg.this.onSuccess(tag, content);
            }
        }
    }
}
