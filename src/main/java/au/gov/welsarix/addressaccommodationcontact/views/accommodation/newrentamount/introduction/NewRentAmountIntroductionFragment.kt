package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import shared.core.lib.res.BindingIds
import shared.core.lib.res.LayoutIds

class NewRentAmountIntroductionFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Typed as the abstract base, because this method only needs the lifecycle registration.
        // The layout reaches the concrete properties through the binding variable.
        val viewObservable: AbstractAacViewObservable =
            NewRentAmountIntroductionViewObservable(viewModel, requireContext())
        val lifecycleOwner = viewLifecycleOwner
        // Registered before inflation, so the observable is already lifecycle-aware when the
        // binding first reads it.
        viewObservable.registerLifecycle(lifecycleOwner)
        // The parent is not attached here (false); the fragment manager adds the returned root to
        // the container.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.fragment_new_rent_amount_introduction, container, false)

        // Associate the new view model with the databinding layout view, and link to the lifecycle owner (i.e.
        // this page) so that it can observe LiveData
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Return the root of the layout, but keep a reference to the viewObservable for updates to the view model
        return binding.root
    }
}
