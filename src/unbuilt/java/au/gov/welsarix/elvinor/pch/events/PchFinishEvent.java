package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.FinishEvent;

import app.lib.core.main.events.bus.EventBusHolder;

/**
 * Not an event itself: send() posts a shared FinishEvent(true) on the application bus.
 */
public class PchFinishEvent {
	private PchFinishEvent() {
	}

	public static void send() {
		EventBusHolder.getInstance().getBus().post(new FinishEvent(true));
	}
}
