/*
 * Shows the chat conversations the RongIM client holds. Each loaddata builds a new AdaGoutong over
 * getConversationList and then sends message 4 to FrgHome. loaddata runs on every onResume, on
 * message 200, and whenever the conversation list observer fires while the view still exists. The
 * header shows the logged-in user's name and avatar, and tapping either one opens FrgGerenZiliao.
 */
package com.dravera.taizhou.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravera.taizhou.F;
import com.dravera.taizhou.R;
import com.dravera.taizhou.ada.AdaGoutong;
import com.dravera.taizhou.pullview.AbPullListView;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * 沟通：聊天 SDK 保存的会话（单聊和群聊，最近的在前）。每次回到这页、收到消息或资料刷新时重新读一遍，
 * 并让主页 FrgHome 按未读数刷新红点（4）；200 表示我的资料变了，刷新头部和列表。
 */
public class FrgGoutong extends BaseFrg {

    public MImageView clk_mMImageView_touxiang;
    public TextView clk_mTextView_name;
    public AbPullListView mAbPullListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goutong);
        // Nothing is loaded here. onResume follows creation and does the first load.
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
            case 200:
                // The header is redrawn from the cached user info first, then the conversations
                // are read again.
                setHead();
                loaddata();
                break;
            default:
                break;
        }
    }

    private void initView() {
        findVMethod();
        setHead();
        // 收到消息、用户或群资料刷新后，会话列表重新读一遍
        RongIMClient.setConversationListObserver(new Runnable() {
            @Override
            public void run() {
                // Once the fragment's view is gone, getView() returns null, so the observer does
                // nothing and no longer touches the list.
                if (getView() != null) {
                    loaddata();
                }
            }
        });
    }

    private void findVMethod() {
        clk_mMImageView_touxiang = (MImageView) findViewById(R.id.clk_mMImageView_touxiang);
        clk_mTextView_name = (TextView) findViewById(R.id.clk_mTextView_name);
        mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
        // Pulling is off, so the list changes only through loaddata.
        mAbPullListView.setPullRefreshEnable(false);
        mAbPullListView.setPullLoadEnable(false);
        clk_mMImageView_touxiang.setOnClickListener(Helper.delayClickLitener(FrgGoutong.this));
        clk_mTextView_name.setOnClickListener(Helper.delayClickLitener(FrgGoutong.this));
    }

    private void setHead() {
        // The values are read from the cached user info on each call, so after message 200 the new
        // name and avatar appear.
        clk_mTextView_name.setText(com.landetia.F.mModelUsreInfo.model.EmpName);
        clk_mMImageView_touxiang.setObj(com.landetia.F.mModelUsreInfo.model.EmpHead);
        clk_mMImageView_touxiang.setCircle(true);
    }

    public void loaddata() {
        // A new adapter is built on every call over the current conversation list, rather than
        // updating the old adapter.
        mAbPullListView.setAdapter(new AdaGoutong(getContext(), RongIM.getInstance().getRongIMClient().getConversationList()));
        Frame.HANDLES.sentAll("FrgHome", 4, null);
    }

    @Override
    public void onClick(View v) {
        // 点头像或名字打开自己的资料
        Helper.startActivity(getContext(), FrgGerenZiliao.class, NoTitleAct.class, "id", F.mModelUsreLogin.UserInfo.EmpID);
    }
}
