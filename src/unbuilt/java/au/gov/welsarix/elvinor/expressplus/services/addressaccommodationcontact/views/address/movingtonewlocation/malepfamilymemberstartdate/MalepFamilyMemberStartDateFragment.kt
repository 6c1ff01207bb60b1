/*
 * Builds the screen for the family member start date step. It creates a date-picker observable
 * over the base fragment's view model and the current context, ties it to the view lifecycle, and
 * inflates the shared date picker layout with that observable as the obs variable.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepfamilymemberstartdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class MalepFamilyMemberStartDateFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MalepFamilyMemberStartDateViewObservable(viewModel, requireContext()).apply observable@{
            observeLifecycle(viewLifecycleOwner)
            // The return is inside the inline apply, so it returns from onCreateView itself.
            // Passing false leaves attaching the root to the fragment.
            return DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.aac_fragment_date_picker, container, false
            ).apply {
                setVariable(BR.obs, this@observable)
                lifecycleOwner = viewLifecycleOwner
            }.root
        }
    }
}
