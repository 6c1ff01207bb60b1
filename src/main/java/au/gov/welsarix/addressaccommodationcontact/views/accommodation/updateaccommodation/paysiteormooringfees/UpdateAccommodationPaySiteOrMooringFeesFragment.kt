/*
 * Creates the view for the question on paying site or mooring fees, giving the generic
 * select-input layout a new view-observable over the shared view model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.paysiteormooringfees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.LayoutIds

/** Fragment that binds an [UpdateAccommodationPaySiteOrMooringFeesViewObservable] to its layout. */
class UpdateAccommodationPaySiteOrMooringFeesFragment: AbstractAddressAccommodationContactFragment()
{
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    // Create the view-observable for this fragment
    val viewObservable: UpdateAccommodationPaySiteOrMooringFeesViewObservable =
        UpdateAccommodationPaySiteOrMooringFeesViewObservable(viewModel)
    // Registered with the view's lifecycle owner rather than the fragment, since the fragment can
    // outlive its view on the back stack.
    viewObservable.registerLifecycle(this.viewLifecycleOwner)

    // Create the root view bound to the view-observable
    val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.selectInputWithCancel, container, false)
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner

    // Returned unattached because inflate was given false; the fragment manager adds this root to
    // the container itself, and attaching it here too would fail, as a view can have only one
    // parent.
    return binding.root
  }
}
