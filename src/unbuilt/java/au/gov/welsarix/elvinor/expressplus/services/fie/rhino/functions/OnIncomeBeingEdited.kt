package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.services.fie.events.OnIncomeBeingEditedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.CombinedIncomeComponent
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common js function that gets the incomeBeingEdited from the VM and posts it
 * as a sticky event.
 */
class OnIncomeBeingEdited : BaseFunction() {
  /**
   * args[0] must be an object whose incomeBeingEdited is itself an object. Otherwise a cast here
   * throws instead of posting.
   */
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject
    val incomeBeingEdited = jsonObject["incomeBeingEdited"] ?: ""

    // Transfer events
    OnIncomeBeingEditedEvent(
            CombinedIncomeComponent(incomeBeingEdited as NativeObject)
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }
}
