/*
 * Creates a UsedToProduceIncomeViewObservable over the fragment's view model, starts its lifecycle
 * observation on the view lifecycle, then inflates the shared option-list layout and hands the
 * observable to the binding.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.usedtoproduceincome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class UsedToProduceIncomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val observable: AbstractAacViewObservable = UsedToProduceIncomeViewObservable(getAacViewModel())

        // Called before inflation, so the observable is already tied to the view lifecycle when it
        // is handed to the binding.
        observable.observeLifecycle(viewLifecycleOwner)
        // Not attached here; the fragment framework adds the returned root view.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.aac_fragment_optionlist_next_cancel,
            container,
            false
        )

        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
