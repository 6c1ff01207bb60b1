/*
 * Builds the screen that asks whether site or mooring fees are paid during an accommodation
 * update. Order matters in onCreateView: the observable must exist before setVariable, and the
 * returned root is the view the fragment displays.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.paysiteormooringfees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

/**
 * # paySiteOrMooringFees View
 * * aac_fragment_optionlist_next_cancel.xml
 */
class UpdateAccommodationPaySiteOrMooringFeesFragment : AbstractAddressAccommodationContactFragment()  {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = UpdateAccommodationPaySiteOrMooringFeesViewObservable(viewModel)
        viewObservable.observeLifecycle(this.viewLifecycleOwner)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself. Passing true would make the framework add a view that already has a
        // parent.
        val binding = DataBindingUtil.inflate(inflater, R.layout.aac_fragment_optionlist_next_cancel, container, false) as ViewDataBinding
        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
