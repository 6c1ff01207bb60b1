/*
 * Adds a date input, built from the given Context at construction, to the AAC view observable and
 * binds it to JS properties. observeDateField watches a property whose value is an options map: a
 * null value is ignored, each non-null map rebinds datePicker, and a date chosen there goes back
 * as a method and parameters through aacViewModel.dispatchAction.
 */
package au.gov.welsarix.addressaccommodationcontact.viewobservable

import android.content.Context
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel
import shared.mobile.core.ui.inputs.DateInputModel

abstract class AbstractDatePickerObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractAacViewObservable(aacViewModel) {

    val datePicker = DateInputModel(context)

    private inline fun <reified T> observeDate(jsPropertyToObserve: String,
                           options: HashMap<String, Any>? = null,
                           noinline callback: (value: T?) -> Unit): String{
        return aacViewModel.observe<T?>(jsPropertyToObserve, options, callback)
    }

    protected fun observeDateField(jsPropertyToObserve: String): String {
        return observeDate(jsPropertyToObserve){
                value: Map<String, Any>? ->
            value?.also { options ->
                datePicker.bindDate(options) {
                        method, params ->
                    aacViewModel.dispatchAction(method, params)
                }
            }
        }
    }
}
