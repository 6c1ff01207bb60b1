/*
 * Mirrors the declaration screen's heading, text and accept and decline buttons from the
 * JavaScript engine's declarationVM into Android state. The heading and text go into LiveData, and
 * the button data goes into the primary and secondary button objects inherited from the base
 * class.
 */
package au.gov.welsarix.elvinor.myo.viewobservables

import android.content.Context
import android.text.Spanned
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.shared.common.features.myo.BR
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.markwon.DhsMarkdown

class PaymentArrangementDeclarationViewObservable(private val context: Context, viewModel: JsEngineViewModel) :
        PrimarySecondaryButtonObservable(viewModel) {

    /**
     * The private mutable and public read-only pairs let only this class write values. postValue
     * can be called from any thread and hands the update to the main thread, so observers may see
     * it slightly later.
     */
    private val headingMutable = MutableLiveData<String>()
    val heading: LiveData<String> = headingMutable
    /**
     * Holds the declaration text after it has been rendered into a styled Spanned by DhsMarkdown.
     */
    private val textMutable = MutableLiveData<Spanned>()
    val text: LiveData<Spanned> = textMutable

    /**
     * A null heading or null text is ignored, so the last non-null value stays on screen. The
     * accept button maps to primaryButton and the decline button to secondaryButton.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe("declarationVM.declarationHeading") { s: String? ->
                    s?.let { headingMutable.postValue(it) }
                },

                viewModel.observe("declarationVM.declarationText") { s: String? ->
                    s?.let { textMutable.postValue(DhsMarkdown.toMarkdown(context, it)) }
                },

                viewModel.observe("declarationVM.acceptDeclarationButton") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForButton(primaryButton, map, BR.primaryButton) },

                viewModel.observe("declarationVM.declineDeclarationButton") { map: Map<String, Any>? ->
                    handleJavaScriptCallbackForButton(secondaryButton, map, BR.secondaryButton) }
        )
    }
}
