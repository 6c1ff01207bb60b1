/*
 * Presents the outcome of an advance application as a receipt screen. It asks the AdvancesJS
 * script engine for the receipt, its outcome and its message, and publishes a heading colour, a
 * heading text and an HTML detail block through LiveData. reloadReceiptState pulls the outcome and
 * the receipt into the cached state and receiptEvent fields. refreshLiveData then derives all
 * three LiveData values from those fields, so both must run, in that order, for a loaded receipt
 * to appear. The init block already runs refreshLiveData once, before anything is loaded.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.events.ReceiptEvent
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import app.shared.core.common.R
import app.mapping.HtmlFormatter

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.Undefined

class ApplyReceiptPresentationModel(context: Context, advancesPresentationModel: AdvancesPresentationModel) :
    CommonContextPM(context) {

    /**
     * Both stay null until reloadReceiptState runs, and each getter below falls back to a default
     * while they are null.
     */
    private var state: State? = null
    private var receiptEvent: ReceiptEvent? = null

    /**
     * Starts on the same colour that getHeadingBackgroundColor returns without a state, so the
     * first refresh posts no visible change.
     */
    private val _liveReceiptHeadingBackground = MutableLiveData<Int>(R.color.receipt_unsuccessful)
    val liveReceiptHeadingBackground: LiveData<Int>
        get() = _liveReceiptHeadingBackground

    private val _liveReceiptHeading = MutableLiveData<String>()
    val liveReceiptHeading: LiveData<String>
        get() = _liveReceiptHeading

    private val _liveReceiptBlockDetails = MutableLiveData<Spanned>()
    val liveReceiptBlockDetails: LiveData<Spanned>
        get() = _liveReceiptBlockDetails

    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    /**
     * Runs after the property initialisers above, so advancesJS is already set but state and
     * receiptEvent are still null. The first post therefore has an empty heading, the unsuccessful
     * colour and at most the receipt message.
     */
    init {
        refreshLiveData()
    }

    /**
     * Build the whole information about the receipt to be presented.
     */
    public fun buildReceiptDetails(): Spanned {
        var details: String = ""

        // A receipt adds a number line only when its number is non-empty, but it always adds a
        // date line. For example, an empty number gives just the date line followed by the
        // message.
        receiptEvent?.let {
            if (!TextUtils.isEmpty(it.number)) {
                details = "<strong>Receipt Number : </strong> ${it.number}<br><br>"
            }
            details = "${details}<strong>Receipt Date : </strong> ${it.date}<br><br>"
        }

        // getReceiptMessage makes a fresh script call each time, so the message is fetched twice
        // here.
        if (!TextUtils.isEmpty(getReceiptMessage())) {
            details = "$details${getReceiptMessage()}<br><br>"
        }

        return HtmlFormatter.fromHtml(details)
    }

    public fun loadReceipt(): ReceiptEvent? {
        val raw = advancesJS.callApplicationMethod("getReceipt")
        // Any result that is not a Scriptable, including null, means there is no receipt.
        val scriptable = raw as? Scriptable ?: return null
        return ReceiptEvent(scriptable)
    }

    public fun getStateName(): String {
        // Before reloadReceiptState has run, state is null and this returns an empty heading.
        return state?.toString() ?: ""
    }

    public fun getHeadingBackgroundColor(): Int {
        state?.apply {
            return when (this) {
                State.Successful -> R.color.receipt_successful
                State.Rejected -> R.color.receipt_rejected
                State.Unsuccessful -> R.color.receipt_unsuccessful
            }
        }

        // With no state loaded, the heading uses the unsuccessful colour.
        return R.color.receipt_unsuccessful
    }

    public fun getReceiptMessage(): String? {
        return advancesJS.callApplicationMethod("getReceiptMessage")?.toString()
    }

    public fun loadReceiptState(): State? {
        // Undefined and null results both give a null state.
        val stateString = advancesJS.callApplicationMethod("getReceiptOutcomeSuffix")?.takeUnless { it is Undefined }?.toString()
        stateString?.let {
            // enumValueOf needs the exact constant name, such as "Rejected". Any other string
            // makes it throw IllegalArgumentException.
            return enumValueOf<State>(stateString!!)
        }

        return null
    }

    public fun isShowReceipt(): Boolean {
        // A null or non-Boolean result counts as false.
        return advancesJS.callApplicationMethod("getShowReceipt") as? Boolean ?: false
    }

    public fun refreshLiveData() {
        // postValue hands the values to the main thread, so observers receive them after this call
        // rather than during it.
        _liveReceiptHeadingBackground.postValue(getHeadingBackgroundColor())
        _liveReceiptHeading.postValue(getStateName())
        _liveReceiptBlockDetails.postValue(buildReceiptDetails())
    }

    public fun reloadReceiptState() {
        // Only fills the cached fields; nothing is posted until refreshLiveData runs.
        state = loadReceiptState()
        receiptEvent = loadReceipt()
    }

    /**
     * Receipt States
     */
    enum class State {
        Successful,
        Rejected,
        Unsuccessful
    }

}
