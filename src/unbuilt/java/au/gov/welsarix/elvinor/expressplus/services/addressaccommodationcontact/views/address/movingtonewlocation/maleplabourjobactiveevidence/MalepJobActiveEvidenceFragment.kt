/*
 * Builds the screen for the job active evidence step. A new observable over the shared view model
 * is tied to the view lifecycle, then the option list layout with next and cancel is inflated and
 * given that observable as obs.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.maleplabourjobactiveevidence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.BR
import au.gov.welsarix.centrelinkexpressplus.R

class MalepJobActiveEvidenceFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MalepJobActiveEvidenceViewObservable(viewModel).apply observable@{
            observeLifecycle(viewLifecycleOwner)
            return DataBindingUtil.inflate<ViewDataBinding>(
                    inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false
            ).apply {
                // Inside the binding's apply, this is the binding, so the observable label is
                // needed. The lifecycle owner lets bound values update only while the view lives.
                setVariable(BR.obs, this@observable)
                lifecycleOwner = viewLifecycleOwner
            }.root
        }
    }
}
