/*
 * Shows the screen asking what the accommodation payment covers. The fragment creates a
 * PayingForWhatViewObservable from the shared viewModel and registers it with the view lifecycle,
 * then inflates the paying_for_what layout and binds the observable to it. The observable needs no
 * view from the layout, so unlike the amount screen it can be created before inflation.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.payingforwhat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.resources.ids.BindingIds
import generated.app.resources.ids.LayoutIds

class PayingForWhatFragment : AbstractAddressAccommodationContactFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val viewObservable = PayingForWhatViewObservable(viewModel)
    viewObservable.registerLifecycle(viewLifecycleOwner)
    val binding: ViewDataBinding = DataBindingUtil.inflate(
      inflater,
      LayoutIds.paying_for_what, container, false
    )
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }
}
