/*
 * Binds three JavaScript engine state paths to the document-picker screen: the option list, the
 * selected form code and the next button. The selected code is cached from its own observation so
 * that the next-button tap handler can read it later. Until a code arrives, a tap shows a dialog
 * instead of dispatching the button's action to the engine.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import au.gov.welsarix.elvinor.uploaddocuments.BR
import au.gov.welsarix.elvinor.uploaddocuments.R
import au.gov.welsarix.elvinor.uploaddocuments.fragments.OtherDocumentFragment
import au.gov.welsarix.jscore.JsEngineViewModel

class OtherDocumentViewObservable(
    private val fragment: OtherDocumentFragment,
    viewModel: JsEngineViewModel
) : OptionListViewObservable(viewModel) {

    /**
     * Null until the engine publishes a selection, and read only when the next button is tapped.
     */
    private var selectedFormCode: String? = null

    override fun getObservableIds(): List<String> {
        return listOf(

            viewModel.observe("otherDocuments.list") { value: Map<String, Any>? ->
                handleJavaScriptCallbackForIndexListOptionDispatchAction(listViewItem, value, BR.F_LIST_VIEW_ITEM)
            },

            viewModel.observe("otherDocuments.selectedFormCode") { value: String? ->
                selectedFormCode = value
            },

            viewModel.observe("nextButton") { value: Map<String, Any>? ->
                value?.let {
                    val tapped = it["onTapped"] as String
                    primaryButton.update(it) {
                        if (selectedFormCode == null) {
                            fragment.showMessageDialog(R.string.no_document_selected)
                            // no dispatch
                        } else {
                            viewModel.jsEngine.dispatchAction(viewModel.libraryContextName, tapped)
                        }
                    }
                    notifyPropertyChanged(BR.F_NEXT_BUTTON)
                }
            }
        )
    }
}
