package au.gov.welsarix.elvinor.expressplus.services.fie.rhino.functions

import au.gov.welsarix.elvinor.expressplus.services.fie.events.FieReceiptEvent
import au.gov.welsarix.elvinor.expressplus.services.fie.model.Receipt
import kotlinx.coroutines.CoroutineScope
import org.mozilla.javascript.Context
import org.mozilla.javascript.NativeObject
import org.mozilla.javascript.Scriptable

/**
 * Common JS function that gets the receipt from the VM and posts it
 * as a sticky event.
 */
class OnReceipt(lifecycleScope: CoroutineScope) : OnIncomeSummaryChanged(lifecycleScope) {
  /**
   * Posts the receipt first, then super.call runs the whole income summary handling on the same
   * object. A receipt call therefore also refreshes the summary, messages and flags.
   */
  override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable, args: Array<Any?>): Any {
    // Read the json object argument
    val jsonObject = args[0] as NativeObject

    // Extract receipt from json object
    val receipt = jsonObject["receipt"] as NativeObject?

    // Transfer events
    if (receipt != null) {
      FieReceiptEvent(Receipt(receipt)).postSticky()
    }

    // Return base function
    return super.call(cx, scope, thisObj, args)
  }
}
