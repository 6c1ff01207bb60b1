/*
 * Connects a claim receipt screen to script-driven state in ClaimsViewModel and exposes the result
 * as Android observables and LiveData. getObservableIds registers four paths through viewObserve
 * and returns the ids it yields. The finish and infoProvided maps get a localized label and a tap
 * handler that passes the map's onTapped action to viewModel.dispatchAction. The updateSuccess
 * flag sets submitState and the notifier text, then either fills the notice banner or hides the
 * info button. The receiptDetails list is converted into LabeledText models and posted to a
 * LiveData that the view reads through receiptDetailsLiveData.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.claims.ClaimsViewModel
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel as ButtonObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel as LabeledText
import app.core.base.observables.text.EmptyObservable
import app.common.base.observables.display.SubmitStateObservable
import shared.app.core.widget.text.TextObservable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class ReceiptViewObservable(context: Context, claimsViewModel: ClaimsViewModel) :
    AbstractReviewViewObservable(context, claimsViewModel) {

    /**
     * Holds the outcome of the latest updateSuccess callback, which handleSubmitResult sets before
     * choosing which messages to show.
     */
    val submitState: SubmitStateObservable = SubmitStateObservable()
    val notifier: TextObservable = TextObservable()
    val finishObservable: ButtonObservable = ButtonObservable()
    val infoProvidedObservable: ButtonObservable = ButtonObservable()

    /**
     * Only this class writes to this source; views get the read-only receiptDetailsLiveData view
     * of the same object.
     */
    private val receiptDetailsSource: MutableLiveData<List<LabeledText>> = MutableLiveData()
    val receiptDetailsLiveData: LiveData<List<LabeledText>> = receiptDetailsSource

    val noticeBanner: EmptyObservable = EmptyObservable()

    override fun getObservableIds(): List<String> {
        return listOf(
            viewObserve("finish") { value: MutableMap<String, Any>? ->
                value?.let {
                    // The action is read before the map is changed; the cast throws if onTapped is
                    // missing or is not a String.
                    val onTapped = it.get("onTapped") as String
                    // The incoming map is changed in place, so any label the script sent is
                    // replaced by the localized resource text.
                    it["label"] = context.getString(R.string.claims_finish_button_label)
                    finishObservable.update(it) {
                        viewModel.dispatchAction(onTapped)
                    }
                }
            },
            viewObserve("infoProvided") { value: MutableMap<String, Any>? ->
                value?.let {
                    val onTapped = it.get("onTapped") as String
                    it["label"] = context.getString(R.string.claims_information_provided)
                    infoProvidedObservable.update(it) {
                        viewModel.dispatchAction(onTapped)
                    }
                }
            },
            viewObserve("updateSuccess") { success: Boolean? ->
                handleSubmitResult(success ?: false)
            },
            viewObserveLabeledTextListWithLiveData("receiptDetails", receiptDetailsSource)
        )
    }

    /**
     * Returns the id from viewObserve, so callers can put the result straight into the list built
     * by getObservableIds.
     */
    fun viewObserveLabeledTextListWithLiveData(
        path: String,
        liveData: MutableLiveData<List<LabeledText>>
    ): String {
        return viewObserve(path) { value: List<Map<String, Any>>? ->
            updateLiveData(value, liveData)
        }
    }

    fun updateLiveData(value: List<Map<String, Any>>?, liveData: MutableLiveData<List<LabeledText>>) {
        // Logs the list size, or the text null when no list arrived.
        Logger.tag(TAG).log("updateLiveData Receipt:" + (value?.size))
        // The conversion runs in a coroutine on the main dispatcher, and postValue then hands the
        // new list to observers.
        GlobalScope.launch(Dispatchers.Main) {
            liveData.postValue(handleJavaScriptCallbackForLabeledTextListArray(value))
        }
    }

    private fun handleSubmitResult(success: Boolean) {
        submitState.setSuccess(success)

        // A null flag from the script was already mapped to false, so a missing value takes this
        // failure branch.
        if (success) {
            notifier.setText("Your claim for JobSeeker Payment was successfully submitted.")
            noticeBanner.setContent(
                "**Important:** If at any time your previous, or current employer applies for JobKeeper wage subsidy for you through the ATO please let us know.",
                context,
                context.resources.getColor(R.color.bt_elvinor_blue)
            )
        } else {
            notifier.setText("We were unable to submit your claim. Please try again later.")
            // The update map holds only hidden set to true, so on failure the info-provided button
            // is hidden.
            infoProvidedObservable.update(mutableMapOf<String, Any>("hidden" to true))
        }
    }
}
