/*
 * Carries a URI and a JSON string together in one post; neither is parsed or checked here, so
 * subscribers get the raw text.
 */
package au.gov.welsarix.elvinor.pch.events;

public class UpdatePaymentChoicesEvent extends AbstractPchEvent {

	private final String uri;
	private final String json;

	private UpdatePaymentChoicesEvent(String uri, String json) {
		this.uri = uri;
		this.json = json;
	}

	public static void send(String uri, String json) {
		new UpdatePaymentChoicesEvent(uri, json).post();
	}

	public String getJson() {
		return json;
	}

	public String getUri() {
		return uri;
	}
}
