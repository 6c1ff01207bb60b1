/*
 * Binds the payment arrangement HVDT screen. It feeds one text field and three selection lists
 * from paymentArrangementVM, and adds the next and cancel button observers from
 * PaymentArrangementNextCancelObservable. Each callback writes into a bindable field or list state
 * and notifies data binding by its BR id, so the layout refreshes.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import androidx.databinding.Bindable
import app.shared.common.features.myo.BR
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
import au.gov.welsarix.jscore.JsEngineViewModel

class PaymentArrangementHVDTViewObservable(viewModel: JsEngineViewModel) : PaymentArrangementNextCancelObservable(viewModel) {

    @Bindable
    var text: String = ""

    /**
     * The three list states are vals created once and handed to the list handler rather than
     * replaced. The binding therefore keeps the same object for each list.
     */
    @Bindable
    val assets = IndexListOptionState()
    @Bindable
    val directorOrShareholder = IndexListOptionState()
    @Bindable
    val savings = IndexListOptionState()

    /**
     * @return list of the viewModel IDs which correspond to functions which will be called to update this observable
     */
    override fun getObservableIds(): List<String> {
        // No onNextClicked is passed, so the next button has no extra click action here. ids[0] is
        // the next-button observer and ids[1] the cancel-button observer, and both are appended
        // after this screen's own four observers.
        val ids = paymentArrangementNextCancelIds()
        return listOf(
                viewModel.observe("paymentArrangementVM.paymentArrangementHVDTText") { s: String? ->
                    if (s != null) {
                        // When s is null, nothing is assigned or notified, so the previous text
                        // stays shown.
                        text = s
                        notifyPropertyChanged(BR.hvdtText)
                    }
                },
                viewModel.observe("paymentArrangementVM.paymentArrangementHVDTAssets") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForIndexListOption(assets, map, BR.assets) },
                viewModel.observe("paymentArrangementVM.paymentArrangementHVDTDirectorOrShareholder") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForIndexListOption(directorOrShareholder, map, BR.directorOrShareholder) },
                viewModel.observe("paymentArrangementVM.paymentArrangementHVDTSavings") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForIndexListOption(savings, map, BR.savings) },
                ids[0],
                ids[1]
        )
    }

}
