/*
 * Shows the screen asking whether the person pays to live at this address. It builds a
 * PayToLiveAtThisAddressViewObservable from the shared viewModel and the fragment's context, then
 * registers it with the view lifecycle. It then inflates the pay_to_live_at_this_address layout
 * and binds the observable as the viewObservable variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.paytoliveatthisaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.resources.ids.BindingIds
import generated.app.resources.ids.LayoutIds

class PayToLiveAtThisAddressFragment : AbstractAddressAccommodationContactFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // requireContext throws IllegalStateException when the fragment is not attached, but
    // onCreateView only runs while it is attached, so a context is always available here.
    val viewObservable: AbstractAacViewObservable =
      PayToLiveAtThisAddressViewObservable(
        viewModel, requireContext()
      )
    viewObservable.registerLifecycle(viewLifecycleOwner)
    val binding: ViewDataBinding = DataBindingUtil.inflate(
      inflater,
      LayoutIds.pay_to_live_at_this_address, container, false
    )
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }
}
