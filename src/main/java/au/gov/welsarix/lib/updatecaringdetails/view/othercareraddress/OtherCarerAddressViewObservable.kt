/*
 * Mirrors the "sharedCarerVM" values that ask whether the other carer's address is known into
 * bindable properties for a data-bound layout. getObservableIds builds one subscription per key.
 * The label and sublabel strings are copied into fields and announced by their BR2 ids. The option
 * list is filled by a base class helper, and the buttons are tied to a shared
 * NextCancelButtonModel.
 */
package au.gov.welsarix.lib.updatecaringdetails.view.othercareraddress

import androidx.databinding.Bindable

import au.gov.welsarix.jscore.AbstractBaseObservable
import au.gov.welsarix.lib.updatecaringdetails.UpdateTortaRexViewModel

import au.gov.welsarix.lib.updatecaringdetails.BR2
import shared.app.base.lib.caring.common.NextCancelButtonModel
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel as IndexListOptionState
class OtherCarerAddressViewObservable(jsViewModel: UpdateTortaRexViewModel):
    AbstractBaseObservable(jsViewModel) {

    @Bindable
    var knowsAddressLabel = ""

    @Bindable
    var knowsAddressSublabel = ""

    @Bindable
    val knowsAddressSelectOptions = IndexListOptionState()

    val nextCancelButton = NextCancelButtonModel()

    override fun getObservableIds() = listOf(
        // knowsAddress
        viewModel.observe("sharedCarerVM.knowsAddressLabel") { value: String? ->
            value?.let {
                // These plain properties have no notifying setter, so each write must be followed
                // by notifyPropertyChanged. A null value is skipped, which leaves the previous
                // text on screen.
                knowsAddressLabel = it
                notifyPropertyChanged(BR2.knowsAddressLabel)
            }
        },
        viewModel.observe("sharedCarerVM.knowsAddressSelect") { value: Map<String, Any>? ->
            handleJavaScriptCallbackForIndexListOptionDispatchAction(knowsAddressSelectOptions, value, BR2.knowsAddressSelectOptions)
        },
        viewModel.observe("sharedCarerVM.knowsAddressSublabel") { value: String? ->
            value?.let {
                knowsAddressSublabel = it
                notifyPropertyChanged(BR2.knowsAddressSublabel)
            }
        },

        // shared buttons
        viewModelObserveButtonDispatchAction("sharedCarerVM.nextButton", nextCancelButton.nextButton, BR2.nextButton),
        viewModelObserveButtonDispatchAction("sharedCarerVM.cancelButton", nextCancelButton.cancelButton, BR2.cancelButton),
    )
}
