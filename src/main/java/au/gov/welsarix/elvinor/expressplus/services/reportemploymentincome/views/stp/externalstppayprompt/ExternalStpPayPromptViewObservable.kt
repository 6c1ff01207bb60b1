/*
 * Exposes a message string and a continue button for the pay prompt by registering two keys with
 * the observable base. The map arriving under the message key goes to buildMessage, which picks a
 * text key and optional parameters and passes them to t. updateMessage posts the result to
 * message, which the layout reads through messageText.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.stp.externalstppayprompt

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel
import au.gov.welsarix.elvinor.reportemploymentincome.observables.AbstractMiraVikIncomeViewObservable
import au.gov.welsarix.elvinor.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class ExternalStpPayPromptViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractMiraVikIncomeViewObservable(viewModel, context) {
    private val message = MutableLiveData("")
    val messageText: LiveData<String> = message
    val continueLabel: String = context.getString(R.string.T614)
    val continueButton = ButtonModel()

    override fun getObservableIds(): List<String> = listOf(
            globalObserve("EXTERNAL_STP_PAY_PROMPT.message") { it: Map<String, Any>? -> updateMessage(it) },
            observeButtonAddLabel("EXTERNAL_STP_PAY_PROMPT.continueButton", continueLabel, continueButton)
        )

    private fun buildMessage(messageMap: Map<String, Any>?) : String? {
        if (messageMap == null) {
            DhsLogger.tag(TAG).warn("EXTERNAL_STP_PAY_PROMPT.message came back null")

            return null
        }

        // Without a text entry the default message key is used
        val text = messageMap["text"] as? String ?: "T615"
        // If asStringList yields null, t gets only the key; otherwise each element becomes one
        // vararg, so params of two strings give t(text, first, second).
        val paramList = SafeCasts.asStringList(messageMap["params"])
        return when {
            null == paramList -> t(text)
            else -> t(text, *paramList.toTypedArray())
        }
    }

    private fun updateMessage(messageMap: Map<String, Any>?) {
        // postValue lets this run off the main thread; a null result is posted as the empty
        // string, the same as the initial value.
        message.postValue(buildMessage(messageMap) ?: "")
    }
}
