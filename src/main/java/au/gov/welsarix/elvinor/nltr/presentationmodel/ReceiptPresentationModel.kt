/*
 * Holds the receipt screen's data, loaded from the parent `NLTRPresentationModel`'s view-model
 * properties, and exposes each piece as `LiveData` for the view to observe. `loadReceipt` reads
 * the outcome, body text and receipt data map, then derives the background and heading from the
 * outcome string. It also shows the backend receipt section only when the parent's after-state is
 * `RECEIPT`. Values reach observers through `postValue`, so they arrive on the main thread and
 * only the latest of several quick posts is delivered.
 */
package au.gov.welsarix.elvinor.nltr.presentationmodel

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.nltr.model.State
import au.gov.welsarix.widget.markwon.DhsMarkdown
import app.shared.base.core.resources.NavItemIds
import app.shared.base.core.resources.OutcomeBackgrounds

class ReceiptPresentationModel(
    private val context: Context,
    private val nltrPM: NLTRPresentationModel
) : CommonContextPM(context) {

    /**
     * Plain copy of the current body, kept alongside the `LiveData` so callers can read it
     * synchronously.
     */
    var receiptBodyText : Spanned? = null
        private set

    /**
     * Updates the field and posts the same value, keeping the synchronous copy and the observed
     * copy in step.
     */
    @Suppress("RedundantSetter")
    fun setReceiptBodyText(receiptBodyText: Spanned?) {
        this.receiptBodyText = receiptBodyText
        _liveReceiptBodyText.postValue(receiptBodyText)
    }

    val liveReceiptBodyText : LiveData<Spanned?>
    private val _liveReceiptBodyText = MutableLiveData<Spanned?>()

    init {
        liveReceiptBodyText = _liveReceiptBodyText
    }

    /**
     * Raw outcome string that drives `getOutcomeBackgroundRes` and `getOutcomeHeading`; it is not
     * observed directly.
     */
    private var receiptOutcome: String? = null

    var receiptNumber: String? = ""
        private set

    @Suppress("RedundantSetter")
    fun setReceiptNumber(receiptNumber: String?) {
        this.receiptNumber = receiptNumber
        _liveReceiptNumber.postValue(receiptNumber)
    }

    /**
     * Holds a `View` visibility constant and starts as `GONE` until `loadReceipt` checks the
     * state.
     */
    val liveReceiptIssuedFromBackend : LiveData<Int>
    private val _liveReceiptIssuedFromBackend = MutableLiveData(View.GONE)

    init {
        liveReceiptIssuedFromBackend = _liveReceiptIssuedFromBackend
    }

    val liveReceiptNumber : LiveData<String?>
    private val _liveReceiptNumber = MutableLiveData<String?>()

    init {
        liveReceiptNumber = _liveReceiptNumber
    }

    val liveReceiptOutcomeBackground : LiveData<Int>
    private val _liveReceiptOutcomeBackground = MutableLiveData<Int>()

    init {
        liveReceiptOutcomeBackground = _liveReceiptOutcomeBackground
    }

    /**
     * Stores only the outcome, so observers see the matching background and heading only after
     * `loadReceipt` posts them.
     */
    fun setReceiptOutcome(receiptOutcome: String?) {
        this.receiptOutcome = receiptOutcome
    }

    val liveReceiptOutcomeHeading : LiveData<String?>
    private val _liveReceiptOutcomeHeading = MutableLiveData<String?>()

    init {
        liveReceiptOutcomeHeading = _liveReceiptOutcomeHeading
    }

    var timestamp: String? = ""
        private set

    @Suppress("RedundantSetter")
    fun setTimestamp(timestamp: String?) {
        this.timestamp = timestamp
        _liveTimestamp.postValue(timestamp)
    }

    val liveTimestamp : LiveData<String?>
    private val _liveTimestamp = MutableLiveData<String?>()

    init {
        liveTimestamp = _liveTimestamp
    }

    private var message: String? = ""

    private var title: String? = ""

    /**
     * "SUCCESS" maps to the success background, "REJECTED" or "FAILED" to the failure background,
     * and anything else, including null, gives 0.
     */
    fun getOutcomeBackgroundRes() = when (receiptOutcome) {
        "SUCCESS" -> OutcomeBackgrounds.success
        "REJECTED", "FAILED" -> OutcomeBackgrounds.failure
        else -> 0
    }

    /**
     * Unknown or null outcomes give an empty heading rather than a string resource.
     */
    fun getOutcomeHeading() = when (receiptOutcome) {
        "SUCCESS" -> getString(NavItemIds.receiptSuccess)
        "REJECTED" -> getString(NavItemIds.receiptRejected)
        "FAILED" -> getString(NavItemIds.receiptFailed)
        else -> ""
    }

    fun isReceiptState() = State.RECEIPT == nltrPM.afterState

    /**
     * Expects the parent's "receiptOutcome" and "receiptBodyText" properties to be strings and
     * converts the body from markdown. The receipt data property goes through `asMap`.
     */
    fun loadReceipt() {
        receiptOutcome = nltrPM.getVmProperty("receiptOutcome") as String
        receiptBodyText = DhsMarkdown.toMarkdown(context, nltrPM.getVmProperty("receiptBodyText") as String)
        nltrPM.asMap(nltrPM.getVmProperty("receiptData")).also {
            // An empty map skips the field updates only. The receipt number, timestamp, message
            // and title keep their earlier values, which start as "".
            if (it.isEmpty()) return@also

            // The number is only replaced when the key exists. A value containing "Undefined",
            // matched case-sensitively, is blanked to "" so no placeholder text is shown.
            if (it.containsKey("receiptNumber")) {
                receiptNumber = it["receiptNumber"] as String?
                if (receiptNumber?.contains("Undefined") == true) {
                    receiptNumber = ""
                }
            }
            // These keys are read without a presence check, so a missing key sets the field to
            // null.
            timestamp = it["date"] as String?
            message = it["message"] as String?
            title = it["title"] as String?

            //Push to LiveData
            setReceiptOutcome(receiptOutcome)
            // Posts from inside the block happen only for a non-empty map. The posts after the
            // block repeat them unconditionally, so observers still get values on the empty path.
            setReceiptBodyText(receiptBodyText)
            setReceiptNumber(receiptNumber)
            setTimestamp(timestamp)
        }

        // Derived from the outcome just read. A "FAILED" outcome, for example, posts the failure
        // background and the failed heading.
        _liveReceiptOutcomeBackground.postValue(getOutcomeBackgroundRes())
        _liveReceiptOutcomeHeading.postValue(getOutcomeHeading())
        // Visible only while the parent's after-state is `RECEIPT`; otherwise `GONE`.
        _liveReceiptIssuedFromBackend.postValue(if (isReceiptState()) View.VISIBLE else View.GONE)
        _liveReceiptNumber.postValue(receiptNumber)
        _liveTimestamp.postValue(timestamp)
        _liveReceiptBodyText.postValue(receiptBodyText)
    }
}
