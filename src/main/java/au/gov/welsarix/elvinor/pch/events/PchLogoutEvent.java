/*
 * Data-free event, created only through send because its constructor is private.
 */
package au.gov.welsarix.elvinor.pch.events;

public class PchLogoutEvent extends AbstractPchEvent {
	private PchLogoutEvent() {
	}

	public static void send(){
		new PchLogoutEvent().post();
	}
}
