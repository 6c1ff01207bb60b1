/*
 * Creates the view for the purchase date of the home, binding a date-picker observable over the
 * shared view model and this fragment's context to the date picker layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.purchasedateofyourhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.LayoutIds

/** Fragment that binds a [PurchaseDateOfYourHomeViewObservable] to its date picker layout. */
class PurchaseDateOfYourHomeFragment: AbstractAddressAccommodationContactFragment()
{
  /**
   * requireContext throws if the fragment is not attached, but the fragment is always attached by
   * the time onCreateView runs.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    // Create the view-observable for this fragment
    val viewObservable: PurchaseDateOfYourHomeViewObservable =
        PurchaseDateOfYourHomeViewObservable(viewModel, this.requireContext())
    viewObservable.registerLifecycle(this.viewLifecycleOwner)

    // Create the root view bound to the view-observable
    val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.datePicker, container, false)
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    // With no lifecycle owner, LiveData read by the layout's binding expressions would never
    // refresh the views.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }
}
