/*
 * Data-free event; send builds a new instance and posts it.
 */
package au.gov.welsarix.elvinor.pch.events;

public class DoneSelectedEvent extends AbstractPchEvent {
	public static void send() {
		new DoneSelectedEvent().post();
	}
}
