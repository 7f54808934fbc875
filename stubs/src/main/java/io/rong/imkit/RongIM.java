// Stand-in for the chat SDK's UI kit entry (RongCloud IM kit): connects without a server (the
// token is taken as the chat user id), keeps the user and group info caches in memory (asking the
// app's info providers for what is not cached) and hands conversations to RongIMClient.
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
	private UserInfoProvider mUserInfoProvider;
	private boolean mUserInfoCache;
	private GroupInfoProvider mGroupInfoProvider;
	private boolean mGroupInfoCache;

	/** Asked for a user that is not cached; may answer null and refresh the cache later. */
	public interface UserInfoProvider {
		UserInfo getUserInfo(String userId);
	}

	/** Asked for a group that is not cached; may answer null and refresh the cache later. */
	public interface GroupInfoProvider {
		Group getGroupInfo(String groupId);
	}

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

	/**
	 * Opens (adds when new) the private conversation with the user; no chat screen is shown, but
	 * its messages count as read, as on the chat screen.
	 */
	public Conversation startPrivateChat(Context context, String targetUserId, String title) {
		// Returns the conversation, where RongCloud's startPrivateChat returns nothing and opens
		// its chat screen instead.
		return getRongIMClient().openConversation(Conversation.ConversationType.PRIVATE, targetUserId, title);
	}

	/** Opens (adds when new) the group conversation, as startPrivateChat. */
	public Conversation startGroupChat(Context context, String targetGroupId, String title) {
		return getRongIMClient().openConversation(Conversation.ConversationType.GROUP, targetGroupId, title);
	}

	public static void setUserInfoProvider(UserInfoProvider provider, boolean isCache) {
		synchronized (mInstance) {
			mInstance.mUserInfoProvider = provider;
			mInstance.mUserInfoCache = isCache;
		}
	}

	public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCache) {
		synchronized (mInstance) {
			mInstance.mGroupInfoProvider = provider;
			mInstance.mGroupInfoCache = isCache;
		}
	}

	public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
		RongIMClient.setOnReceiveMessageListener(listener);
	}

	public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
		RongIMClient.setConnectionStatusListener(listener);
	}

	public void refreshUserInfoCache(UserInfo userInfo) {
		synchronized (this) {
			mUserInfos.put(userInfo.getUserId(), userInfo);
		}
		getRongIMClient().notifyConversationListChanged();
	}

	/** The cached user; when there is none, the provider's answer (cached if asked to). */
	public UserInfo getUserInfoFromCache(String userId) {
		UserInfoProvider provider;
		synchronized (this) {
			if (mUserInfos.containsKey(userId) || mUserInfoProvider == null) {
				return mUserInfos.get(userId);
			}
			provider = mUserInfoProvider;
		}
		UserInfo userInfo = provider.getUserInfo(userId);
		if (userInfo != null && mUserInfoCache) {
			refreshUserInfoCache(userInfo);
		}
		return userInfo;
	}

	public void refreshGroupInfoCache(Group group) {
		synchronized (this) {
			mGroups.put(group.getId(), group);
		}
		getRongIMClient().notifyConversationListChanged();
	}

	/** The cached group; when there is none, the provider's answer (cached if asked to). */
	public Group getGroupInfoFromCache(String groupId) {
		GroupInfoProvider provider;
		synchronized (this) {
			if (mGroups.containsKey(groupId) || mGroupInfoProvider == null) {
				return mGroups.get(groupId);
			}
			provider = mGroupInfoProvider;
		}
		Group group = provider.getGroupInfo(groupId);
		if (group != null && mGroupInfoCache) {
			refreshGroupInfoCache(group);
		}
		return group;
	}
}
