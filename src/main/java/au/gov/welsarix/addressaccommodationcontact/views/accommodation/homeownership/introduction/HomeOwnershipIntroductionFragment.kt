/*
 * Builds the home ownership introduction screen: onCreateView makes a new
 * HomeOwnershipIntroductionViewObservable from the fragment's viewModel, registers it with the
 * view's lifecycle owner, inflates the LayoutIds.N binding without attaching it, sets the
 * observable as a binding variable, and returns the root view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.homeownership.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.base.resources.BindingIds
import app.core.base.resources.LayoutIds

class HomeOwnershipIntroductionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = HomeOwnershipIntroductionViewObservable(viewModel).let {
        it.registerLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment framework adds the returned view to the
        // container itself.
        DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.N, container, false)
                .apply {
                    setVariable(BindingIds.n, it)
                    lifecycleOwner = viewLifecycleOwner
                }.root
    }
}
