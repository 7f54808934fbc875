// Stand-in for the chat SDK's contact notification message (RongCloud message library): tells
// that a user (the source) changed a contact relation.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ContactNotificationMessage extends MessageContent {

	private final String sourceUserId;

	private ContactNotificationMessage(String sourceUserId) {
		this.sourceUserId = sourceUserId;
	}

	public static ContactNotificationMessage obtain(String sourceUserId) {
		return new ContactNotificationMessage(sourceUserId);
	}

	public String getSourceUserId() {
		return sourceUserId;
	}
}
