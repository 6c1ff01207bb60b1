/*
 * Turns one observation of five view-model keys into LiveData for the screen. The outputs are the
 * introduction text, two warnings and an info message, each message paired with a visibility. A
 * non-blank outstanding-debt value shows a dialog instead. Every field starts empty or GONE, so
 * the layout has a defined state before the first emission. Each emission reprocesses all five
 * keys.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.introduction

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.DhsDialog
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable

class IntroductionViewObservable(
    private val context: Context, viewModel: NonLodgementTaxReturnViewModel
) : AbstractNonLodgementTaxReturnNextButtonViewObservable(context, viewModel) {

    /**
     * Holds its previous text when an emission lacks a string for this key.
     */
    private val mutableIntroductionText: MutableLiveData<String> = MutableLiveData("")
    val introductionText: LiveData<String> = mutableIntroductionText

    /**
     * The message and its visibility are posted separately, so the message keeps its last text
     * even while hidden.
     */
    private val mutableFtbWarningMessage: MutableLiveData<CharSequence> = MutableLiveData("")
    val ftbWarningMessage: LiveData<CharSequence> = mutableFtbWarningMessage

    private val mutableFtbWarningVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val ftbWarningVisibility: LiveData<Int> = mutableFtbWarningVisibility

    private val mutableCcsWarningMessage: MutableLiveData<CharSequence> = MutableLiveData("")
    val ccsWarningMessage: LiveData<CharSequence> = mutableCcsWarningMessage

    private val mutableCcsWarningVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val ccsWarningVisibility: LiveData<Int> = mutableCcsWarningVisibility

    private val mutableInfoMessage: MutableLiveData<String> = MutableLiveData("")
    val infoMessage: LiveData<String> = mutableInfoMessage

    private val mutableInfoVisibility: MutableLiveData<Int> = MutableLiveData(View.GONE)
    val infoVisibility: LiveData<Int> = mutableInfoVisibility

    /**
     * A value that is missing or not a String becomes null through the as? casts. Each update
     * method then treats null as absent.
     */
    override fun getObservableIds() = listOf(
        viewModel.observeItemsInMap(hashMapOf(
            namedObservablePair("introductionText"),
            namedObservablePair("outstandingDebtWarning"),
            namedObservablePair("ftbWarningMessage"),
            namedObservablePair("ccsWarningMessage"),
            namedObservablePair("infoMessage")
        )) { map ->
            map?.let {
                // Only a non-null string replaces the text. An empty string still replaces it
                // because no blank check is made.
                callIfNotNull(it["introductionText"] as? String) { text ->
                    mutableIntroductionText.postValue(text)
                }
                // This runs on every emission, so a map arriving again with the same non-blank
                // warning shows the dialog again.
                this.showOutstandingDebtDialog(it["outstandingDebtWarning"] as? String)
                this.updateFtbWarning(it["ftbWarningMessage"] as? String)
                this.updateCcsWarning(it["ccsWarningMessage"] as? String)
                this.updateInfoMessage(it["infoMessage"] as? String)
            }
        }
    )

    private fun showOutstandingDebtDialog(
        outstandingDebtWarning: String?
    ) {
        // Null, empty and whitespace-only values show nothing.
        if (!outstandingDebtWarning.isNullOrBlank()) {
            DhsDialog.newBuilder().setMessage(outstandingDebtWarning).show(context)
        }
    }

    /**
     * For a blank value only the visibility changes. For example, "A" followed by null leaves the
     * message "A" with visibility GONE. The message is posted before the visibility, so it is set
     * by the time the view becomes visible.
     */
    private fun updateFtbWarning(newWarningMessage: String?) {
        if (newWarningMessage.isNullOrBlank()) {
            mutableFtbWarningVisibility.postValue(View.GONE)
        } else {
            mutableFtbWarningMessage.postValue(newWarningMessage)
            mutableFtbWarningVisibility.postValue(View.VISIBLE)
        }
    }

    /**
     * Follows the same rules as the FTB warning. A blank value hides it and keeps the previous
     * message text.
     */
    private fun updateCcsWarning(newWarningMessage: String?) {
        if (newWarningMessage.isNullOrBlank()) {
            mutableCcsWarningVisibility.postValue(View.GONE)
        } else {
            mutableCcsWarningMessage.postValue(newWarningMessage)
            mutableCcsWarningVisibility.postValue(View.VISIBLE)
        }
    }

    /**
     * Same pattern again. A non-blank value is posted and then shown. A null or blank value only
     * hides it, so IntroductionFragment's message box may still hold the old text.
     */
    private fun updateInfoMessage(infoMessage: String?) {
        if (infoMessage.isNullOrBlank()) {
            mutableInfoVisibility.postValue(View.GONE)
        } else {
            mutableInfoMessage.postValue(infoMessage)
            mutableInfoVisibility.postValue(View.VISIBLE)
        }
    }

}
