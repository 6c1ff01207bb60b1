/*
 * Builds the extreme circumstances details screen. It uses the shared aac_fragment_date_picker
 * layout instead of a screen-specific one, bound to a date-picker observable. Setup follows the
 * same order: create the observable, tie it to the view lifecycle, inflate, bind the variable and
 * set the lifecycle owner.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ExtremeCircumstancesDetailsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws IllegalStateException when the fragment is not attached;
        // onCreateView runs while it is attached.
        val viewObservable: AbstractAacViewObservable = ExtremeCircumstancesDetailsViewObservable(viewModel, requireContext())
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // Inflate this data binding layout
        val fragmentBinding = DataBindingUtil.inflate(
            inflater, R.layout.aac_fragment_date_picker, container, false
        ) as ViewDataBinding

        // binding variable id of the view observable
        fragmentBinding.setVariable(307, viewObservable)
        // This lets LiveData in the generic date layout update views only while this fragment's
        // view lifecycle is active.
        fragmentBinding.lifecycleOwner = viewLifecycleOwner
        return fragmentBinding.root
    }
}
