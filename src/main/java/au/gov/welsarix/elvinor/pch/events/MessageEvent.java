/*
 * Holds a title, a message and an int layout value; it extends Event directly and has no send
 * helper, so callers construct and post it themselves.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class MessageEvent extends Event {

	private final String message;
	private final String title;
	private final int messageLayout;

	public MessageEvent(String title, String message, int messageLayout) {
		this.title = title;
		this.message = message;
		this.messageLayout = messageLayout;
	}

	public String getContent() {
		return message;
	}

	public int getMessagesLayout() {
		return messageLayout;
	}

	public String getTitle() {
		return title;
	}
}
