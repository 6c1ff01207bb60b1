/*
 * Carries one flag saying whether the important information should be shown; the private
 * constructor leaves send as the only way to create it.
 */
package au.gov.welsarix.elvinor.pch.events;

public class ShowImportantInformationEvent extends AbstractPchEvent {

	private final boolean showImportantInformation;

	private ShowImportantInformationEvent(boolean showImportantInformation) {
		this.showImportantInformation = showImportantInformation;
	}

	public static void send(boolean showImportantInformation) {
		new ShowImportantInformationEvent(showImportantInformation).post();
	}

	public boolean isShowImportantInformation() {
		return showImportantInformation;
	}
}
