/*
 * Fills the other-documents option list from JavaScript state and guards the next button. It
 * remembers the selected form code, and a tap either shows an error through the fragment or
 * dispatches the button's onTapped action.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments.OtherDocumentFragment
import au.gov.welsarix.centrelinkexpressplus.R

class OtherDocumentViewObservable(
        private val fragment: OtherDocumentFragment,
        viewModel: JsEngineViewModel
) : OptionListViewObservable(viewModel) {

    private var selectedFormCode: String? = null

    override fun getObservableIds(): List<String> = listOf(
            viewModel.observe("otherDocuments.list") { list: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOptionDispatchAction(optionList, list, 285)
            },
            viewModel.observe("otherDocuments.selectedFormCode") { formCode: String? -> selectedFormCode = formCode },
            viewModel.observe("nextButton") { button: Map<String, Any>? ->
                if (button != null) {
                    // The button map must hold a String "onTapped" entry; the cast throws
                    // otherwise.
                    val onTapped = button["onTapped"] as String
                    getNextButton().update(button) {
                        // The check uses selectedFormCode at tap time, so a selection made after
                        // the button update still counts.
                        when (selectedFormCode) {
                            null -> fragment.showError(R.string.ud_no_document_selected)
                            else -> viewModel.jsEngine.dispatchAction(viewModel.contextName, onTapped)
                        }
                    }
                    notifyPropertyChanged(385)
                }
            }
    )
}
