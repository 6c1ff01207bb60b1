/*
 * Base for screens with a date picker. The picker is built from the given context, and
 * viewObserveDateFieldDispatchAction binds it to a JS property. Each non-null props map updates
 * the picker, and a chosen date is sent with the picker's method name to the view model's
 * dispatchAction.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.AddressAccommodationContactViewModel

abstract class AbstractDatePickerObservable(aacViewModel: AddressAccommodationContactViewModel, context: Context) : AbstractAacViewObservable(aacViewModel) {
    protected val datePicker = DatePickerModel(context)

    /**
     * A typed wrapper over viewModel.observe, where options defaults to null.
     */
    private fun <T> viewObserveDate(jsPropertyToObserve: String, options: HashMap<String, Any>? = null, callback: (T) -> Unit): String {
        return viewModel.observe(jsPropertyToObserve, options, callback)
    }

    protected fun viewObserveDateFieldDispatchAction(jsPropertyToObserve: String): String {
        return viewObserveDate(jsPropertyToObserve) { props: Map<String, Any>? ->
            props?.let {
                datePicker.update(it) { jsMethod, date -> viewModel.dispatchAction(jsMethod, date) }
            }
        }
    }
}
