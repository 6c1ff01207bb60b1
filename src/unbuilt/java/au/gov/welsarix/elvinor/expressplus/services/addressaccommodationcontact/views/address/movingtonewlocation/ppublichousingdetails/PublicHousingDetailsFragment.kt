/*
 * Sets up the public housing details step by pairing the same option-list layout with a
 * PublicHousingDetailsViewObservable over the inherited viewModel, so the screen's content comes
 * from that observable's property list.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.ppublichousingdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment

import au.gov.welsarix.centrelinkexpressplus.R

class PublicHousingDetailsFragment : AbstractAddressAccommodationContactFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val observable: AbstractAacViewObservable =
            PublicHousingDetailsViewObservable(viewModel)

        // Following viewLifecycleOwner stops observation when the view is destroyed, even while
        // the fragment stays on the back stack.
        observable.observeLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_optionlist_next_cancel,
                container,
                false
            )

        // Data binding variable id of the view observable
        binding.setVariable(307, observable)
        // LiveData used in the layout's binding expressions only pushes updates into the views
        // once a lifecycle owner is set.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
