/*
 * Binds observed view-model values to the state of a payment-option selection screen: a title
 * LiveData, a coloured text message, an adapter of payment option items, an index-list selection
 * state and the inherited primary and secondary buttons. getObservableIds registers a single map
 * observation over five keys, and its callback sends each present entry to its handler. The
 * payment options entry feeds both the adapter rebuild and the index-list handler, while the next
 * and cancel entries update the primary and secondary buttons.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.shared.core.feature.myo.ColorResources
import app.core.lib.feature.payment.adapter.PaymentOptionAdapter
import app.core.lib.feature.payment.items.PaymentOptionItem
import app.common.core.features.myo.data.mappers.PaymentOptionMapper
import app.core.common.util.json.JsonUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.elvinor.myo.MyoViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MakePaymentOptionViewObservable(val context: Context, private val myoViewModel: MyoViewModel) : PrimarySecondaryButtonObservable(myoViewModel) {

    val adapter = PaymentOptionAdapter()

    private val paymentOptionsTitle = MutableLiveData("")
    val textMessageViewModel = TextMessageViewModel()
    val indexListOptionState = IndexListOptionState()

    // Rebuilds the adapter's items from the "value" list on the main thread.
    private fun handleJavaScriptCallbackForPaymentOptions(value: Map<String, Any?>) {
        // Launched on Dispatchers.Main so that setItems and notifyDataSetChanged run together on
        // the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            // If "value" is missing, the adapter gets null items. Otherwise every item shares the
            // one "onChanged" string, so three entries give three items with the same callback;
            // the cast throws if "onChanged" is absent or not a String.
            val paymentOption =
                if (value["value"] != null)
                    JsonUtils.toIterable(value["value"])
                        ?.map {
                            PaymentOptionItem(
                                PaymentOptionMapper.map(it),
                                value["onChanged"] as String,
                                context,
                                myoViewModel
                            )
                        }
                else null
            adapter.setItems(paymentOption)
            adapter.notifyDataSetChanged()
        }
    }

    private fun handleJavaScriptCallback(value: Map<String, Any?>) {
        handleJavaScriptCallbackForPaymentOptions(value)
        // The same map goes to both handlers; the cast to non-null values is unchecked.
        handleJavaScriptCallbackForIndexListOption(indexListOptionState, value as Map<String, Any>)
    }

    override fun getObservableIds(): List<String> =
        listOf(viewModel.observeItemsInMap(hashMapOf(
            "paymentOptionsTitle" to "makePaymentVM.paymentOptionsTitle",
            "paymentOptionsText" to "makePaymentVM.paymentOptionsText",
            "paymentOptions" to "makePaymentVM.paymentOptions",
            "nextButton" to "makePaymentVM.nextButton",
            "cancelButton" to "makePaymentVM.cancelButton"
        )) { map ->
            map?.run {
                // A non-String title becomes null through as? and is skipped; postValue queues the
                // update from any thread.
                callIfNotNull(this["paymentOptionsTitle"].let { it as? String }) { paymentOptionsTitle.postValue(it) }
                callIfNotNull(this["paymentOptionsText"].let { it as? String }) { textMessageViewModel.setLabelAndColour(
                        it,
                        ContextCompat.getColor(context, ColorResources.paymentOptionsTextColour)
                    )
                }
                // A missing key yields null through ?.let, so the handler is not called.
                callIfNotNull(this["paymentOptions"]?.let { JsonUtils.toList(it) }) { handleJavaScriptCallback(it as MutableMap<String, Any>) }
                callIfNotNull(this["nextButton"]?.let { JsonUtils.toList(it) }) { handleJavaScriptCallbackForButton(primaryButton, it as MutableMap<String, Any>) }
                callIfNotNull(this["cancelButton"]?.let { JsonUtils.toList(it) }) { handleJavaScriptCallbackForButton(secondaryButton, it as MutableMap<String, Any>) }
            }
        })
}
