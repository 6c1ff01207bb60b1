/*
 * Drives the repayment-amount step: it reads the outstanding balance, the current and minimum
 * repayment, and the stored answer from the advances script object, then posts them to LiveData
 * for the view. When an edit is committed, commitListener stores the text in tempAnswer.
 * completeCommit then clears errors, calls showPreviousState on the parent model and passes the
 * amount to the script through didInputRepaymentAmount. Errors are read from the script only after
 * showErrors sets fetchErrors; until then repaymentError returns null. loadInitialAnswer seeds
 * tempAnswer with the stored answer, so committing that same value again does nothing.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import shared.app.core.res.ids.StringKeys

class AdjustRepaymentAmountPresentationModel(
        context: Context,
        private val advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {

    private val _liveOutstandingBalance = MutableLiveData<String?>()

    private val liveOutstandingBalance: LiveData<String?> = _liveOutstandingBalance

    private val _liveCurrentRepaymentAmount = MutableLiveData<String?>()

    private val liveCurrentRepaymentAmount: LiveData<String?> = _liveCurrentRepaymentAmount


    private val _liveMinimumRepaymentAmount = MutableLiveData<String?>()

    private val liveMinimumRepaymentAmount: LiveData<String?> = _liveMinimumRepaymentAmount


    private val _liveError = MutableLiveData<String?>()

    private val liveError: LiveData<String?> = _liveError

    /**
     * Starts as GONE, so the error label stays hidden until setErrorVisible(true) posts VISIBLE.
     */
    private val _liveErrorVisible = MutableLiveData<Int?>(View.GONE)

    private val liveErrorVisible: LiveData<Int?> = _liveErrorVisible

    /**
     * Decimal number input for the repayment amount in dollars and cents.
     */
    val amountInput: AdvEditTextViewModel = AdvEditTextViewModel(InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER,
            "dollarsAndCents", 10, getString(StringKeys.amountInputLabel))


    /**
     * Holds the last committed or loaded amount text. commitListener compares each new value
     * against it, and notifyRepaymentAmountInput sends it to the script.
     */
    var tempAnswer: String? = null

    /**
     * Gates the script call in repaymentError. showErrors sets it, and completeCommit and
     * loadInitialAnswer clear it.
     */
    private var fetchErrors = false

    private var errorVisible = false

    private val advancesJS: AdvancesJS

    /**
     * advancesJS is assigned before refreshLiveData runs, because every getter that
     * refreshLiveData reads calls into advancesJS.
     */
    init {
        advancesJS = advancesPresentationModel.advancesJsNotNull
        refreshLiveData()
    }

    fun commitListener(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(value: String?) {
                // A null value, or one equal to tempAnswer, is ignored, so committing an unchanged
                // amount neither navigates nor notifies the script again.
                if (value != null && value != tempAnswer) {
                    Logger.tag(TAG).debug("call onCommit with value:$value")
                    tempAnswer = value
                    completeCommit()
                }
            }

        }
    }

    fun getRepaymentAmountAnswer(): String {
        val repaymentAmount = advancesJS.callAdjustRepaymentMethod("getRepaymentAmountAnswer")
        // Any script result that is not a Kotlin String, such as null or a number, becomes an
        // empty string. The other getters that use the same as? cast behave the same way.
        return repaymentAmount as? String ?: ""
    }

    val currentRepayment: String
        get() {
            val currentRepayment = advancesJS.callAdjustRepaymentMethod("getCurrentRepayment")
            return currentRepayment as? String ?: ""
        }

    val repaymentError: String?
        get() {
            var jsError: String? = null
            // As a side effect, fetching also sets error visibility: a null or empty script error
            // hides the label and any other text shows it.
            if (fetchErrors) {
                val error = advancesJS.callAdjustRepaymentMethod("getRepaymentAmountError")
                jsError = error?.toString()
                setErrorVisible(!TextUtils.isEmpty(jsError))
            }
            return jsError
        }


    fun getLiveCurrentRepaymentAmount(): LiveData<String?> {
        return liveCurrentRepaymentAmount
    }

    fun getLiveMinimumRepaymentAmount(): LiveData<String?> {
        return liveMinimumRepaymentAmount
    }

    fun getLiveOutstandingBalance(): LiveData<String?> {
        return liveOutstandingBalance
    }

    val minimumRepayment: String
        get() {
            val minimumRepayment = advancesJS.callAdjustRepaymentMethod("getMinimumRepayment")
            return minimumRepayment as? String ?: ""
        }

    val outstandingAmount: String
        get() {
            val outstandingAmount = advancesJS.callAdjustRepaymentMethod("getOutstandingAmount")
            return outstandingAmount as? String ?: ""
        }

    fun refreshAdvances() {
        advancesPresentationModel.showPreviousState()
    }

    /**
     * Errors are cleared and fetchErrors is reset before the parent moves back and the script is
     * told the amount, so a later refresh does not reshow the old error.
     */
    fun completeCommit() {
        fetchErrors = false
        setError(null)
        setErrorVisible(false)
        refreshAdvances()
        notifyRepaymentAmountInput()
    }

    /**
     * Setting fetchErrors before refreshLiveData is what makes repaymentError query the script
     * during that refresh.
     */
    fun showErrors() {
        fetchErrors = true
        setError(null)
        refreshLiveData()
    }

    fun refreshLiveData() {
        _liveOutstandingBalance.postValue(outstandingAmount)
        _liveCurrentRepaymentAmount.postValue(currentRepayment)
        _liveMinimumRepaymentAmount.postValue(minimumRepayment)
        // repaymentError is read here and again on the next line, so with fetchErrors set the
        // script's getRepaymentAmountError runs twice and visibility is posted twice.
        _liveError.postValue(repaymentError)
        amountInput.setError(repaymentError)

    }

    fun setError(error: String?) {
        // postValue hands the value to the main thread later; if several posts happen before
        // delivery, observers see only the last one.
        _liveError.postValue(error)
        amountInput.setError(error)
    }

    fun setErrorVisible(errorVisibility: Boolean) {
        errorVisible = errorVisibility
        _liveErrorVisible.postValue(if (errorVisible) View.VISIBLE else View.GONE)
    }

    fun notifyRepaymentAmountInput() {
        // A zero or missing amount is passed on as an empty string.
        val text = if ("$0.00" == tempAnswer) "" else tempAnswer ?: ""
        // The match is exact: "$0.00" becomes "", while "0.00" or "$0" are passed on unchanged,
        // and "$25.50" is passed as "$25.50".
        advancesJS.callAdvancesMethodWithArgs("didInputRepaymentAmount", arrayOf<Any?>(text))
    }

    /**
     * Resets both error flags and reloads the displayed values, so the screen opens without error
     * text.
     */
    fun loadInitialAnswer() {
        tempAnswer = getRepaymentAmountAnswer()
        fetchErrors = false
        errorVisible = false
        refreshLiveData()
    }

    companion object {
        private const val TAG = "AdjustRepaymentAmountPM"
    }
}
