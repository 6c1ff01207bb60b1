/*
 * Alert-style fields minus type and messages; isCancelable alone is read-only.
 */
package au.gov.welsarix.jscore.events

class JsSNAEvent(
	var okButtonText: String? = null,
	var heading: String ? = null,
	var message: String? = null,
	var onOkButtonClickListener: Runnable? = null,
	val isCancelable: Boolean = false
) : JsEvent()
