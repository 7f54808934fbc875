// Stand-in for the chat SDK's client (RongCloud IM library): no server; the conversations live in
// memory. A received message is put in with receiveMessage (what the chat server would push).
package io.rong.imlib;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class RongIMClient {

	private static final RongIMClient mInstance = new RongIMClient();

	/** Most recently active first. */
	private final List<Conversation> mConversations = new ArrayList<Conversation>();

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

	public synchronized boolean removeConversation(Conversation.ConversationType type, String targetId) {
		return mConversations.remove(getConversation(type, targetId));
	}

	/** Delivers an incoming message: its conversation moves to the top with one more unread. */
	public synchronized Conversation receiveMessage(Message message) {
		Conversation c = getOrCreateConversation(message.getConversationType(), message.getTargetId(),
				message.getTargetId());
		mConversations.remove(c);
		mConversations.add(0, c);
		c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
		c.setLatestMessage(message);
		return c;
	}

	public static abstract class ConnectCallback {

		public abstract void onSuccess(String userId);

		public abstract void onTokenIncorrect();
	}
}
