/*
 * Backs the overdue-payment screen by watching three values in the JavaScript engine view model
 * and exposing them as a message, a selectable option list and a next button. getObservableIds
 * registers one map observation, and its callback updates each piece only when that value is
 * present.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.jscore.JsEngineViewModel

import app.shared.core.feature.myo.StringResources
import app.shared.core.ui.util.asMap as asJsonObject
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

class ActionOverduePaymentViewObservable(private val context: Context, viewModel: JsEngineViewModel) :
  AbstractMyoViewObservable(viewModel) {
  /**
   * Starts empty, so no message shows until a non-blank due date arrives; postValue hands each
   * update to the main thread.
   */
  private val mutableMessage = MutableLiveData("")
  val message: LiveData<String> = mutableMessage
  val overduePaymentOptions: IndexListOptionState = IndexListOptionState()
  val nextButton = ActionHandler()

  override fun getObservableIds(): List<String> {
    // Keys are local names and values are paths under overduePaymentVM; the callback reads its
    // results back by the local keys.
    val idsMap = hashMapOf<String, Any>(
      "overduePaymentDate" to "overduePaymentVM.overduePaymentDate",
      "overduePaymentOptions" to "overduePaymentVM.overduePaymentOptions",
      "nextButton" to "overduePaymentVM.nextButton"
    )
    return listOf(viewModel.observeItemsInMap(idsMap) { valuesMap ->
      valuesMap?.let {
        // A blank date leaves the message that was shown before unchanged.
        callIfNotNull(it["overduePaymentDate"] as? String) { paymentDueDate ->
          if (paymentDueDate.isNotBlank()) {
            mutableMessage.postValue(context.getString(StringResources.overdue_payment, paymentDueDate))
          }
        }
        // The option list and button entries are converted to maps before they go to the base
        // class handlers.
        callIfNotNull(it["overduePaymentOptions"]?.asJsonObject()) { options ->
          handleJavaScriptCallbackForIndexListOption(overduePaymentOptions, options)
        }
        callIfNotNull(it["nextButton"]?.asJsonObject()) { options ->
          handleJavaScriptCallbackForButton(nextButton, options)
        }
      }
    })
  }
}
