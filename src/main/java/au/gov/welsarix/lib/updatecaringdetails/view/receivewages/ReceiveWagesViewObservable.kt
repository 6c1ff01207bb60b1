/*
 * Backs the receive-wages question with four observers on "initialQuestionsVM" paths: a markdown
 * label, an index-option selection list, and next and cancel buttons. The label is converted
 * through the view model and notifies only its own binding. The list and buttons are handed to
 * base-class dispatch helpers together with their BR2 ids.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.receivewages

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
class ReceiveWagesViewObservable(val ucdViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(ucdViewModel) {

    @Bindable
    var receiveWagesLabel : CharSequence = "" ; set(value) { field = value; notifyPropertyChanged(BR2.receiveWagesLabel) }

    @Bindable
    val receiveWagesIndexOptionsList = IndexListOptionState()

    /**
     * Not bindable as a whole; its two buttons are refreshed separately through the BR2.nextButton
     * and BR2.cancelButton ids.
     */
    val nextCancelButton = NextCancelButtonModel()

    override fun getObservableIds(): List<String> {
        return listOf(
                viewModel.observe<Map<String, Any?>?>("initialQuestionsVM.receivesWagesLabel") {
                    initReceivesWagesLabel(it)
                },
                viewModelObserveIndexOptionListDispatchAction("initialQuestionsVM.receiveWagesSelect", receiveWagesIndexOptionsList, BR2.receiveWagesIndexOptionsList),
                viewModelObserveButtonDispatchAction("initialQuestionsVM.nextButton", nextCancelButton.nextButton, BR2.nextButton),
                viewModelObserveButtonDispatchAction("initialQuestionsVM.cancelButton", nextCancelButton.cancelButton, BR2.cancelButton)
        )
    }

    fun initReceivesWagesLabel (value: Map<String, Any?>?) {
        // A null map leaves the label unchanged. A non-null map must hold a String under "label"
        // or the cast throws.
        value?.let {
            val label : String = it["label"] as String
            // Markdown is converted before assignment, so the view receives the converted
            // CharSequence rather than raw text.
            receiveWagesLabel = ucdViewModel.convertMarkdown(label)
        }
    }

}
