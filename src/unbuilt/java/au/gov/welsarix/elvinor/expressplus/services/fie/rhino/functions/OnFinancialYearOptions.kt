package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.services.fie.events.ObvaLinOptionEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.ObvaLinSummary
import org.mozilla.javascript.ConsString
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common javascript function that gets the financialYearOptions from the VM and posts them
 * as a sticky event.
 */
class OnFinancialYearOptions : BaseFunction() {
  /**
   * args[0] must be an object holding a financialYearOptions array; its first two entries fill the
   * summary in that order. Any other shape throws ClassCastException.
   */
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject
    val financialYearOptions = jsonObject["financialYearOptions"] as NativeArray

    // Transfer events
    ObvaLinOptionEvent(
            ObvaLinSummary(
                    (financialYearOptions[0] as ConsString?).toString(),
                    (financialYearOptions[1] as ConsString?).toString()
            )
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }
}
