// Stand-in for the chat SDK's message-content supertype (RongCloud IM library): the body of a
// chat message; each message kind extends it.
package io.rong.imlib.model;

public abstract class MessageContent {
}
