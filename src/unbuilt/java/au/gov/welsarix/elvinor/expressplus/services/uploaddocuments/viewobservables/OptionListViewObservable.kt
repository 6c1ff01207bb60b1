/*
 * Base for screens that offer a selection list and optional descriptive text, with next and cancel
 * handling inherited. Subclasses fill optionList from their own observers.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.JsEngineViewModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel

abstract class OptionListViewObservable(
        viewModel: JsEngineViewModel,
        @Bindable
        val descriptiveText: String? = null,
        onNextClicked: (() -> Unit)? = null,
        onCancelClicked: (() -> Unit)? = null
) : UploadDocumentsNextCancelObservable(viewModel, onNextClicked, onCancelClicked) {
    @Bindable
    val optionList = SelectionListModel()
}
