/*
 * Connects the embedded JavaScript to native session data. The view model registers
 * `onGetSessionData`; when the script calls it, the session map plus the parsed cart review JSON
 * goes back through `didGetSessionData`.
 */
package au.gov.welsarix.tortaren

import androidx.annotation.Keep

import au.gov.welsarix.jscore.JsMethodCollection
import au.gov.welsarix.jscore.model.JsMethodRegistration

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

import org.json.JSONObject

@Keep
class TortaRenCallbacks(private val viewModel: TortaRenViewModel) : JsMethodCollection {

  /**
   * Copies only the top-level keys, reading each value with `getString`. On any exception it logs
   * and returns the entries gathered so far, so malformed input yields an empty or partial map.
   */
  private fun convertStringToMap(jsonString: String): Map<String, String> {
    val map = mutableMapOf<String, String>()

    try {
      val json = JSONObject(jsonString)
      json.keys().forEach {
        map[it] = json.getString(it)
      }
    } catch (ex: Exception) {
      Logger.tag("TortaRenCallbacks").error(ex, "convertStringToMap")
    }
    return map
  }

  override val methodRegistrations: Set<JsMethodRegistration>
    get() {
    return setOf(
      viewModel.registerMethod(this, "onGetSessionData")
    )
  }

  @Keep
  fun onGetSessionData() {
    Logger.tag("TortaRenCallbacks").debug("onGetSessionData")
    // `CARTReviewData` holds the cart review map; `Map.plus` lets it replace any session entry
    // with the same key.
    val result = viewModel.session.asMap() + ("CARTReviewData" to convertStringToMap(viewModel.cartReviewTaskJson))
    viewModel.callMethod("didGetSessionData", result)
  }

}
