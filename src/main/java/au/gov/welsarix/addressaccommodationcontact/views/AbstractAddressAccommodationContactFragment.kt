package au.gov.welsarix.addressaccommodationcontact.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.addressaccommodationcontact.AddressAccommodationContactViewModel

/**
 * Base of the address, accommodation and contact details screens: each screen works on the flow's
 * view model, which belongs to the hosting activity.
 */
abstract class AbstractAddressAccommodationContactFragment : Fragment() {

    lateinit var viewModel: AddressAccommodationContactViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AddressAccommodationContactViewModel::class.java)
    }
}
