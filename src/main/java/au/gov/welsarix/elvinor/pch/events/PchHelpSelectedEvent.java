/*
 * Data-free event; each send posts a new instance.
 */
package au.gov.welsarix.elvinor.pch.events;

public class PchHelpSelectedEvent extends AbstractPchEvent {
	public static void send(){
		new PchHelpSelectedEvent().post();
	}
}
