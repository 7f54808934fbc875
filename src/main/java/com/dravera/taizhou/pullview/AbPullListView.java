package com.dravera.taizhou.pullview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.http.AbHttpClient;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.http.HttpUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;

import java.util.List;
import java.util.Map;

/**
 * A list that loads itself page by page: each page is POSTed to BaseConfig.getUri() + method with
 * the stored parameters, the page index and the page size, and the listener turns the reply into
 * an adapter. Page 1 fills the list (into the current adapter when that is of the same type, so
 * settings made on it stay), later pages are appended. Scrolling to the end loads the next page;
 * pulling down at the top reloads page 1. Position 0 holds the pull header row.
 */
public class AbPullListView extends ListView implements AbsListView.OnScrollListener {

    private String method;
    private Object[] params = new Object[0];
    private String pageIndex_key = "page";
    private String pageSize_key = "rows";
    private int pageSize = 10;
    private int page = 1;
    /** Counts the loads started; a reply of an older load is dropped. */
    private int loadCount = 0;
    private boolean loading = false;
    private boolean hasMore = false;
    private boolean pullLoadEnable = true;
    private boolean pullRefreshEnable = true;
    private MAdapter mAdapter;
    private AbOnListViewListener mAbOnListViewListener;

    private TextView mTextView_header;
    private float downY = -1;
    private int headerHeight = 0;
    private final int refreshHeight;

    public AbPullListView(Context context) {
        this(context, null);
    }

    public AbPullListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AbPullListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        mTextView_header = new TextView(context);
        mTextView_header.setGravity(Gravity.CENTER);
        header.addView(mTextView_header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
        setOnScrollListener(this);
    }

    public void setAbOnListViewListener(AbOnListViewListener l) {
        mAbOnListViewListener = l;
    }

    /**
     * Stores the method and its name, value... parameters and loads page 1 once the main looper
     * is free, so that settings the screen makes after this call (a page size) go with it.
     */
    public void setPostApiLoadParams(String method, Object... kv) {
        this.method = method;
        this.params = kv;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                load(1);
            }
        });
    }

    public void setPageIndex_key(String key) {
        pageIndex_key = key;
    }

    public void setPageSize_key(String key) {
        pageSize_key = key;
    }

    public void setPageSize(int size) {
        pageSize = size;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public MAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter instanceof MAdapter ? (MAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    /**
     * Reloads page 1 with the current parameters.
     */
    public void pullLoad() {
        load(1);
    }

    /**
     * Reloads page 1 with the current parameters.
     */
    public void reLoad() {
        load(1);
    }

    private void load(final int page) {
        if (method == null) {
            return;
        }
        final int count = ++loadCount;
        loading = true;
        Map<String, Object> map = HttpUtil.toParams(params);
        map.put(pageIndex_key, page);
        map.put(pageSize_key, pageSize);
        AbHttpClient mAbHttpClient = new AbHttpClient(getContext());
        mAbHttpClient.setCookie(com.landetia.F.cookie);
        final String mMethod = method;
        mAbHttpClient.post(HttpUtil.toUrl(mMethod), map, new AbStringHttpResponseListener() {

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
                if (count == loadCount) {
                    loading = false;
                    setHeaderHeight(0);
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                if (count == loadCount) {
                    Helper.toast("网络请求失败，请稍后重试", getContext());
                }
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                if (count != loadCount || HttpUtil.isRefused(getContext(), content) || mAbOnListViewListener == null) {
                    return;
                }
                MAdapter adapter = mAbOnListViewListener.onSuccess(mMethod, content);
                if (adapter == null) {
                    return;
                }
                List list = adapter.getList();
                AbPullListView.this.page = page;
                hasMore = list != null && list.size() >= pageSize;
                if (page == 1 && (mAdapter == null || mAdapter.getClass() != adapter.getClass())) {
                    setAdapter(adapter);
                } else {
                    if (page == 1) {
                        mAdapter.clear();
                    }
                    if (list != null) {
                        mAdapter.AddAll(list);
                    }
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last row is on screen: the next page is asked for.
        if (pullLoadEnable && hasMore && !loading && totalItemCount > getHeaderViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            load(page + 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pullRefreshEnable && method != null && !loading) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (downY < 0) {
                        downY = ev.getY();
                    }
                    boolean atTop = getFirstVisiblePosition() == 0
                            && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
                    float dy = ev.getY() - downY;
                    if (atTop && dy > 0) {
                        setHeaderHeight((int) (dy / 2));
                        mTextView_header.setText(headerHeight >= refreshHeight ? "松开刷新" : "下拉刷新");
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    downY = -1;
                    if (headerHeight >= refreshHeight && ev.getAction() == MotionEvent.ACTION_UP) {
                        setHeaderHeight(refreshHeight);
                        mTextView_header.setText("正在刷新...");
                        pullLoad();
                        return true;
                    }
                    setHeaderHeight(0);
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        headerHeight = height;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mTextView_header.getLayoutParams();
        lp.height = height;
        mTextView_header.setLayoutParams(lp);
    }
}
