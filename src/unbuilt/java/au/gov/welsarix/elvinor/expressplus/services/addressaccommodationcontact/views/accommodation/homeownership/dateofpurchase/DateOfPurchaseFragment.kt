/*
 * Builds the date-of-purchase screen: it makes a DateOfPurchaseViewObservable from the shared view
 * model and the context, ties it to the view's lifecycle, and binds it to the date-picker layout,
 * whose root it returns.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.homeownership.dateofpurchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class DateOfPurchaseFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val observable: AbstractAacViewObservable =
            DateOfPurchaseViewObservable(
                aacViewModel(),
                requireContext()
            )
        observable.observeLifecycle(viewLifecycleOwner)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself; attaching it here as well would add the view twice.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.aac_fragment_date_picker,
                container,
                false
            )
        binding.setVariable(307, observable)
        // Without a lifecycle owner, LiveData used in the layout's expressions would not refresh
        // the views.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
