/*
 * Drives a screen of the non-lodgement tax return flow that asks for a signed whole-dollar amount,
 * with optional subtext and optional markdown context help shown under the inherited cancel and
 * next buttons. getObservableIds registers one callback with the view model for the three
 * state-qualified observables and returns its id, which the base class keeps on create and
 * un-observes on destroy. Each update feeds field attributes into amountInput and posts text and
 * visibility values to LiveData that the view reads. Pressing next first commits the field's
 * edited text, then dispatches the action.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.gov.welsarix.elvinor.expressplus.libs.widget.markwon.createDhsMarkdown
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.NonLodgementTaxReturnViewModel
import app.mapping.asMutableMap

class NonLodgementTaxReturnEnterDollarAmountViewObservable(
    private val context: Context,
    viewModel: NonLodgementTaxReturnViewModel
) : AbstractNonLodgementTaxReturnNextButtonViewObservable(context, viewModel) {

    val amountInput = TextFieldModel(type = "signedWholeAmount")

    /**
     * Starts as GONE, so subtext stays hidden until an update brings non-blank text.
     */
    private val subtextVisibilityData = MutableLiveData(View.GONE)
    val subtextVisibility: LiveData<Int> = subtextVisibilityData

    private val subtextData = MutableLiveData("")
    val subtext: LiveData<String> = subtextData

    private val contextHelpVisibilityData = MutableLiveData(View.GONE)
    val contextHelpVisibility: LiveData<Int> = contextHelpVisibilityData

    private val contextHelpTextData = MutableLiveData<CharSequence>()
    val contextHelpText: LiveData<CharSequence> = contextHelpTextData

    override fun getObservableIds(): List<String> {
        return listOf(
            viewModel.observeItemsInMap(
                hashMapOf(
                    namedObservablePair("textInput"),
                    namedObservablePair("subtext"),
                    namedObservablePair("contextHelp")
                )
            ) { attrMap ->
                attrMap ?: return@observeItemsInMap

                // The field is only updated when the map holds a textInput entry, so a missing
                // entry leaves the field as it was.
                attrMap["textInput"].callIfNotNull { update ->
                    amountInput.update(update.asMutableMap())
                }

                // The safe cast turns a missing or non-string value into null, which setSubtext
                // treats as "hide".
                val subtext = attrMap["subtext"] as? String
                setSubtext(subtext)

                val contextHelp = attrMap["contextHelp"] as? String
                setContextHelp(contextHelp)
            })
    }

    private fun setContextHelp(newContextHelp: String?) {
        // Null or blank help only hides the view; the previous help text stays in
        // contextHelpTextData.
        if (newContextHelp.isNullOrBlank()) {
            contextHelpVisibilityData.postValue(View.GONE)
        } else {
            contextHelpVisibilityData.postValue(View.VISIBLE)
            // Markdown is converted to a spanned CharSequence here, so the view shows styled text
            // without parsing it again.
            contextHelpTextData.postValue(createDhsMarkdown(context).toSpanned(newContextHelp))
        }
    }

    private fun setSubtext(newSubText: String?) {
        // postValue queues the change for the main thread, so this works whichever thread runs the
        // observer callback.
        if (newSubText.isNullOrBlank()) {
            subtextVisibilityData.postValue(View.GONE)
        } else {
            subtextData.postValue(newSubText)
            subtextVisibilityData.postValue(View.VISIBLE)
        }
    }

    init {
        // The base next handler calls this before dispatching "didSelectNext", so the typed amount
        // is committed before the workflow acts on it.
        onNextCallback = {
            amountInput.commitEditText()
        }
    }
}
