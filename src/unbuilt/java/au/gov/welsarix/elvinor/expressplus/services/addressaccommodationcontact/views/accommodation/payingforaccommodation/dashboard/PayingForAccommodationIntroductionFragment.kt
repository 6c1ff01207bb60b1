/*
 * Shows the paying-for-accommodation introduction: onCreateView builds an introduction observable
 * over the shared viewModel, ties it to the view lifecycle, inflates the text-and-next layout and
 * binds the observable before returning the root.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.payingforaccommodation.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PayingForAccommodationIntroductionFragment : AbstractAddressAccommodationContactFragment()
{
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View
	{
		// Unlike the other screens here, this observable takes no Context.
		val aacViewObservable: AbstractAacViewObservable = PayingForAccommodationIntroductionViewObservable(viewModel)
		aacViewObservable.observeLifecycle(viewLifecycleOwner)
		// The last argument is false because the fragment manager attaches the returned root to
		// the container itself.
		val binding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
				R.layout.aac_fragment_text_next, container,
			false
		)

		// Data-binding variable id of the view observable
		binding.setVariable(307, aacViewObservable)
		binding.lifecycleOwner = viewLifecycleOwner

		return binding.root
	}
}
