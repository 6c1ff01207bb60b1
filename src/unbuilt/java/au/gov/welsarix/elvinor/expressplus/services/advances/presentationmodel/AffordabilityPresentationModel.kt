/*
 * Drives the affordability question and answer of an advance application, reading and writing
 * values through the parent's AdvancesJS script object. A typed amount arrives through
 * commitListener, is stored in tempAnswer, and is sent to the script with didInputAffordability
 * after the parent's current change set is refreshed. refreshViews pulls the value, question, info
 * and error into LiveData and the edit model. The error is fetched only after onRefreshError has
 * set needsRefresh, and resetState clears that flag and reloads the answer from the script.
 */
package au.gov.welsarix.elvinor.expressplus.services.advances.presentationmodel

import android.content.Context
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder
import au.gov.welsarix.elvinor.expressplus.libs.common.presentationmodel.CommonContextPM
import au.gov.welsarix.elvinor.expressplus.libs.common.views.cardview.ChangeSet
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.services.advances.model.AdvEditTextViewModel
import au.gov.welsarix.elvinor.expressplus.services.advances.rhino.AdvancesJS
import au.gov.welsarix.centrelinkexpressplus.R

import app.mapping.HtmlFormatter

class AffordabilityPresentationModel(
    context: Context,
    private val advancesPresentationModel: AdvancesPresentationModel
) : CommonContextPM(context) {
    /**
     * The last committed answer; it is compared against to skip repeat commits, echoed back into
     * the edit field, and sent to the script.
     */
    private var tempAnswer: String? = null
    /**
     * A safe cast: if the parent's object is not an AdvancesJS, js is null, every script-backed
     * getter falls back to "", null or false, and no input is sent.
     */
    private val js = advancesPresentationModel.advancesJsObject as? AdvancesJS
    private val _value = MutableLiveData<String>()
    val value: LiveData<String> = _value
    private val _question = MutableLiveData<Spanned>()
    val question: LiveData<Spanned> = _question
    private val _info = MutableLiveData<String>()
    val info: LiveData<String> = _info
    private val _enableAnswer = MutableLiveData(false)
    val answerEnabled: LiveData<Boolean> = _enableAnswer
    private val _changeSets = MutableLiveData<List<ChangeSet>>()
    val changeSets: LiveData<List<ChangeSet>> = _changeSets
    /**
     * Accepts digits with a decimal point; the format name and the number are passed to
     * AdvEditTextViewModel as given.
     */
    var editModel = AdvEditTextViewModel(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
            "dollarsAndCents",
            10,
            getString(R.string.AffordabilityAmount)
    )
    /**
     * Gates errorMessage so the script's error is only asked for after onRefreshError.
     */
    private var needsRefresh = false
    var hasAffordabilityError = false

    /**
     * Placed after all property initializers, so js, editModel, tempAnswer and needsRefresh are
     * ready when refreshViews runs.
     */
    init {
        refreshViews()
    }

    fun postChangeSets(list: List<ChangeSet>) {
        _changeSets.postValue(list)
    }

    /**
     * Each access builds a new listener object.
     */
    val commitListener: EditTextBinder.EditTextOptions
        get() =
            object: EditTextBinder.EditTextOptions {
                override fun onCommit(value: String?) {
                    DhsLogger.tag(TAG).log("call onCommit with value:$value tempAnswer:$tempAnswer")
                    // A null commit or one equal to the stored answer is ignored, so committing
                    // the same text twice sends it once.
                    if (value != null && value != tempAnswer) {
                        DhsLogger.tag(TAG).log("call onCommit with value:$value")
                        tempAnswer = value
                        commitAnswer()
                    }
                }
            }

    val affordability: String
        get() {
            return (js?.callAdvances("affordability") as? String) ?: ""
        }

    /**
     * Reading this also updates hasAffordabilityError, for example to false when the script
     * returns an empty string; without needsRefresh it returns null and leaves the flag untouched.
     */
    val errorMessage: String?
        get() {
            var msg: String? = null
            if (needsRefresh) {
                msg = js?.callApplication("getAffordabilityError")?.toString()
                hasAffordabilityError = !TextUtils.isEmpty(msg)
            }
            return msg
        }
    val infoText: String
        get() = js?.callApplication("getAffordabilityInfo")?.toString() ?: ""
    val questionText: Spanned
        get() = HtmlFormatter.fromHtml(getString(R.string.AffordabilityQuestion))



    fun notifyAdvance() {
        advancesPresentationModel.refreshCurrentChangeSet()
    }

    /**
     * Any result that is not a Boolean, including a missing script, counts as false.
     */
    val isAnswerShown: Boolean
        get() =
            js?.callApplication("getShowAffordabilityAnswer") as? Boolean ?: false

    val isQuestionShown: Boolean
        get() = js?.callApplication("getShowAffordabilityQuestion") as? Boolean
            ?: false
    val isShown: Boolean
        get() = isQuestionShown || isAnswerShown

    /**
     * If the answer is already shown, only the parent's change set is refreshed; otherwise the
     * script is asked to begin updating affordability.
     */
    fun onSelectAffordability() {
        if (isAnswerShown) {
            notifyAdvance()
        } else {
            js?.callAdvances("didSelectUpdateAffordability");
        }
    }

    fun commitAnswer() {
        notifyAdvance()
        sendAffordability()
    }

    /**
     * needsRefresh is set before refreshViews so that its errorMessage read queries the script and
     * sets the edit field's error.
     */
    fun onRefreshError() {
        DhsLogger.tag(TAG).log("refresh error:" + errorMessage + " tempAnswer:" + tempAnswer)
        needsRefresh = true
        refreshViews()
    }

    fun refreshViews() {
        _value.postValue(affordability)
        _question.postValue(questionText)
        _info.postValue(infoText)
        editModel.setError(errorMessage)
        editModel.setText((tempAnswer ?: ""))
    }

    fun sendAffordability() {
        // An answer of "$0.00" is sent as an empty string, and a null answer is also sent as "".
        js?.callAdvancesWithArgs("didInputAffordability", arrayOf<Any>(if ("\$0.00" == tempAnswer) "" else tempAnswer ?: ""))
    }

    /**
     * Copying the script's current value into tempAnswer means a later commit of that same value
     * is skipped as unchanged.
     */
    fun resetState() {
        tempAnswer = affordability
        needsRefresh = false
        hasAffordabilityError = false
        refreshViews()
    }

    companion object {
        private val TAG = AffordabilityPresentationModel::class.java.simpleName
    }
}
