/*
 * Mirrors the sharedCarerVM address question into bindable state. getObservableIds registers one
 * observer per path. The string callbacks store the label or sublabel and raise a property change.
 * Base-class helpers fill the selection list and the next and cancel buttons.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.othercareraddress

import androidx.databinding.Bindable

import au.gov.welsarix.elvinor.expressplus.libs.jscore.AbstractBaseObservable
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel

class OtherCarerAddressViewObservable(jsViewModel: UpdateTortaRexViewModel) :
    AbstractBaseObservable(jsViewModel) {

    /**
     * Null updates are skipped, so this keeps its last non-null value; sublabel follows the same
     * rule.
     */
    @Bindable var label = ""
    @Bindable var sublabel = ""
    /**
     * Because this is a val, bound views always see one instance, and the select observer is given
     * this object rather than replacing it.
     */
    @Bindable val select = SelectionListModel()
    val buttons = ButtonModel()

    override fun getObservableIds(): List<String> = listOf(
        viewModel.observe("sharedCarerVM.knowsAddressLabel") { value: String? ->
            if (value != null) {
                label = value
                notifyPropertyChanged(337)
            }
        },
        viewModel.observe("sharedCarerVM.knowsAddressSelect") { value: Map<String, Any>? ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(select, value, 338)
        },
        viewModel.observe("sharedCarerVM.knowsAddressSublabel") { value: String? ->
            if (value != null) {
                sublabel = value
                notifyPropertyChanged(221)
            }
        },
        viewModelObserveButtonDispatchAction("sharedCarerVM.nextButton", buttons.nextButton, 314),
        viewModelObserveButtonDispatchAction("sharedCarerVM.cancelButton", buttons.cancelButton, 66)
    )
}
