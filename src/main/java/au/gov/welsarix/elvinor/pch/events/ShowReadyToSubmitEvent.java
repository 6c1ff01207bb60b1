/*
 * Pairs a show flag with the declaration HTML to display, so one post both toggles the
 * ready-to-submit step and supplies its text; the HTML is kept as given, null included.
 */
package au.gov.welsarix.elvinor.pch.events;

public class ShowReadyToSubmitEvent extends AbstractPchEvent {

	private final boolean show;
	private final String declarationHtml;

	private ShowReadyToSubmitEvent(boolean show, String declarationHtml) {
		this.show = show;
		this.declarationHtml = declarationHtml;
	}

	public static void send(boolean show, String declarationHtml) {
		new ShowReadyToSubmitEvent(show, declarationHtml).post();
	}

	public String getDeclarationHtml() {
		return declarationHtml;
	}

	public boolean isShow() {
		return show;
	}
}
