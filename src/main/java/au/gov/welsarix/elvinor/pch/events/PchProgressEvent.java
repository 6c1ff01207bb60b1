/*
 * Carries a visibility flag and a message to show with it; both send overloads end in the
 * two-argument form.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

import app.lib.core.main.resources.StringIds;

public class PchProgressEvent extends AbstractPchEvent {

	private final String message;
	private final boolean visible;

	private PchProgressEvent(boolean visible, String message) {
		this.visible = visible;
		this.message = message;
	}

	/**
	 * Falls back to the application's progress_message string, so a bare send(true) still carries
	 * text.
	 */
	public static void send(boolean visible) {
		send(visible, DHSApplication.getInstance().getString(StringIds.progress_message));
	}

	public String getMessage() {
		return message;
	}

	public boolean isVisible() {
		return visible;
	}

	public static void send(boolean visible, String message) {
		new PchProgressEvent(visible, message).post();
	}
}
