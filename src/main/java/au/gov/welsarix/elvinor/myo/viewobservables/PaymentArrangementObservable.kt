/*
 * Feeds the add payment arrangement screen's title and body text from paymentArrangementVM into
 * bindable properties. It appends the shared next and cancel button observers, with the next
 * button first and cancel second.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable
import app.shared.common.features.myo.BR
import au.gov.welsarix.jscore.JsEngineViewModel

class PaymentArrangementObservable(viewModel: JsEngineViewModel) : PaymentArrangementNextCancelObservable(viewModel) {

    @Bindable
    var title: String = ""

    @Bindable
    var text: String = ""

    override fun getObservableIds(): List<String> {
        // Called with no argument, so the next button has no extra click callback.
        val ids = paymentArrangementNextCancelIds()
        return listOf(
                viewModel.observe("paymentArrangementVM.addPaymentArrangementTitle") { s: String? ->
                    if (s != null) {
                        // Assigning the field alone would not refresh bound views, so
                        // notifyPropertyChanged follows it. A null value skips both steps and
                        // keeps the old text.
                        title = s
                        notifyPropertyChanged(BR.title)
                    }
                },
                viewModel.observe("paymentArrangementVM.addPaymentArrangementText") { s: String? ->
                    if (s != null) {
                        text = s
                        notifyPropertyChanged(BR.text)
                    }
                },
                ids[0],
                ids[1]
        )
    }
}
