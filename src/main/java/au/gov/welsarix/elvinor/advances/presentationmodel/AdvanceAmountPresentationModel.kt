/*
 * Backs the advance amount question. It reads labels, limits, errors and visibility flags from the
 * advances script object and posts them to LiveData for the view, and it sends the entered amount
 * back to the script. Input arrives through the binder from createAmountBinder and is held in
 * tempAnswerValue. finishAmountInput then returns the parent to its previous state and passes the
 * amount on. Errors are requested only after showErrors sets fetchErrors, and each refresh reads
 * every value from the script again.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.advances.model.UIState
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet

import shared.app.core.common.resources.StringKeys
import shared.app.core.common.utils.view.VisibilityHelper
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

class AdvanceAmountPresentationModel(context: Context, private val advancesPresentationModel: AdvancesPresentationModel) : CommonContextPM(context) {

    private val _liveAnswer: MutableLiveData<String> = MutableLiveData()
    val liveAnswer: LiveData<String> = _liveAnswer

    private val _liveRange = MutableLiveData<Spanned>()
    val liveRange: LiveData<Spanned> = _liveRange

    private val _liveDownArrowVisible = MutableLiveData(View.GONE)
    val liveDownArrowVisible:LiveData<Int> = _liveDownArrowVisible

    private val _liveAnimateParent: MutableLiveData<Boolean> = MutableLiveData(false)
    val liveAnimateParent : LiveData<Boolean> = _liveAnimateParent

    private val _liveChangeSet: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    val liveChangeSet : LiveData<List<ChangeSet>> = _liveChangeSet

    /**
     * Holds the last amount taken from the edit field or from the script label. New edits are
     * compared with it so that an unchanged value is not sent again.
     */
    private var tempAnswerValue: String? = null

    private var fetchErrors = false
    private var isErrorVisible = false

    /**
     * Opens a decimal number keyboard limited to 10 characters. Its error text is replaced on each
     * refreshState and showErrors.
     */
    val amountInput = AdvEditTextViewModel(
        amountInputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        dhsType = "dollarsAndCents",
        maxLength = 10,
        hint = getString(StringKeys.advance_amount_label))

    /**
     * Must stay declared above the init block. Property initializers and init run in declaration
     * order, and refreshState reaches the script through this field.
     */
    private val advancesJS: AdvancesJS = advancesPresentationModel.advancesJsNotNull

    init {
        refreshState()
    }

    fun getTempAnswer(): String? {
        return tempAnswerValue
    }

    fun setTempAnswer(value: String?) {
        tempAnswerValue = value
    }

    fun notifyAmountInput(){
        // A zero amount is sent as an empty answer: "$0.00" and null both become "", while
        // "$150.00" is passed unchanged.
        val amountAnswer = if(AMOUNT_ZERO == getTempAnswer()) "" else getTempAnswer() ?: ""
        advancesJS.callAdvancesMethodWithArgs("didInputAdvanceAmount", arrayOf<Any?>(amountAnswer))
    }

    fun getAmountLabel(): String {
        return advancesJS.callApplicationMethod("getAdvanceAmountLabel") as? String ?: ""
    }

    fun resetAmount() {
        // Seeds the held answer with the script's current label, so a later edit to that same
        // value is ignored. Clearing both flags lets the following refreshState drop any shown
        // error.
        setTempAnswer(getAmountLabel())
        fetchErrors = false
        isErrorVisible = false
        refreshState()
    }

    fun postChangeSets(list: List<ChangeSet>) {
        _liveChangeSet.postValue(list)
    }

    fun createAmountBinder() = object : EditTextBinder.OnEditDoneListener {
        override fun onEditDone(value: String?) {
            // Null and unchanged values are dropped, so ending an edit without changing the amount
            // neither leaves the screen nor calls the script.
            if (value != null && value != getTempAnswer()) {
                Logger.tag(TAG).debug("call onCommit with value:$value")
                setTempAnswer(value)
                finishAmountInput()
            }
        }
    }

    fun getAmountError(): String? {
        // Until showErrors runs, no error is requested and null is returned, which clears the
        // field error on each refresh.
        if (fetchErrors) {
            val error = advancesJS.callApplicationMethod("getAdvanceAmountError")?.toString()
            isErrorVisible = !TextUtils.isEmpty(error)
            return error
        }
        return null
    }

    fun getMaximumAmount() : String? {
        return advancesJS.callApplicationMethod("getMaximumAdvanceAmount") as? String
    }

    fun getMinimumAmount(): String? {
        return advancesJS.callApplicationMethod("getMinimumAdvanceAmount") as? String
    }

    fun getRangeText(): Spanned {
        // With a minimum of "$100.00" and a maximum of "$500.00", this gives a bold "$100.00 -
        // $500.00". A null bound is interpolated as the text null.
        return HtmlFormatter.fromHtml("<strong>${getMinimumAmount()} - ${getMaximumAmount()}</strong>")
    }

    fun returnToParent(){
        advancesPresentationModel.showPreviousState()
    }

    fun isAmountAnswerShown(): Boolean {
        return advancesJS.callApplicationMethod("getShowAdvanceAmountAnswer") as? Boolean ?: false
    }

    fun isApplySummaryShown(): Boolean {
        // Drives the down arrow. It is true only when the question is shown and the parent is in
        // the apply summary state.
        return isAmountQuestionShown() && advancesPresentationModel.getUiState() == UIState.ADVApplySummaryState
    }

    fun isFtbOneOffSelected(): Boolean {
        return advancesJS.callApplicationMethod("getFTBOneOffSelected") as? Boolean ?: false
    }

    fun isMobSelected(): Boolean {
        return advancesJS.callApplicationMethod("getMOBSelected") as? Boolean ?: false
    }

    fun isAmountQuestionShown(): Boolean {
       return advancesJS.callApplicationMethod("getShowAdvanceAmountQuestion") as? Boolean ?: false
    }

    fun isAmountShown(): Boolean {
        return isAmountQuestionShown() || isAmountAnswerShown()
    }

    fun onUpdateSelected(){
        // When an answer is already shown, update just goes back to the parent. Otherwise the
        // script is told that the user chose to update the amount.
        if(isAmountAnswerShown()){
            returnToParent()
        }else{
            advancesJS.callAdvancesMethod("didSelectUpdateAdvanceAmount")
        }
    }

    fun finishAmountInput(){
        returnToParent()
        notifyAmountInput()
    }

    fun showErrors(){
        // The flag is set before the error is read so that getAmountError queries the script.
        // refreshState then sets the same error again along with the other values.
        fetchErrors = true
        amountInput.setError(getAmountError())
        refreshState()
    }

    fun refreshState(){
        // postValue delivers on the main thread and keeps only the latest value if several posts
        // arrive before dispatch.
        _liveAnswer.postValue(getAmountLabel())
        _liveRange.postValue(getRangeText())
        amountInput.setError(getAmountError())
        _liveDownArrowVisible.postValue(VisibilityHelper.toVisibility(isApplySummaryShown()))
    }

    companion object {
        const val AMOUNT_ZERO = "$0.00"
        private const val TAG = "AdjustRepaymentAmountPM"
    }
}
