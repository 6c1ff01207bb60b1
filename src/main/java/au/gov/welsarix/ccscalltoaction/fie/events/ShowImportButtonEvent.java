/*
 * Posts, through postSticky, an event saying whether an import button should show. The private
 * constructor means instances come only from send.
 */
package au.gov.welsarix.ccscalltoaction.fie.events;

import au.gov.welsarix.elvinor.common.events.Event;

public class ShowImportButtonEvent extends Event {

	private final boolean show;

	public static void send(boolean show) {
		new ShowImportButtonEvent(show).postSticky();
	}

	private ShowImportButtonEvent(boolean show) {
		this.show = show;
	}

	public boolean isShow() {
		return show;
	}
}
