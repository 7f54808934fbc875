/*
 * A row holder for the chat conversation list. set starts from the conversation's title and a "0"
 * portrait. It replaces both with the cached user info for a private chat, or the cached group
 * info for any other type. A cache miss keeps the title and the "0" portrait.
 */
package com.dravera.taizhou.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravera.taizhou.R;
import com.mdx.framework.widget.MImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RichContentMessage;

/**
 * 会话列表的一行：对方（或群）的头像和名字、最后一条消息、未读数。
 * 名字和头像取聊天 SDK 的缓存，缓存里没有时 SDK 去问资料提供者（RongCloudEvent）。
 */
public class GoutongList extends BaseItem {

	public MImageView mMImageView;
	public TextView mTextView_name;
	public TextView mTextView_content;
	public TextView mTextView_count;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_goutong, null);
		v.setTag(new GoutongList(v));
		return v;
	}

	public GoutongList(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		findVMethod();
	}

	private void findVMethod() {
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_content = (TextView) findViewById(R.id.mTextView_content);
		mTextView_count = (TextView) findViewById(R.id.mTextView_count);
	}

	public void set(Conversation item) {
		String name = item.getConversationTitle();
		String portrait = "0";
		// Every type other than PRIVATE is looked up in the group cache.
		if (item.getConversationType() == Conversation.ConversationType.PRIVATE) {
			UserInfo mUserInfo = RongIM.getInstance().getUserInfoFromCache(item.getTargetId());
			if (mUserInfo != null) {
				name = mUserInfo.getName();
				portrait = mUserInfo.getPortraitUri().toString();
			}
		} else {
			Group mGroup = RongIM.getInstance().getGroupInfoFromCache(item.getTargetId());
			if (mGroup != null) {
				name = mGroup.getName();
				portrait = mGroup.getPortraitUri().toString();
			}
		}
		mTextView_name.setText(name);
		mMImageView.setObj(portrait);
		mMImageView.setCircle(true);
		// Only a rich-content latest message shows a preview, its title after "[图文] "; any other
		// message leaves the line empty.
		if (item.getLatestMessage() != null && item.getLatestMessage().getContent() instanceof RichContentMessage) {
			mTextView_content.setText("[图文] " + ((RichContentMessage) item.getLatestMessage().getContent()).getTitle());
		} else {
			mTextView_content.setText("");
		}
		// Counts above 99 show as "99+", e.g. 120 gives "99+", and a count of 0 hides the badge.
		mTextView_count.setText(item.getUnreadMessageCount() > 99 ? "99+" : "" + item.getUnreadMessageCount());
		mTextView_count.setVisibility(item.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
	}
}
