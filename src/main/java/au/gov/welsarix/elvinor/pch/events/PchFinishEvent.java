/*
 * Not an event itself; send posts a FinishEvent(true) on EventBusHolder's bus instead.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.FinishEvent;

import app.common.core.lib.base.events.EventBusHolder;

public class PchFinishEvent {
	private PchFinishEvent() {
	}

	public static void send() {
		EventBusHolder.getInstance().getEventBus().post(new FinishEvent(true));
	}
}
