/*
 * Carries four strings (a number, timestamp, action and outcome), posted in one step through send.
 * All four are stored as given, with no parsing or null checks, so the timestamp stays text in
 * whatever format the caller used.
 */
package au.gov.welsarix.elvinor.pch.events;

public class CreateHistoryEvent extends AbstractPchEvent {

	private final String number;
	private final String timestamp;
	private final String action;
	private final String outcome;

	private CreateHistoryEvent(String number, String timestamp, String action, String outcome) {
		this.number = number;
		this.timestamp = timestamp;
		this.action = action;
		this.outcome = outcome;
	}

	public static void send(String number, String timestamp, String action, String outcome) {
		new CreateHistoryEvent(number, timestamp, action, outcome).post();
	}

	public String getAction() {
		return action;
	}

	public String getNumber() {
		return number;
	}

	public String getOutcome() {
		return outcome;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
