/*
 * Shows the date-started-paying question: onCreateView builds a date picker observable from the
 * shared viewModel and the fragment's Context, ties it to the view lifecycle, inflates the date
 * picker layout and binds the observable to it.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.datestartedpaying

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DateStartedPayingFragment : AbstractAddressAccommodationContactFragment() {

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// requireContext throws IllegalStateException if the fragment is not attached; during
		// onCreateView it is attached.
		val aacViewObservable: AbstractAacViewObservable = DateStartedPayingViewObservable(viewModel, this.requireContext())
		aacViewObservable.observeLifecycle(viewLifecycleOwner)
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
			R.layout.aac_fragment_date_picker,
			container,
			false
		)
		// Data-binding variable id of the view observable
		binding.setVariable(307, aacViewObservable)
		// Lets LiveData in the layout's binding expressions update while the view is alive.
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}
}
