/*
 * Presents the affordability card of the advances flow. It reads the question, answer, info text,
 * error text and visibility flags from the advances script and sends the typed amount back to it.
 * Script calls go through an AdvancesJS that may be absent; when it is, text falls back to empty
 * and flags to false. An edited amount is stored in tempAnswer, the flow is moved to its previous
 * state, and the amount is then sent to the script. Error text is fetched only after showErrors
 * and stops being fetched on resetState.
 */
package au.gov.welsarix.elvinor.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.advances.rhino.AdvancesJS
import au.gov.welsarix.elvinor.binders.EditTextBinder
import au.gov.welsarix.elvinor.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.common.views.cardview.ChangeSet

import app.core.base.ui.res.StringKeys
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import app.mapping.HtmlFormatter

class AffordabilityPresentationModel(context: Context, private val advancesPresentationModel: AdvancesPresentationModel) : CommonContextPM(context) {

    /**
     * Null when the parent's script object is not an AdvancesJS.
     */
    private val advancesJS: AdvancesJS? = advancesPresentationModel.advancesJSObject as? AdvancesJS

    private val _liveQuestion: MutableLiveData<Spanned> = MutableLiveData()
    val liveQuestion: LiveData<Spanned> = _liveQuestion
    private val _liveInformationMessages: MutableLiveData<String> = MutableLiveData()
    val liveInformationMessages: LiveData<String> = _liveInformationMessages
    private val _liveAnimateParent: MutableLiveData<Boolean> = MutableLiveData(false)
    val liveAnimateParent: LiveData<Boolean> = _liveAnimateParent
    private val _liveChangeSet: MutableLiveData<List<ChangeSet>> = MutableLiveData()
    val liveChangeSet: LiveData<List<ChangeSet>> = _liveChangeSet
    private val _liveAnswer: MutableLiveData<String> = MutableLiveData()
    val liveAnswer: LiveData<String> = _liveAnswer
    var tempAnswer: String? = null

    private var fetchErrors = false
    /**
     * Decimal number entry formatted as dollars and cents, labelled with the affordability hint.
     */
    val amountInput: AdvEditTextViewModel = AdvEditTextViewModel(
        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        "dollarsAndCents", 10, getString(StringKeys.affordabilityHint))
    private var isErrorVisible = false

    init {
        refreshLiveData()
    }

    /**
     * Null until showErrors sets fetchErrors; after that, each read asks the script again.
     */
    val errorMessage: String?
        get() {
            var message: String? = null
            if (fetchErrors) {
                message = advancesJS?.callApplicationMethod("getAffordabilityError")?.toString()
                isErrorVisible = !TextUtils.isEmpty(message)
            }
            return message
        }
    val infoMessage: String
        get() = advancesJS?.callApplicationMethod("getAffordabilityInfo")?.toString() ?: ""

    val question: Spanned
        get() = HtmlFormatter.fromHtml(getString(StringKeys.affordabilityQuestion))

    /**
     * Edits that are null or equal to the last recorded value are dropped. Re-entering the same
     * amount, or the script's own answer after resetState, therefore sends nothing.
     */
    fun createAmountBinder(): EditTextBinder.OnEditDoneListener {
        return object : EditTextBinder.OnEditDoneListener {
            override fun onEditDone(input: String?) {
                if (input != null && input != tempAnswer) {
                    Logger.forTag("AdjustRepaymentAmountPM").debug("call onCommit with value:$input")
                    tempAnswer = input
                    commitAnswer()
                }
            }
        }
    }

    val answer: String
        get() {
            return advancesJS?.callAdvancesMethod("affordability") as? String ?: ""
        }

    fun notifyAdvancesChanged() {
        advancesPresentationModel.showPreviousState()
    }

    fun shouldShowAnswer() = advancesJS?.callApplicationMethod("getShowAffordabilityAnswer") as? Boolean ?: false

    fun shouldShowQuestion(): Boolean = advancesJS?.callApplicationMethod("getShowAffordabilityQuestion") as? Boolean ?: false

    fun shouldShowAffordability(): Boolean = shouldShowQuestion() || shouldShowAnswer()

    /**
     * When the answer is already shown, Update returns the flow to its previous state; otherwise
     * the script is told that Update was chosen.
     */
    fun onUpdateSelected() {
        if (shouldShowAnswer()) {
            notifyAdvancesChanged()
        } else {
            advancesJS?.callAdvancesMethod("didSelectUpdateAffordability")
        }
    }

    fun commitAnswer() {
        notifyAdvancesChanged()
        sendAnswerToJs()
    }

    fun showErrors() {
        fetchErrors = true
        amountInput.setError(errorMessage)
        refreshLiveData()
    }

    fun refreshLiveData() {
        _liveAnswer.postValue(answer)
        _liveQuestion.postValue(question)
        _liveInformationMessages.postValue(infoMessage)
        amountInput.setError(errorMessage)
    }

    fun sendAnswerToJs() { // Passes the input amount to the advances JS
        if (advancesJS != null) {
            // An amount of $0.00 and a missing amount are both sent as an empty string; any other
            // text, such as $12.50, is sent as typed.
            val amount = if ("\$0.00" == tempAnswer) "" else tempAnswer ?: ""
            advancesJS.callAdvancesMethodWithArgs("didInputAffordability", arrayOf(amount))
        }
    }

    /**
     * Setting tempAnswer to the script's answer stops the edit listener from re-sending a value
     * the script already holds.
     */
    fun resetState() {
        tempAnswer = answer
        fetchErrors = false
        isErrorVisible = false
        refreshLiveData()
    }

    fun setChangeSets(changeSets: List<ChangeSet>) {
        _liveChangeSet.postValue(changeSets)
    }
}
