/*
 * Feeds the personal care, receive wages and shared care questions of "initialQuestionsVM" into
 * bindable properties for the personal care layout. Label entries arrive as maps, and the view
 * model converts their "label" string from markdown. The result is stored in CharSequence
 * properties whose setters announce their BR2 ids. Option lists and the next and cancel buttons
 * are handed to base class helpers.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.personalcare

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
/**
 * The view model is also kept as a private property so the label helpers can call convertMarkdown;
 * the base class receives the same object.
 */
class PersonalCareViewObservable(private val ucdViewModel: UpdateTortaRexViewModel):
    AbstractBaseObservable(ucdViewModel) {

    /**
     * Each text property notifies in its own setter, so callers only assign. The empty initial
     * text stays until a first non-null value arrives.
     */
    @Bindable
    var careLabel: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR2.careLabel)
        }

    @Bindable
    var careText: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR2.careText)
        }

    @Bindable
    var receiveWagesLabel: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR2.receiveWagesLabel)
        }

    @Bindable
    var sharedCareText: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR2.sharedCareText)
        }

    @Bindable
    val personalCareIndexOptionsList = IndexListOptionState()

    @Bindable
    val receiveWagesIndexOptionsList = IndexListOptionState()

    @Bindable
    val sharedCareIndexOptionsList = IndexListOptionState()

    val nextCancelButton = NextCancelButtonModel()

    /**
     * A null map is ignored. If the map has no "label" entry, or that entry is not a String, the
     * cast fails and throws.
     */
    private fun initPersonalCareLabel(value: Map<String, Any>?) {
        value?.let {
            careLabel = ucdViewModel.convertMarkdown(value["label"] as String)
        }
    }

    private fun initPersonalCareText(value: Map<String, Any>?) {
    }

    private fun initReceivesWagesLabel(value: Map<String, Any>?) {
        value?.let {
            receiveWagesLabel = ucdViewModel.convertMarkdown(value["label"] as String)
        }
    }

    private fun initSharedCareLabel(value: Map<String, Any>?) {
        value?.let {
            sharedCareText = ucdViewModel.convertMarkdown(value["label"] as String)
        }
    }

    /**
     * Each entry pairs a script key with its handler. Labels are routed through the private init
     * helpers, while the three option lists share one base helper, each with its own BR2 id.
     */
    override fun getObservableIds() = listOf(

        // personal care
        viewModel.observe("initialQuestionsVM.personalCareLabel") { value: Map<String, Any>? ->
            initPersonalCareLabel(value)
        },
        viewModel.observe("initialQuestionsVM.personalCareText") { value: Map<String, Any>? ->
            initPersonalCareText(value)
        },
        viewModelObserveIndexOptionListDispatchAction("initialQuestionsVM.personalCareSelect", personalCareIndexOptionsList, BR2.personalCareIndexOptionsList),

        // receive wages
        viewModel.observe("initialQuestionsVM.receivesWagesLabel") { value: Map<String, Any>? ->
            initReceivesWagesLabel(value)
        },
        viewModelObserveIndexOptionListDispatchAction("initialQuestionsVM.receiveWagesSelect", receiveWagesIndexOptionsList, BR2.receiveWagesIndexOptionsList),

        // shared care
        viewModelObserveIndexOptionListDispatchAction("initialQuestionsVM.sharedCareSelect", sharedCareIndexOptionsList, BR2.sharedCareIndexOptionsList),
        viewModel.observe("initialQuestionsVM.sharedCareLabel") { value: Map<String, Any>? ->
            initSharedCareLabel(value)
        },

        // shared buttons
        viewModelObserveButtonDispatchAction("initialQuestionsVM.nextButton", nextCancelButton.nextButton, BR2.nextButton),
        viewModelObserveButtonDispatchAction("initialQuestionsVM.cancelButton", nextCancelButton.cancelButton, BR2.cancelButton),
    )
}
