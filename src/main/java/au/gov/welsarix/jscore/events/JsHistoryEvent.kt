/*
 * Carries four nullable strings, all writable, describing a history entry.
 */
package au.gov.welsarix.jscore.events

class JsHistoryEvent(
	var receiptNo: String? = null,
	var timestamp: String? = null,
	var title: String? = null,
	var outcome: String? = null
) : JsEvent()
