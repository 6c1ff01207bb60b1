package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.fie.events.ShowImportButtonEvent
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable

/**
 * Common js function that gets the showImportButton from the VM and posts it
 * as an event.
 */
class OnShowImportButtonChanged : BaseFunction() {
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    val showImportButton = args[0] as Boolean
    DhsLogger.tag(TAG).debug(String.format("call: showImportButton = %1\$b", showImportButton))
    // Goes through the event's own helper rather than postSticky like the other callbacks.
    ShowImportButtonEvent.postShowImportButton(showImportButton)
    // Return base function
    return super.call(cx, scope, thisObj, args)
  }

  companion object {
    /**
     * Kept to 23 characters, the Android log tag length limit.
     */
    private const val TAG = "OnShowImportButtonChang"
  }
}
