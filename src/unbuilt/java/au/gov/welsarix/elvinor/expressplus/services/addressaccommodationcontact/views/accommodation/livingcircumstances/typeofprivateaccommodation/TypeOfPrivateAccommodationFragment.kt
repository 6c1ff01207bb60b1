/*
 * Builds the screen for choosing a type of private accommodation. It creates a view observable
 * over the shared aacViewModel and starts it on the view lifecycle. It then inflates the
 * multi-text option-list layout with Next and Cancel, and binds that observable into it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofprivateaccommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfPrivateAccommodationFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observable is tied to viewLifecycleOwner rather than to the fragment, so its
        // observation ends with this view instance and starts again with a new one when the view
        // is recreated.
        val viewObservable = TypeOfPrivateAccommodationViewObservable(aacViewModel).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_multi_text_next_cancel,
            container,
            false
        ).apply {
            setVariable(307, viewObservable)
            // Setting the binding's lifecycle owner lets LiveData-style expressions in the layout
            // update; using the view lifecycle stops them once the view is destroyed.
            lifecycleOwner = this@TypeOfPrivateAccommodationFragment.viewLifecycleOwner
        }.root
    }
}
