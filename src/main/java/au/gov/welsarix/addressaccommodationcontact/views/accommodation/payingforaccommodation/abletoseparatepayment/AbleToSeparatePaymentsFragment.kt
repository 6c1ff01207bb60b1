/*
 * Shows the page that asks whether payments can be separated. It builds an
 * AbleToSeparatePaymentsViewObservable from the shared viewModel and a context, ties it to the
 * view lifecycle, and binds it as the layout's page model.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.abletoseparatepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import app.base.common.res.BindingIds
import app.base.common.res.LayoutIds

class AbleToSeparatePaymentsFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The observable needs no views, so it is built before the layout is inflated.
        val vo = AbleToSeparatePaymentsViewObservable(viewModel, requireContext())
        vo.registerLifecycle(viewLifecycleOwner)
        val b: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.ABLE_TO_SEPARATE_PAYMENTS, container, false)
        b.setVariable(BindingIds.PAGE_MODEL, vo)
        b.lifecycleOwner = viewLifecycleOwner
        return b.root
    }
}
