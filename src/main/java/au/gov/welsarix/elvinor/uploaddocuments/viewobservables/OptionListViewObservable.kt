/*
 * Base for next/cancel upload screens that show an option list: it adds one bindable list state to
 * the parent's next and cancel handling, passing the optional callbacks straight through.
 */
package au.gov.welsarix.elvinor.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState

abstract class OptionListViewObservable(viewModel: JsEngineViewModel,
                                        descriptiveText: String? = null,
                                        onNextClicked: (() -> Unit)? = null,
                                        onCancelClicked: (() -> Unit)? = null) : UploadDocumentsNextCancelObservable(viewModel, onNextClicked, onCancelClicked) {
    @field:Bindable
    val listViewItem = IndexListOptionState()

}
