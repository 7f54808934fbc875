// Stand-in for the chat SDK's client (RongCloud IM library): no server; the conversations live in
// memory. A received message is put in with receiveMessage (what the chat server would push), and
// kickedOffline plays the server telling that the account logged in on another device.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {

	private static final RongIMClient mInstance = new RongIMClient();

	/** Most recently active first. */
	private final List<Conversation> mConversations = new ArrayList<Conversation>();
	private static OnReceiveMessageListener mOnReceiveMessageListener;
	private static ConnectionStatusListener mConnectionStatusListener;
	private static Runnable mConversationListObserver;

	private RongIMClient() {
	}

	public static RongIMClient getInstance() {
		return mInstance;
	}

	public synchronized int getUnreadCount(Conversation.ConversationType type) {
		int count = 0;
		for (Conversation c : mConversations) {
			if (c.getConversationType() == type) {
				count += c.getUnreadMessageCount();
			}
		}
		return count;
	}

	/** All conversations, most recently active first (a copy). */
	public synchronized List<Conversation> getConversationList() {
		return new ArrayList<Conversation>(mConversations);
	}

	/** A copy, so the caller may remove conversations while walking it. */
	public synchronized List<Conversation> getConversationList(Conversation.ConversationType type) {
		List<Conversation> list = new ArrayList<Conversation>();
		for (Conversation c : mConversations) {
			if (c.getConversationType() == type) {
				list.add(c);
			}
		}
		return list;
	}

	public synchronized Conversation getConversation(Conversation.ConversationType type, String targetId) {
		for (Conversation c : mConversations) {
			if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
				return c;
			}
		}
		return null;
	}

	/** The conversation with the target, added (with no messages) when there is none yet. */
	public synchronized Conversation getOrCreateConversation(Conversation.ConversationType type, String targetId,
			String title) {
		Conversation c = getConversation(type, targetId);
		if (c == null) {
			c = new Conversation(type, targetId, title);
			mConversations.add(0, c);
		}
		return c;
	}

	/** The conversation as opened on the chat screen: added when new, its messages read. */
	public synchronized Conversation openConversation(Conversation.ConversationType type, String targetId,
			String title) {
		Conversation c = getOrCreateConversation(type, targetId, title);
		c.setUnreadMessageCount(0);
		return c;
	}

	public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
		return mConversations.remove(getConversation(type, targetId));
	}

	/**
	 * Delivers an incoming message: its conversation moves to the top with one more unread, then
	 * the receive listener gets it (left 0: no more in this batch).
	 */
	public Conversation receiveMessage(Message message) {
		Conversation c;
		synchronized (this) {
			c = getOrCreateConversation(message.getConversationType(), message.getTargetId(),
					message.getTargetId());
			mConversations.remove(c);
			mConversations.add(0, c);
			c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
			c.setLatestMessage(message);
		}
		OnReceiveMessageListener l = mOnReceiveMessageListener;
		if (l != null) {
			l.onReceived(message, 0);
		}
		notifyConversationListChanged();
		return c;
	}

	/**
	 * The app's conversation list, run on the main looper when what it shows changes (a message
	 * came in, user or group info was refreshed), where the SDK's own list would redraw.
	 */
	public static void setConversationListObserver(Runnable observer) {
		mConversationListObserver = observer;
	}

	public void notifyConversationListChanged() {
		Runnable observer = mConversationListObserver;
		if (observer != null) {
			new Handler(Looper.getMainLooper()).post(observer);
		}
	}

	/** Sends a message of this user: it becomes the latest of its conversation, which moves to the top. */
	public synchronized Message sendMessage(Conversation.ConversationType type, String targetId,
			MessageContent content) {
		Message message = Message.obtain(targetId, type, content);
		Conversation c = getOrCreateConversation(type, targetId, targetId);
		mConversations.remove(c);
		mConversations.add(0, c);
		c.setLatestMessage(message);
		return message;
	}

	/** The account logged in on another device: the connection listener hears of it. */
	public void kickedOffline() {
		ConnectionStatusListener l = mConnectionStatusListener;
		if (l != null) {
			l.onChanged(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
		}
	}

	public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
		mOnReceiveMessageListener = listener;
	}

	public static void setConnectionStatusListener(ConnectionStatusListener listener) {
		mConnectionStatusListener = listener;
	}

	public interface OnReceiveMessageListener {
		/** left: how many messages of the batch are still to come; the return value is not used here. */
		boolean onReceived(Message message, int left);
	}

	public interface ConnectionStatusListener {
		void onChanged(ConnectionStatus status);

		enum ConnectionStatus {
			KICKED_OFFLINE_BY_OTHER_CLIENT
		}
	}

	/**
	 * Only success and a bad token are reported. RongCloud's callback also has onError for a
	 * failed connection, which has no counterpart in this stub.
	 */
	public static abstract class ConnectCallback {

		public abstract void onSuccess(String userId);

		public abstract void onTokenIncorrect();
	}
}
