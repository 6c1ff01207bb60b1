/*
 * Builds the question about more than one title. Unlike the other fragments, it also passes
 * requireContext() so the observable can read a string resource. It then registers the observable,
 * inflates LayoutIds.A without attaching it, binds the observable and returns the root.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.morethanOnetitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.base.resources.BindingIds
import app.core.base.resources.LayoutIds

class MoreThanOneTitleFragment : AbstractAddressAccommodationContactFragment() {

    /**
     * requireContext() throws when the fragment has no context, but during onCreateView the
     * fragment is already attached, so a context exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = MoreThanOneTitleViewObservable(viewModel, requireContext()).let {
        it.registerLifecycle(viewLifecycleOwner)
        DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.A, container, false)
                .apply {
                    setVariable(BindingIds.n, it)
                    lifecycleOwner = viewLifecycleOwner
                }.root
    }
}
