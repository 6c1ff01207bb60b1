/*
 * Mirrors four JavaScript view-model paths into data-binding state for the payment list. Payments
 * become PaymentItem rows handed to the fragment's callback. Button maps configure ActionHandlers
 * whose actions go back to the engine, and the no-results map sets a label and a flag. Row taps
 * and filter selection dispatch named actions through the same library context.
 */
package au.gov.welsarix.viewpaymenthistory.paymentlist

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.viewpaymenthistory.model.Payment
import common.app.base.history.BR
import paymenthistory.PaymentViewItem as PaymentItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import app.models.TypedModel as CardListElement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class PaymentListViewObservable(
        viewModel: JsEngineViewModel,
        val setAdapter: (List<@JvmSuppressWildcards CardListElement>) -> Unit
) : AbstractBaseObservable(viewModel) {
    /**
     * This list is reused on every payments update: it is cleared, refilled, and then the same
     * object is passed to setAdapter.
     */
    val items = mutableListOf<PaymentItem>()
    /**
     * Every row shares this callback, and a tap sends that row's payment id to the engine.
     */
    private val searchItemClick: (Payment) -> Unit = { dispatchPaymentSelected(it) }

    @Bindable
    val searchButton = ActionHandler()

    @Bindable
    val doneButton = ActionHandler()

    @Bindable
    var noResultsText: String = ""
        set(value) {
            field = value
            // Notifying the BR id makes bound views re-read the value. Plain assignment alone
            // would leave the layout stale.
            notifyPropertyChanged(BR.noResultsText)
        }

    @Bindable
    var hidden: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.hidden)
        }

    override fun getObservableIds() = listOf(
            viewModel.observe("currentViewModel.payments") { value: List<Map<String, Any>>? -> addPayment(value) },
            viewModel.observe("currentViewModel.searchButton") { value: MutableMap<String, Any>? -> initSearchButton(value) },
            viewModel.observe("currentViewModel.searchResultsDoneButton") { value: MutableMap<String, Any>? -> initDoneButton(value) },
            viewModel.observe("currentViewModel.noResultsText") { value: MutableMap<String, Any>? -> applyNoResults(value) }
       )

    // The list is rebuilt on the main thread before it is handed to the adapter.
    private fun addPayment(value: List<Map<String, Any>>?) {
        GlobalScope.launch(Dispatchers.Main) {
            // A null payload leaves the current rows as they are. An empty list clears them and
            // passes an empty list on.
            value?.let {newValue ->
                items.clear()
                newValue.forEach { m ->
                    items.add(PaymentItem(Payment(m), searchItemClick))
                }

                setAdapter(items)
            }
        }
    }

    private fun initSearchButton(value: MutableMap<String, Any>?) {
        value?.let { newValue ->
            searchButton.update(newValue) { jsMethod ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
            }
        }
    }

    private fun initDoneButton(value: MutableMap<String, Any>?) {
        value?.let { newValue ->
            doneButton.update(newValue) { jsMethod ->
                viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, jsMethod)
            }
        }
    }

    private fun applyNoResults(value: MutableMap<String, Any>?) {
        value?.let { newValue ->
            noResultsText = newValue["label"] as String
            hidden = newValue["hidden"] as Boolean
        }
    }

    private fun dispatchPaymentSelected(payment: Payment) {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, "PaymentsListViewModel.didSelectPayment", payment.id)
    }

    fun dispatchFilterSelected() {
        viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, "PaymentsListViewModel.didSelectFilter")
    }
}
