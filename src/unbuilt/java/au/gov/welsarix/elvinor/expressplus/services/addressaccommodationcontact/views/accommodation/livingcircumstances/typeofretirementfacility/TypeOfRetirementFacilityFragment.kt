/*
 * Builds the screen for choosing a type of retirement facility. It creates a view observable over
 * the shared aacViewModel and ties it to the view lifecycle. It then inflates the plain
 * option-list layout with Next and Cancel, which differs from the private-accommodation screen's
 * layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.typeofretirementfacility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TypeOfRetirementFacilityFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observable is bound to viewLifecycleOwner, so a view recreated from the back stack
        // gets a fresh observable and stale views are not updated.
        val viewObservable = TypeOfRetirementFacilityViewObservable(aacViewModel).also {
            it.observeLifecycle(viewLifecycleOwner)
        }
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        ).apply {
            // The observable goes into the binding under the same variable id that the other
            // screens here use, so the layout must declare a variable with that id.
            setVariable(307, viewObservable)
            lifecycleOwner = this@TypeOfRetirementFacilityFragment.viewLifecycleOwner
        }.root
    }
}
