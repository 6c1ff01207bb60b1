/*
 * Confirmation data for EventBus, with separate nullable Runnables for the OK and cancel buttons.
 */
package au.gov.welsarix.jscore.events

class JsConfirmEvent(
	var okButtonText: String? = null,
	var cancelButtonText: String? = null,
	var heading: String? = null,
	var message: String? = null,
	var messages: Any? = null,
	var onOkButtonClickListener: Runnable? = null,
	var onCancelButtonClickListener: Runnable? = null
) : JsEvent()
