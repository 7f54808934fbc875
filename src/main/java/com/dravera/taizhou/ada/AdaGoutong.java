/*
 * Shows RongIM conversations in GoutongList rows and opens a private or group chat on a tap. The
 * chat title is the name the row is showing at that moment, not a field of the Conversation. After
 * opening the chat the list is redrawn and FrgHome handlers are told.
 */
package com.dravera.taizhou.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.dravera.taizhou.item.GoutongList;
import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * 沟通页的会话列表；点一个会话打开聊天，读过的未读数清零，主页的红点随之刷新。
 */
public class AdaGoutong extends MAdapter<Conversation> {

    public AdaGoutong(Context context, List<Conversation> array) {
        super(context, array);
    }

    @Override
    public View getview(final int position, View mView, ViewGroup parent) {
        final Conversation item = get(position);
        if (mView == null) {
            mView = GoutongList.getView(getContext(), parent);
        }
        final GoutongList mGoutongList = (GoutongList) mView.getTag();
        mGoutongList.set(item);
        mView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String title = mGoutongList.mTextView_name.getText().toString();
                // Any type other than PRIVATE is opened as a group chat.
                if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    RongIM.getInstance().startPrivateChat(getContext(), item.getTargetId(), title);
                } else {
                    RongIM.getInstance().startGroupChat(getContext(), item.getTargetId(), title);
                }
                // Rebinds every row, so GoutongList.set runs again for each conversation.
                notifyDataSetChanged();
                // Message 4 goes to every handler registered as FrgHome and carries no data.
                Frame.HANDLES.sentAll("FrgHome", 4, null);
            }
        });
        return mView;
    }
}
