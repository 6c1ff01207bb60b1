/*
 * Builds the in-your-name screen by creating an InYourNameViewObservable from aacViewModel and the
 * fragment's context and registering it with the view lifecycle. It returns the inflated
 * inYourName layout with that observable bound. No edit text is wired here, because the observable
 * watches only an indexed selection.
 */
package au.gov.welsarix.addressaccommodationcontact.views.contactdetails.inyourname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import core.shared.base.resources.BindingIds
import core.shared.base.resources.LayoutIds

class InYourNameFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws when the fragment is detached; onCreateView runs while attached,
        // and the context is needed to resolve the subtext string.
        val viewObservable = InYourNameViewObservable(aacViewModel, requireContext())
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.inYourName, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

}
