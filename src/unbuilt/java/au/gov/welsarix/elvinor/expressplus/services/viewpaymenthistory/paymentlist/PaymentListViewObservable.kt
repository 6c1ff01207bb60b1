/*
 * Bridges a JS-driven payments screen to data binding. getObservableIds subscribes to four paths
 * on the JS view model. Payment maps are wrapped as PaymentViewItem objects and pushed out through
 * setAdapter, and button maps configure ButtonModels that dispatch named JS methods. The
 * no-results map sets the bindable label and hidden. User actions flow back as dispatchAction
 * calls on the view model's jsEngine under its contextName.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.model.Payment
import kotlinx.coroutines.launch
import app.models.TypedModel
import paymenthistory.PaymentViewItem

class PaymentListViewObservable(
    viewModel: JsEngineViewModel,
    val setAdapter: (List<TypedModel>) -> Unit
) : AbstractBaseObservable(viewModel) {

    val payments = mutableListOf<PaymentViewItem>()

    /**
     * Built once, so every PaymentViewItem shares the same callback that reports the clicked
     * payment to JS.
     */
    private val searchItemClick: (Payment) -> Unit = { dispatchPaymentSelected(it) }

    @Bindable
    val searchButton = ButtonModel()
    @Bindable
    val doneButton = ButtonModel()

    @Bindable
    var label: String = ""
        set(value) {
            field = value; notifyPropertyChanged(324)
        }

    @Bindable
    var hidden: Boolean = true
        set(value) {
            field = value; notifyPropertyChanged(323)
        }

    fun addPayments(value: List<Map<String, Any?>>?) {
        // A null value is ignored and keeps the current list; otherwise the list is cleared first,
        // so each emission replaces the items rather than appending to them.
        viewModel.viewModelScope.launch {
            value?.let {
                payments.clear()
                value.forEach { item ->
                    payments.add(PaymentViewItem(Payment(item), searchItemClick))
                }
                setAdapter(payments)
            }
        }
    }

    fun initSearchButton(value: Map<String, Any>?) {
        value?.let {
            // The button hands over the name of the JS method to dispatch.
            searchButton.update(it) { jsMethod: String ->
                viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
            }
        }
    }

    fun initDoneButton(value: Map<String, Any>?) {
        value?.let {
            doneButton.update(it) { jsMethod: String ->
                viewModel.jsEngine.dispatchAction(viewModel.contextName, jsMethod)
            }
        }
    }

    fun initNoResultsText(value: Map<String, Any>?) {
        value?.let {
            // Both casts throw if the key is missing or holds another type.
            label = it["label"] as String
            hidden = it["hidden"] as Boolean
        }
    }

    private fun dispatchPaymentSelected(payment: Payment) {
        viewModel.jsEngine.dispatchAction(
            viewModel.contextName,
            "PaymentsListViewModel.didSelectPayment",
            payment.id
        )
    }

    fun dispatchFilterSelected() {
        viewModel.jsEngine.dispatchAction(viewModel.contextName, "PaymentsListViewModel.didSelectFilter")
    }

    /**
     * Each observe call registers a callback for one path and returns an id; this override hands
     * the list of those ids to the base class.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe("currentViewModel.payments") { value: List<Map<String, Any?>>? -> addPayments(value) },
        viewModel.observe("currentViewModel.searchButton") { value: Map<String, Any>? -> initSearchButton(value) },
        viewModel.observe("currentViewModel.searchResultsDoneButton") { value: Map<String, Any>? -> initDoneButton(value) },
        viewModel.observe("currentViewModel.noResultsText") { value: Map<String, Any>? -> initNoResultsText(value) }
    )
}
