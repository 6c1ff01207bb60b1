/*
 * Instances come only from postBusy or postNotBusy, which post them sticky.
 */
package au.gov.welsarix.jscore.events

class JsBusyEvent private constructor(val isBusy: Boolean) : JsEvent() {
	companion object {
		fun postNotBusy() = JsBusyEvent(false).postSticky()
		fun postBusy() = JsBusyEvent(true).postSticky()
	}
}
