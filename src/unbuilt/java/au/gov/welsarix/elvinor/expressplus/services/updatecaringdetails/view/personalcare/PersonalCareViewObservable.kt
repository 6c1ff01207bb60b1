/*
 * Feeds the personal care screen from initialQuestionsVM paths. Each label observer takes the
 * "label" entry of the incoming map, turns it into display text with toDisplayText and assigns it
 * to a property whose setter raises a property change. The three selection lists and two buttons
 * are handed to base-class helpers along with their ids. getObservableIds collects the id returned
 * by each registration.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.personalcare

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class PersonalCareViewObservable(ucdViewModel: UpdateTortaRexViewModel) :
    AbstractBaseObservable(ucdViewModel) {
    /**
     * Stored because a plain constructor parameter can't be used inside methods, and this keeps
     * the concrete type that offers toDisplayText.
     */
    private val tortaRexViewModel = ucdViewModel

    val buttons = ButtonModel()

    /**
     * The setter notifies on every assignment, even when the text has not changed.
     */
    @Bindable
    var personalCareLabel: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(70)
        }

    @Bindable var personalCareText: CharSequence = ""

    /**
     * Like the other select models, this is a val handed to its helper, so the layout keeps one
     * instance for the observable's lifetime.
     */
    @Bindable val personalCareSelect = SelectionListModel()

    @Bindable
    var receiveWagesLabel: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(417)
        }
    @Bindable val receiveWagesSelect = SelectionListModel()

    @Bindable
    var sharedCareLabel: CharSequence = ""
        set(value) {
            field = value
            notifyPropertyChanged(452)
        }
    @Bindable val sharedCareSelect = SelectionListModel()

    private fun observePersonalCareLabel(personalCareLabel: Map<String, Any>?) {
        personalCareLabel?.let {
            // A null map is ignored and the old label stays. A non-null map must hold a String
            // under "label", or the cast throws.
            this.personalCareLabel = tortaRexViewModel.toDisplayText(it["label"] as String)
        }
    }

    private fun observePersonalCareText(personalCareText: Map<String, Any>?) {}

    private fun observeReceiveWagesLabel(receiveWagesLabel: Map<String, Any>?) {
            receiveWagesLabel?.let {
                // Same rule as the personal care label: null keeps the old text, and a missing or
                // non-String label throws.
                this.receiveWagesLabel = tortaRexViewModel.toDisplayText(it["label"] as String)
            }
    }

    private fun observeSharedCareLabel(sharedCareLabel: Map<String, Any>?) {
        sharedCareLabel?.let {
            this.sharedCareLabel = tortaRexViewModel.toDisplayText(it["label"] as String)
        }
    }

    /**
     * Each entry registers one observer and yields its id. The label observers go through the
     * private methods above.
     */
    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe("initialQuestionsVM.personalCareLabel") { value: Map<String, Any>? ->
            observePersonalCareLabel(value)
        },
        viewModel.observe("initialQuestionsVM.personalCareText") { value: Map<String, Any>? ->
            observePersonalCareText(value)
        },
        viewModelObserveIndexOptionListDispatchAction(
                "initialQuestionsVM.personalCareSelect",
                personalCareSelect,
                372
        ),
        viewModel.observe("initialQuestionsVM.receivesWagesLabel") { value: Map<String, Any>? ->
            observeReceiveWagesLabel(value)
        },
        viewModelObserveIndexOptionListDispatchAction(
                "initialQuestionsVM.receiveWagesSelect",
                receiveWagesSelect,
                416
        ),

        viewModelObserveIndexOptionListDispatchAction(
                "initialQuestionsVM.sharedCareSelect",
                sharedCareSelect,
                451
        ),

        viewModel.observe("initialQuestionsVM.sharedCareLabel") { value: Map<String, Any>? ->
            observeSharedCareLabel(value)
        },

        viewModelObserveButtonDispatchAction("initialQuestionsVM.nextButton", buttons.nextButton, 314),
        viewModelObserveButtonDispatchAction("initialQuestionsVM.cancelButton", buttons.cancelButton, 66)
    )
}
