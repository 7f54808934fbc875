/*
 * Connects the chat SDK to the home screen. init registers one shared instance as user and group
 * info provider, message listener and connection listener. Each callback only sends a numbered
 * message to "FrgHome" through Frame.HANDLES.sentAll. The strip helpers turn chat ids back into
 * app ids by removing a configured prefix.
 */
package io.rong.app;

import com.mdx.framework.Frame;
import com.mdx.framework.commons.ParamsManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * 聊天事件：聊天 id 与系统 id 的转换，以及聊天 SDK 的用户资料、群资料提供者和收消息、连接状态监听，
 * 事件都交给主页 FrgHome 处理（110 取用户资料，120 取群资料，4 未读数变了，3 在别处登录）。
 */
public class RongCloudEvent implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider,
		RongIMClient.OnReceiveMessageListener, RongIMClient.ConnectionStatusListener {

	private static RongCloudEvent mRongCloudInstance;

	/**
	 * 连接聊天服务器成功后调用，注册提供者和监听
	 */
	public static void init() {
		// Created once and reused, so calling init again re-registers the same object.
		if (mRongCloudInstance == null) {
			mRongCloudInstance = new RongCloudEvent();
		}
		// The true flag asks the SDK to cache the info it receives.
		RongIM.setUserInfoProvider(mRongCloudInstance, true);
		RongIM.setGroupInfoProvider(mRongCloudInstance, true);
		RongIM.setOnReceiveMessageListener(mRongCloudInstance);
		RongIM.setConnectionStatusListener(mRongCloudInstance);
	}

	/**
	 * 聊天用户 id 去掉 "ChatUserStr" 前缀，得到员工 id
	 */
	public static String rid2UserId(String rid) {
		return strip(rid, ParamsManager.get("ChatUserStr"));
	}

	/**
	 * 聊天群 id 去掉 "ChatStr" 前缀，得到群 id
	 */
	public static String rid2GroupId(String rid) {
		return strip(rid, ParamsManager.get("ChatStr"));
	}

	private static String strip(String rid, String prefix) {
		// Ids without the prefix, null ids and a null prefix come back unchanged: with prefix
		// "u_", "u_15" becomes "15" and "15" stays "15".
		if (rid != null && prefix != null && rid.startsWith(prefix)) {
			return rid.substring(prefix.length());
		}
		return rid;
	}

	/**
	 * 缓存里没有这个用户：主页去取资料，取到后 F.reFreashQiTa 刷新缓存
	 */
	@Override
	public UserInfo getUserInfo(String userId) {
		Frame.HANDLES.sentAll("FrgHome", 110, userId);
		return null;
	}

	/**
	 * 缓存里没有这个群：主页去取群资料，取到后 F.reFreashQiTaQun 刷新缓存
	 */
	@Override
	public Group getGroupInfo(String groupId) {
		Frame.HANDLES.sentAll("FrgHome", 120, groupId);
		return null;
	}

	/**
	 * 收到消息，一批收完（left 为 0）时让主页刷新沟通的红点
	 */
	@Override
	public boolean onReceived(Message message, int left) {
		// left counts the messages still to arrive, so the home screen is told once per batch
		// instead of once per message.
		if (left == 0) {
			Frame.HANDLES.sentAll("FrgHome", 4, null);
		}
		return false;
	}

	/**
	 * 账号在别处登录时让主页退回登录
	 */
	@Override
	public void onChanged(ConnectionStatus status) {
		if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
			Frame.HANDLES.sentAll("FrgHome", 3, null);
		}
	}
}
