/*
 * Shows the able-to-separate-payments question: onCreateView wraps the shared viewModel in a view
 * observable, ties it to the view lifecycle, inflates the option list layout and binds the
 * observable to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.abletoseparatepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class AbleToSeparatePaymentsFragment : AbstractAddressAccommodationContactFragment() {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val aacViewObservable: AbstractAacViewObservable = AbleToSeparatePaymentsViewObservable(viewModel, requireContext())
		// Tied to the view lifecycle rather than the fragment's, so observing stops when this view
		// is destroyed.
		aacViewObservable.observeLifecycle(viewLifecycleOwner)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
			R.layout.aac_fragment_optionlist_next_cancel, container,
			false
		)
		// Data-binding variable id of the view observable
		binding.setVariable(307, aacViewObservable)
		// Without a lifecycle owner, LiveData used in binding expressions would not update the
		// layout.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}
}
