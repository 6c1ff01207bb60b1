package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.malepskillsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * Builds the screen for the skills details step. A fresh observable over the base fragment's view
 * model is tied to the view lifecycle, then the shared option list layout with next and cancel is
 * inflated with that observable bound as obs.
 */
class MalepSkillsDetailsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MalepSkillsDetailsViewObservable(viewModel).apply observable@{
            observeLifecycle(viewLifecycleOwner)
            // The return exits onCreateView through the inline apply. Passing false keeps the
            // fragment in charge of attaching the root.
            return DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false
            ).apply {
                setVariable(BR.obs, this@observable)
                lifecycleOwner = viewLifecycleOwner
            }.root
        }
    }
}
