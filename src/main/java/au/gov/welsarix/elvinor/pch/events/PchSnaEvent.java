/*
 * Never posted itself: the private constructor blocks creation, and each send overload logs its
 * call, then posts an SNAEvent built with the same arguments on the bus from EventUtils.
 */
package au.gov.welsarix.elvinor.pch.events;

import au.gov.welsarix.elvinor.common.events.SNAEvent;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.common.utils.EventUtils;

public class PchSnaEvent extends AbstractPchEvent {
	private PchSnaEvent() {
	}

	public static void send() {
		AppLog.d("PchSnaEvent.send()");
		EventUtils.getInstance().getEventBus().post(new SNAEvent());
	}

	public static void send(boolean finish) {
		AppLog.d("PchSnaEvent.send(finish)");
		EventUtils.getInstance().getEventBus().post(new SNAEvent(finish));
	}

	public static void send(boolean finish, boolean silent) {
		AppLog.d("PchSnaEvent.send(finish, silent)");
		EventUtils.getInstance().getEventBus().post(new SNAEvent(finish, silent));
	}
}
