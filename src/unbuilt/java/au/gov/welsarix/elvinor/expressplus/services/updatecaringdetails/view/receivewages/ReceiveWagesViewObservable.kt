/*
 * Feeds the receive-wages screen from the view model. getObservableIds subscribes to four paths
 * under initialQuestionsVM: the label, the option list, and the next and cancel buttons. The
 * bindable label, receiveWagesOptions and navButtons carry those values to the layout, and label
 * text passes through formatLabel before it is stored.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receivewages

import androidx.databinding.Bindable
import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel
import ucdbase.NavigationButtonsModel

class ReceiveWagesViewObservable(val ucdViewModel: UpdateTortaRexViewModel) : AbstractBaseObservable(ucdViewModel) {

    @Bindable
    var label: CharSequence = ""
        set(value) {
            field = value
            // 417 is the data binding id of the label
            notifyPropertyChanged(417)
        }

    @Bindable
    val receiveWagesOptions = SelectionListModel()

    val navButtons = NavigationButtonsModel()

    /**
     * A null map is ignored and the previous label stays; a non-null map must hold a String under
     * "label", or the cast throws.
     */
    private fun updateLabel(value: Map<String, Any>?) {
        value?.let {
            label = ucdViewModel.formatLabel(it["label"] as String)
        }
    }

    /**
     * The list holds one id for each subscription, four in all, one per observed view-model path.
     */
    override fun getObservableIds(): List<String> {
        // the numbers are data binding ids
        return listOf(
                viewModel.observe("initialQuestionsVM.receivesWagesLabel") { value: Map<String, Any>? ->
                    updateLabel(value)
                },

                viewModelObserveIndexOptionListDispatchAction("initialQuestionsVM.receiveWagesSelect", receiveWagesOptions, 416),

                viewModelObserveButtonDispatchAction("initialQuestionsVM.nextButton", navButtons.nextButton, 314),

                viewModelObserveButtonDispatchAction("initialQuestionsVM.cancelButton", navButtons.cancelButton, 66))
    }
}
