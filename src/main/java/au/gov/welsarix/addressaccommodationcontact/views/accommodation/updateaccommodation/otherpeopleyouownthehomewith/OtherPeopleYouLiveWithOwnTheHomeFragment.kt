/*
 * Creates the view for the question on whether other people you live with own the home, binding a
 * new view-observable over the shared view model to the generic select-input layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.otherpeopleyouownthehomewith

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.LayoutIds

/** Fragment that binds an [OtherPeopleYouLiveWithOwnTheHomeViewObservable] to its layout. */
class OtherPeopleYouLiveWithOwnTheHomeFragment: AbstractAddressAccommodationContactFragment()
{
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    // Create the view-observable for this fragment
    val viewObservable: OtherPeopleYouLiveWithOwnTheHomeViewObservable =
        OtherPeopleYouLiveWithOwnTheHomeViewObservable(viewModel)
    // Tied to the view's lifecycle, not the fragment's, since the fragment can outlive its view on
    // the back stack.
    viewObservable.registerLifecycle(this.viewLifecycleOwner)

    // Create the root view bound to the view-observable
    val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.selectInputWithCancel, container, false)
    // setVariable returns false, not an error, when the layout declares no variable with this id.
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    // Without a lifecycle owner, LiveData read by the layout's binding expressions never updates
    // the views.
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }
}
