/*
 * Binds the payment arrangement date to a date picker model, built from the given context, and
 * adds the shared next/cancel subscriptions.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import app.shared.common.features.myo.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel as DateInputModel

class PaymentArrangementDateViewObservable(context: Context, viewModel: JsEngineViewModel): PaymentArrangementNextCancelObservable(viewModel) {
    @Bindable
    var date = DateInputModel(context)
    /**
     * Only this class can replace the model. Incoming maps update the existing instance through
     * handleJavaScriptCallbackForDate, which notifies bindings under BR.paymentArrangementDate.
     */
    private set

    override fun getObservableIds(): List<String> {
        val (nextValidIndexModelSubscriberId, nextValidSubscriberId) = paymentArrangementNextCancelIds()
        return listOf(
            viewModel.observe("paymentArrangementVM.paymentArrangementDate") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForDate(date, value, BR.paymentArrangementDate)
            },
            nextValidIndexModelSubscriberId,
            nextValidSubscriberId
        )
    }
}
