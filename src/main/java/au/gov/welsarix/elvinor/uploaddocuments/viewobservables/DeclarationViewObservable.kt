/*
 * Drives the declaration screen by rendering the observed declaration text into a markdown
 * observable with the given context. It also wires the accept and decline buttons to the inherited
 * primary and secondary button models, which dispatch engine actions.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import android.content.Context
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.widget.observables.DhsMarkDownTextViewObservable

internal class DeclarationViewObservable(private val context: Context, viewModel: JsEngineViewModel ) : UploadDocumentsNextCancelObservable(viewModel) {

    val markDownText: DhsMarkDownTextViewObservable = DhsMarkDownTextViewObservable()

    override fun getObservableIds(): List<String> = listOf(
        viewObserveMarkDownTextDispatchAction("declaration.declarationText", markDownText, context),
        viewObserveButtonDispatchAction("declaration.acceptButton", primaryButton),
        viewObserveButtonDispatchAction("declaration.declineButton", secondaryButton)
    )
}
