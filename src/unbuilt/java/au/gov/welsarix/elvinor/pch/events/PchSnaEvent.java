package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.SNAEvent;

import app.lib.core.logging.AppLog;
import app.lib.core.main.events.bus.EventBusHolder;

/**
 * Never instantiated. Each send() logs which overload ran and posts a common SNAEvent instead of
 * this type.
 */
public class PchSnaEvent extends AbstractPchEvent {
	private PchSnaEvent() {
	}

	public static void send() {
		AppLog.debug("PchSnaEvent.send()");
		EventBusHolder.getInstance().getBus().post(new SNAEvent());
	}

	public static void send(boolean finish) {
		AppLog.debug("PchSnaEvent.send(finish)");
		EventBusHolder.getInstance().getBus().post(new SNAEvent(finish));
	}

	public static void send(boolean finish, boolean silent) {
		AppLog.debug("PchSnaEvent.send(finish, silent)");
		EventBusHolder.getInstance().getBus().post(new SNAEvent(finish, silent));
	}
}
