/*
 * Backs the mutual obligations screen by observing one map with two keys, messages and
 * selectInput. A non-empty message is formatted and posted, and hasMessages is set to true. A
 * selectInput entry that SafeCasts turns into a mutable map is passed to updateSelectInput with a
 * formatted label and the option list.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.mutualobligations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewmodels.MiraVikIncomeViewModel
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.viewobservables.AbstractOptionListViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.mapping.SafeCasts

class RoadBlockMutualObligationsViewObservable(
    viewModel: MiraVikIncomeViewModel,
    context: Context
) : AbstractOptionListViewObservable(viewModel, context) {

    /**
     * messagesView returns this same instance, typed as read-only LiveData.
     */
    val messages = MutableLiveData<String>()
    val messagesView: LiveData<String>
        get() = messages

    /**
     * hasMessagesView is the same object as hasMessages, which is why the cast in init succeeds.
     */
    val hasMessages = MutableLiveData(false)
    val hasMessagesView: LiveData<Boolean> = hasMessages

    /**
     * postValue delivers false later on the main thread, not immediately.
     */
    init {
        (hasMessagesView as MutableLiveData<Boolean>).postValue(false)
    }

    override fun getObservableIds(): List<String> =
        listOf(
            observeMap(
                hashMapOf(
                    "messages" to "ROADBLOCK_MUTUAL_OBLIGATIONS.messages",
                    "selectInput" to "ROADBLOCK_MUTUAL_OBLIGATIONS.selectInput"
                )
            ) { info: Map<*, *>? ->

                info?.let {
                    // A missing or non-string value becomes an empty string, so the check below
                    // skips posting anything.
                    val message = info["messages"] as? String ?: ""
                    if (message.isNotEmpty()) {
                        // Both values are posted asynchronously, message first, so observers may
                        // briefly see the new text before hasMessages turns true.
                        messages.postValue(formatString(message))
                        hasMessages.postValue(true)
                    }

                    // This runs only when selectInput is present and SafeCasts yields a map. The
                    // label is T320 formatted with T317 as its argument.
                    info["selectInput"]?.let { SafeCasts.asMutableMap(it) }?.let { selectInput ->
                        updateSelectInput(
                            selectInput,
                            formatStringResource(R.string.T320, getStringResource(R.string.T317)),
                            getOptionList()
                        )
                    }

                }
            }
        )
}
