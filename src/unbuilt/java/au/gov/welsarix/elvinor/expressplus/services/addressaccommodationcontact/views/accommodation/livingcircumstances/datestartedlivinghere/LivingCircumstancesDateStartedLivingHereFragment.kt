/*
 * Builds a date-picker page: a LivingCircumstancesDateStartedLivingHereViewObservable, given the
 * view model and the fragment's context, is tied to the view lifecycle and bound to the
 * date-picker layout instead of the option-list one.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.livingcircumstances.datestartedlivinghere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class LivingCircumstancesDateStartedLivingHereFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws IllegalStateException if the fragment is not attached; during
        // onCreateView it is.
        val observable: AbstractAacViewObservable =
            LivingCircumstancesDateStartedLivingHereViewObservable(getAacViewModel(), requireContext())

        observable.observeLifecycle(viewLifecycleOwner)
        // The root is returned unattached; the fragment framework adds it to the container.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_date_picker,
            container,
            false
        )

        binding.setVariable(307, observable)
        // Ties binding updates to the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
