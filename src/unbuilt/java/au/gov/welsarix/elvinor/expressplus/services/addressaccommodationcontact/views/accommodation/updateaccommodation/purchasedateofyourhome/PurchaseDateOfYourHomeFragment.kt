/*
 * Inflates the shared date-picker layout for the home purchase date step and hands it an
 * observable built from the shared view model and context. The observable is created and attached
 * to the view lifecycle before the binding receives it, and the binding gets the same lifecycle
 * owner so the layout's bound values keep updating.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.updateaccommodation.purchasedateofyourhome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PurchaseDateOfYourHomeFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val viewObservable: AbstractAacViewObservable =
                PurchaseDateOfYourHomeViewObservable(viewModel, requireContext())
        // Uses the view's lifecycle owner, which is new on each onCreateView call, rather than the
        // fragment's own lifecycle.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        // The last argument is false because the fragment manager adds the returned root to the
        // container itself.
        val viewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                R.layout.aac_fragment_date_picker, container, false).apply {
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            // Without a lifecycle owner, LiveData values bound in the layout would not be observed
            // and the views would not refresh.
            lifecycleOwner = viewLifecycleOwner
        }
        return viewDataBinding.root
    }
}
