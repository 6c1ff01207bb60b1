/*
 * Data-free event; send creates and posts a new instance on each call.
 */
package au.gov.welsarix.elvinor.pch.events;

public class PchBackSelectedEvent extends AbstractPchEvent {
	public static void send(){
		new PchBackSelectedEvent().post();
	}
}
