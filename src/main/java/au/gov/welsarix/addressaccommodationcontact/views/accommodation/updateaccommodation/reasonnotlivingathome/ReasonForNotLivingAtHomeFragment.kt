/*
 * Creates the view for the reason for not living at home, binding a new view-observable over the
 * shared view model to the generic options-list layout.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.updateaccommodation.reasonnotlivingathome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.LayoutIds

/** Fragment that binds a [ReasonForNotLivingAtHomeViewObservable] to its layout. */
class ReasonForNotLivingAtHomeFragment: AbstractAddressAccommodationContactFragment()
{
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    // Create the view-observable for this fragment
    val viewObservable: ReasonForNotLivingAtHomeViewObservable =
        ReasonForNotLivingAtHomeViewObservable(viewModel)
    // Bound to the view's lifecycle owner, which ends when this view is destroyed even while the
    // fragment itself is kept on the back stack.
    viewObservable.registerLifecycle(this.viewLifecycleOwner)

    // Create the root view bound to the view-observable
    val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, LayoutIds.optionsListWithCancel, container, false)
    // The layout is shared across screens, so this variable is what gives it this screen's
    // content.
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner

    return binding.root
  }
}
