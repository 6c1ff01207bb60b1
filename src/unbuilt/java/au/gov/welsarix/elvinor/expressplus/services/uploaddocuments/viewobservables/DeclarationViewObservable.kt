/*
 * Declaration screen state: markdown declaration text plus accept and decline buttons, all filled
 * from JS engine values under declaration keys.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable

class DeclarationViewObservable(
    private val context: Context,
    viewModel: JsEngineViewModel
) :
    UploadDocumentsNextCancelObservable(viewModel) {

    val declarationText = DhsMarkDownTextViewObservable()

    /**
     * Accept feeds the inherited primary button and decline the secondary one; the stored context
     * is passed along with the markdown binding.
     */
    override fun getObservableIds(): List<String> {
        return listOf(
            observeMarkDownText(
                "declaration.declarationText",
                declarationText,
                context
            ),
            observeButton("declaration.acceptButton", primaryButton),
            observeButton("declaration.declineButton", secondaryButton)
        )
    }
}
