/*
 * Holds the receipt screen's state, which is fed by four named keys registered through viewObserve
 * and exposed to the layout as LiveData. Updates to "outcome" or "title" both re-run
 * updateReceiptState, so the panel visibilities and the web view status reflect whichever value
 * arrived last. The "receiptDetails" maps become one item each for the fragment to render. The
 * Done and Cancel buttons forward taps to the view model's dispatchAction. Every LiveData write
 * here uses postValue, so it may come from any thread and reach observers on the main thread
 * later.
 */
package au.gov.elvinor.paidparentalleave.receipt

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.elvinor.paidparentalleave.NextCancelViewObservable
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel
import au.gov.welsarix.widget.enums.ReceiptStatus
import au.gov.elvinor.paidparentalleave.R
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ActionHandler
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabelTextItem
import app.core.common.ui.observable.WebViewObservable
import bridge.observer.JsObservable

class ReceiptViewObservable(
    viewModel: PaidParentalLeaveViewModel,
    private val context: Context
) : NextCancelViewObservable(viewModel), JsObservable {

    override fun getObservableIds(): List<String> {
        return listOf(
            this.viewObserve<String?>("outcome") {
                setOutcome(it)
                updateReceiptState()
            },
            this.viewObserve<String?>("title") {
                setTitle(it)
                updateReceiptState()
            },
            this.viewObserve<String?>("additionalInfo") {
                // Posted as-is, including null; it does not affect the receipt state.
                mutableAdditionalInfo.postValue(it)
            },
            this.viewObserve<List<Map<String, Any>>?>("receiptDetails") {
                setReceiptDetails(it)
            }
        )
    }

    fun setOutcome(result: String?) { outcome = result }
    fun setTitle(value: String?) { title = value }
    /**
     * Null input posts an empty list, which the fragment renders as no rows; two maps yield two
     * items in the same order.
     */
    fun setReceiptDetails(labeledValuesData: List<Map<String, Any>>?) {
        val items = mutableListOf<LabelTextItem>()
        labeledValuesData?.let {
            for (data in labeledValuesData) {
                // Each map is applied to a fresh item through the item's own update, so key
                // handling lives there.
                items.add(LabelTextItem().apply { update(data) })
            }
        }

        mutableReceiptDetails.postValue(items)
    }

    // Only "SUCCESS" shows the success views; any other or missing outcome shows the failure views.
    fun updateReceiptState() {
        val status: ReceiptStatus

        when(outcome) {
            "SUCCESS" -> {
                mutableSuccessVisibility.postValue(View.VISIBLE)
                mutableFailureVisibility.postValue(View.GONE)
                status = ReceiptStatus.SUCCESS
            }
            "HAND_OFF" -> {
                mutableSuccessVisibility.postValue(View.GONE)
                mutableFailureVisibility.postValue(View.VISIBLE)
                // HAND_OFF still shows the failure panel but reports SUBMITTED rather than FAILED
                // to the web view.
                status = ReceiptStatus.SUBMITTED
            }
            else -> {
                mutableSuccessVisibility.postValue(View.GONE)
                mutableFailureVisibility.postValue(View.VISIBLE)
                status = ReceiptStatus.FAILED
            }
        }

        // A missing title is sent as an empty string.
        webView.showStatus(status, title ?: "")
    }

    private val mutableAdditionalInfo = MutableLiveData<String>()
    val additionalInfo: LiveData<String>
        get() = mutableAdditionalInfo

    val webView = WebViewObservable(context)

    private val mutableReceiptDetails = MutableLiveData<List<LabelTextItem>>()
    val receiptDetails: LiveData<List<LabelTextItem>>
        get() = mutableReceiptDetails

    val nextAction = ActionHandler().apply {
        // Tapping calls the callback, which passes its argument on to the view model's
        // dispatchAction; "didSelectNext" is the tap name handed to the model.
        update(mapOf("label" to context.getString(R.string.done),
            "hidden" to false,
            "onTapped" to "didSelectNext")) {
            viewModel.dispatchAction(it)
        }
    }

    val cancelAction = ActionHandler().apply {
        // Same wiring as nextAction, with the cancel label and "didSelectCancel" as the tap name.
        update(mapOf("label" to context.getString(R.string.cancel),
            "hidden" to false,
            "onTapped" to "didSelectCancel")) {
            viewModel.dispatchAction(it)
        }
    }

    /**
     * Both panels start GONE, so neither shows until an outcome or title update runs
     * updateReceiptState.
     */
    private val mutableSuccessVisibility = MutableLiveData<Int>(View.GONE)
    val successVisibility: LiveData<Int> get() { return mutableSuccessVisibility }

    private val mutableFailureVisibility = MutableLiveData<Int>(View.GONE)
    val failureVisibility: LiveData<Int> get() { return mutableFailureVisibility }

    /**
     * Outcome and title are kept together so either update can recompute the status using the
     * other's last value. Both start null, which resolves to FAILED.
     */
    private var outcome: String? = null
    private var title: String? = null
}
