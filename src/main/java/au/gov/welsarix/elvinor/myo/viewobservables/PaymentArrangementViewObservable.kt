/*
 * Drives a payment arrangement details screen through data binding. Seven view-model paths are
 * observed, and each one updates a bindable text, a table list, a message or a button model, then
 * notifies the binding so the views refresh. The direct debit and multiple arrangement tables also
 * show or hide their section depending on whether the converted rows are empty. The context
 * supplies the message colour and starts the dialer in dialNumber.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.models.TextMessageViewModel

import app.shared.common.features.myo.BR as BindingIds
import app.shared.core.feature.myo.ColorResources
import app.shared.common.features.myo.MyoLayoutIds
import app.core.common.features.myo.adapter.ItemList
import app.shared.core.ui.utils.ContextUtils
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem

class PaymentArrangementViewObservable(
    val context: Context,
    viewModel: JsEngineViewModel
) : AbstractMyoViewObservable(viewModel) {

    /**
     * The setter calls notifyPropertyChanged on every assignment, including when the value is
     * unchanged.
     */
    @Bindable
    var directDebitVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.directDebitVisibility)
        }

    val directDebitItems = ItemList(MyoLayoutIds.BINDINGTABLEENTRY_LABELED_TEXT)

    /**
     * There is no notifying setter, so the observer calls notifyPropertyChanged after assigning.
     * Any other assignment must do the same or the bound view keeps the old text.
     */
    @Bindable
    var directDebitText = ""

    @Bindable
    var multipleArrangementVisibility = View.GONE
        set(value) {
            field = value
            notifyPropertyChanged(BindingIds.multipleArrangementVisibility)
        }

    val multipleArrangementItems = ItemList(MyoLayoutIds.BINDINGTABLEENTRY_WORD_WRAP)

    @Bindable
    val multipleArrangementMessage = TextMessageViewModel()

    /**
     * Like directDebitText, this has no notifying setter; the summary observer notifies after
     * assigning it.
     */
    @Bindable
    var summaryText = ""

    @Bindable
    val callButton = LabelTextItem()

    @Bindable
    val closeButton = ActionHandler()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observe("paymentArrangementVM.viewArrangementDetails") { list: ArrayList<Map<String, Any>>? ->
                updateMultipleArrangementItems(list)
            },
            viewModel.observe("paymentArrangementVM.viewArrangementDirectDebitText") { text: String? ->
                if (text != null) {
                    directDebitText = text
                    notifyPropertyChanged(BindingIds.directDebitText)
                }
            },
            viewModel.observe("paymentArrangementVM.viewArrangementDirectDebitDetails") { list: ArrayList<Map<String, Any>>? ->
                updateDirectDebitItems(list)
            },
            viewModel.observe("paymentArrangementVM.viewArrangementMultipleArrangementText") { text: String? ->
                text?.let {
                    // The crimson colour is looked up from the context on every message update and
                    // set together with the label.
                    multipleArrangementMessage.setLabelAndColour(it, ContextUtils.getColor(context, ColorResources.crimson))
                }
            },
            viewModel.observe("paymentArrangementVM.viewArrangementSummaryText") { text: String? ->
                if (text != null) {
                    summaryText = text
                    notifyPropertyChanged(BindingIds.summaryText)
                }
            },
            viewModel.observe("paymentArrangementVM.callButton") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForLabeledText(callButton, map, BindingIds.callButtonText)
            },
            viewModel.observe("paymentArrangementVM.closeButton") { map: Map<String, Any>? ->
                handleJavaScriptCallbackForButton(closeButton, map, BindingIds.closeButtonEnabled)
            }
        )
    }

    /**
     * If the conversion returns null, both visibility and rows stay as they were. Otherwise 0 rows
     * sets GONE, and for example 3 rows sets VISIBLE and replaces the list. Visibility is assigned
     * before the items are updated.
     */
    private fun updateDirectDebitItems(value: ArrayList<Map<String, Any>>?) {
        val table = handleJavaScriptCallbackForLabeledTextListArray(value)
        if (table != null) {
            directDebitVisibility = if (table.isNotEmpty()) View.VISIBLE else View.GONE
            directDebitItems.updateItems(table)
        }
    }

    /**
     * Works the same way as updateDirectDebitItems but for the multiple arrangement section: null
     * leaves it untouched, and an empty table hides it.
     */
    private fun updateMultipleArrangementItems(value: ArrayList<Map<String, Any>>?) {
        val table = handleJavaScriptCallbackForLabeledTextListArray(value)
        if (table != null) {
            multipleArrangementVisibility = if (table.isNotEmpty()) View.VISIBLE else View.GONE
            multipleArrangementItems.updateItems(table)
        }
    }

    /**
     * Builds a tel URI from the call button's value. ACTION_DIAL opens the dialer with the number
     * filled in but does not place the call.
     */
    fun dialNumber() {
        val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callButton.getValue(), null))
        // Starting an activity from a Context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
        dialIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(dialIntent)
    }
}
