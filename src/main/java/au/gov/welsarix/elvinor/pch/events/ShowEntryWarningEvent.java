/*
 * Carries one flag saying whether the entry warning should be shown; the private constructor
 * leaves send as the only way to create it.
 */
package au.gov.welsarix.elvinor.pch.events;

public class ShowEntryWarningEvent extends AbstractPchEvent {

	private final boolean showEntryWarning;

	private ShowEntryWarningEvent(boolean showEntryWarning) {
		this.showEntryWarning = showEntryWarning;
	}

	public static void send(boolean showEntryWarning) {
		new ShowEntryWarningEvent(showEntryWarning).post();
	}

	public boolean isShowEntryWarning() {
		return showEntryWarning;
	}
}
