// Stand-in for the chat SDK's UI kit entry (RongCloud IM kit): connects without a server (the
// token is taken as the chat user id), keeps the user and group info caches in memory and hands
// conversations to RongIMClient.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public class RongIM {

	private static final RongIM mInstance = new RongIM();

	private String mCurrentUserId;
	private final Map<String, UserInfo> mUserInfos = new HashMap<String, UserInfo>();
	private final Map<String, Group> mGroups = new HashMap<String, Group>();

	private RongIM() {
	}

	public static RongIM getInstance() {
		return mInstance;
	}

	/** Calls back on the main looper: onTokenIncorrect for an empty token, else onSuccess(token). */
	public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
		final boolean ok = token != null && token.length() > 0;
		synchronized (mInstance) {
			mInstance.mCurrentUserId = ok ? token : null;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callback == null) {
					return;
				}
				if (ok) {
					callback.onSuccess(token);
				} else {
					callback.onTokenIncorrect();
				}
			}
		});
	}

	public synchronized String getCurrentUserId() {
		return mCurrentUserId;
	}

	public RongIMClient getRongIMClient() {
		return RongIMClient.getInstance();
	}

	/** Disconnects; the conversations stay, as the SDK keeps them on the phone. */
	public synchronized void logout() {
		mCurrentUserId = null;
	}

	/** Opens (adds when new) the private conversation with the user; no chat screen is shown. */
	public Conversation startPrivateChat(Context context, String targetUserId, String title) {
		return getRongIMClient().getOrCreateConversation(Conversation.ConversationType.PRIVATE, targetUserId, title);
	}

	public synchronized void refreshUserInfoCache(UserInfo userInfo) {
		mUserInfos.put(userInfo.getUserId(), userInfo);
	}

	public synchronized UserInfo getUserInfoFromCache(String userId) {
		return mUserInfos.get(userId);
	}

	public synchronized void refreshGroupInfoCache(Group group) {
		mGroups.put(group.getId(), group);
	}

	public synchronized Group getGroupInfoFromCache(String groupId) {
		return mGroups.get(groupId);
	}
}
