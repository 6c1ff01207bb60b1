/*
 * Alert data sent through the inherited EventBus methods; every field except isCancelable stays
 * writable.
 */
package au.gov.welsarix.jscore.events

class JsAlertEvent(
	var okButtonText: String? = null,
	var heading: String ? = null,
	var message: String? = null,
	var messages: Any? = null,
	var type: String? = null,
	var onOkButtonClickListener: Runnable? = null,
	val isCancelable: Boolean = false
) : JsEvent()
