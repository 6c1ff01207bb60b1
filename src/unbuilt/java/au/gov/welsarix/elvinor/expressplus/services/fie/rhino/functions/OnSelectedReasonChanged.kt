package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.services.fie.events.ReasonChangedEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Reason
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common JS function that gets the selectedReason from the VM and posts it
 * as a sticky event.
 */
class OnSelectedReasonChanged : BaseFunction() {
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject

    // Extract selectedReason and reasons from json object
    val selectedReason = jsonObject["selectedReason"]?.toString() ?: ""
    // Required, unlike selectedReason, which defaults to "". Any other type throws
    // ClassCastException.
    val incomeDecreaseReasons = jsonObject["incomeDecreaseReasons"] as NativeArray

    // Every reason starts unselected. The chosen value travels separately in the event, so it does
    // not change these flags.
    val incomeDecreaseReasonsModel = mutableListOf<Reason>()
    incomeDecreaseReasons.forEach { incomeDecreaseReason ->
      incomeDecreaseReasonsModel.add(Reason(incomeDecreaseReason.toString(), false))
    }

    // Transfer events
    ReasonChangedEvent(
            selectedReason,
            incomeDecreaseReasonsModel
    ).postSticky()

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }
}
