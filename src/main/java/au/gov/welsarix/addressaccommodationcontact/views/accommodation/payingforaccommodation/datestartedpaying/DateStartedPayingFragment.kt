/*
 * Builds the screen for the date paying started. It creates the date observable from the shared
 * view model and registers it with the view's lifecycle, then inflates the shared date picker
 * layout and passes the observable to the binding as its variable.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.datestartedpaying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.core.base.resources.BindingIds
import app.core.base.resources.LayoutIds

class DateStartedPayingFragment : AbstractAddressAccommodationContactFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val viewObservable = DateStartedPayingViewObservable(viewModel, requireContext())
    val lifecycleOwner = viewLifecycleOwner
    viewObservable.registerLifecycle(lifecycleOwner)
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
      inflater,
      LayoutIds.aac_date_picker,
      container,
      false
    )
    binding.setVariable(BindingIds.viewObservable, viewObservable)
    // Setting the binding's lifecycle owner to the view's lifecycle lets LiveData expressions in
    // the layout update while the view is alive.
    binding.lifecycleOwner = lifecycleOwner
    return binding.root
  }
}
