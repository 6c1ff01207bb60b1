/*
 * Builds the address summary screen. onCreateView creates an AddressSummaryViewObservable from the
 * context and the viewModel, then passes it the view's lifecycle owner. It inflates the summary
 * layout with data binding, binds the observable, and passes both the binding and the observable
 * to observeReviewInfo.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.addresssummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.generated.resources.ids.BindingIds
import app.generated.resources.ids.LayoutIds

class AddressSummaryFragment : AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val viewObservable: AddressSummaryViewObservable =
                AddressSummaryViewObservable(requireContext(), viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.summaryLayout, container, false)
        viewDataBinding.setVariable(BindingIds.observable, viewObservable)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        // This call runs only after the binding has both its variable and its lifecycle owner set,
        // so observeReviewInfo gets a fully prepared binding.
        observeReviewInfo(viewDataBinding, viewObservable)
        return viewDataBinding.root
    }
}
