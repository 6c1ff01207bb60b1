/*
 * Builds the address end-date screen. It creates a date-picker observable from the shared view
 * model and the fragment's context, starts it observing the view lifecycle, then inflates the
 * shared date picker layout and binds the observable into it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.addeditaddress.enddate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AddEditAddressEndDateFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val aacView = AddEditAddressEndDateViewObservable(getAacViewModel(), requireContext())
        // The observable needs no views, so it is created and starts observing before inflation,
        // unlike the Australian address screen.
        aacView.observeLifecycle(viewLifecycleOwner)

        val binding =
                DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.aac_fragment_date_picker, container, false)
        // 307 is the data binding variable id of the view observable
        binding.setVariable(307, aacView)
        // Gives the binding the view lifecycle, so LiveData in the layout stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
