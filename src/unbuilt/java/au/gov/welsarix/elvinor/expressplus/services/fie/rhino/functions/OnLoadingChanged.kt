/*
 * Script callback that takes one Boolean argument, logs it and posts a sticky ProgressEvent with a
 * fixed "Loading..." label before returning the base function's result.
 */
package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.libs.common.events.ProgressEvent
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import org.mozilla.javascript.Context
import org.mozilla.javascript.Scriptable

class OnLoadingChanged : BaseFunction() {
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {

    // The first argument must be a Boolean, or the cast throws.
    val showLoadingDialog = args[0] as Boolean
    DhsLogger.tag(TAG).debug("onLoadingChanged: loading : $showLoadingDialog")

    // Transfer events
    ProgressEvent(
            showLoadingDialog,
            "Loading..."
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }

  companion object {
    private const val TAG = "OnLoadingChanged"
  }
}
