/*
 * Holds the payment amount a user is editing and mirrors the payment validation state from the
 * advances JS bridge into an edit-text view model and an outstanding-balance LiveData. An edited
 * value stays in tempAnswer until submitPaymentAmount sends it, and loadTempAnswer reloads it from
 * the bridge. Errors are read from the bridge only after showErrors turns fetchErrors on. Any new
 * commit turns fetchErrors off again, so an error is shown only until the next edit.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import shared.app.core.common.res.StringKeys
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class MakeAPaymentAmountPresentationModel constructor(
    context: Context,
    private val advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    /**
     * Local copy of the amount. Each edit is compared against it, so an unchanged value does not
     * trigger a commit.
     */
    private var tempAnswer: String? = null
    private var fetchErrors: Boolean = false
    private var isErrorVisible: Boolean = false

    private val _liveOutstandingBalance = MutableLiveData<String>()
    val liveOutstandingBalance: LiveData<String> get() = _liveOutstandingBalance

    val amountInput = AdvEditTextViewModel(
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        "dollarsAndCents",
        10,
        getString(StringKeys.paymentAmountLabel)
    )

    private val advancesJS = advancesPresentationModel.advancesJsNotNull

    fun createCommitListener(): EditTextBinder.OnEditDoneListener? {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                // Null and repeated values are ignored. A new value is stored, then errors are
                // cleared and the parent is asked to show its previous state.
                if (value != null && value != tempAnswer) {
                    Logger.tag("AdjustRepaymentAmountPM").debug("call onCommit with value:$value")
                    setTempAnswer(value)
                    finishCommit()
                }
            }
        }
    }

    fun readAmountAnswer(): String {
        return advancesJS.callPaymentMethod("getAmountAnswer") as? String ?: ""
    }

    /**
     * Returns null while fetchErrors is off, so refreshState clears the field error until
     * showErrors enables fetching.
     */
    fun readAmountError(): String? {
        var error: String? = null
        if (fetchErrors) {
            error = advancesJS.callPaymentMethod("getAmountError")?.toString()
            isErrorVisible = !TextUtils.isEmpty(error)
        }
        return error
    }

    fun getTempAnswer(): String? {
        return tempAnswer
    }

    fun readOutstandingAmount(): String {
        return advancesJS.callPaymentMethod("getOutstandingAmount") as? String ?: ""
    }

    private fun notifyParentChanged() {
        advancesPresentationModel.showPreviousState()
    }

    fun finishCommit() {
        fetchErrors = false
        setAmountError(null)
        isErrorVisible = false
        notifyParentChanged()
    }

    fun showErrors() {
        fetchErrors = true
        setAmountError(null)
        amountInput.setError(readAmountError())
        refreshState()
    }

    fun refreshState() {
        _liveOutstandingBalance.postValue(readOutstandingAmount())
        amountInput.setError(readAmountError())
    }

    fun setAmountError(error: String?) {
        amountInput.setError(error)
    }

    fun setTempAnswer(text: String?) {
        tempAnswer = text
    }

    fun submitPaymentAmount() {
        // A zero amount is submitted as an empty answer
        val value = if ("$0.00" == tempAnswer) "" else tempAnswer ?: ""
        advancesJS.callAdvancesMethodWithArgs("didInputPaymentAmount", arrayOf<Any>(value))
    }

    fun loadTempAnswer() {
        setTempAnswer(readAmountAnswer())
        fetchErrors = false
        isErrorVisible = false
        refreshState()
    }

    init {
        refreshState()
    }
}
