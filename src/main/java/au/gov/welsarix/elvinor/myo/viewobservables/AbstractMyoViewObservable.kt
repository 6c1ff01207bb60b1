/*
 * Base class for myo view observables that adds a helper turning formatted amount text into a
 * number.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel

abstract class AbstractMyoViewObservable(viewModel: JsEngineViewModel) : AbstractBaseObservable(viewModel) {
  fun parseAmount(value: String): Number {
    val stringValue = value.replace("$", "").replace(",", "").replace("%", "")
    // For example, "$1,234.50" becomes "1234.50" and then 1234.5, while "" or "abc" give the Int
    // 0.
    return if (stringValue.isNotEmpty()) try { stringValue.toDouble() } catch (e: NumberFormatException) { e.printStackTrace(); 0 } else 0
  }
}
