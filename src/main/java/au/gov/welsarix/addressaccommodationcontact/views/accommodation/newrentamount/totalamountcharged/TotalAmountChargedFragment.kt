/*
 * Builds the total-amount-charged screen. It inflates the layout through data binding, creates a
 * TotalAmountChargedViewObservable over the shared viewModel and the layout's spinner, and binds
 * that observable as the page model. It then links the currency text field to the observable's
 * amount, with editFinished as the callback.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.totalamountcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ui.DhsSpinner
import app.base.common.res.BindingIds
import app.base.common.res.IdResources
import app.base.common.res.LayoutIds

class TotalAmountChargedFragment : AbstractAddressAccommodationContactFragment()
{
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.TOTAL_AMOUNT_CHARGED, container, false)
        val v = b.root
        val vm = viewModel
        val spinner = v.findViewById<DhsSpinner>(IdResources.SPINNER)
        // The observable binds the spinner in its init block, so the layout must be inflated and
        // the spinner found before this call.
        val vo = TotalAmountChargedViewObservable(vm, viewLifecycleOwner, spinner)
        vo.registerLifecycle(viewLifecycleOwner)
        b.setVariable(BindingIds.PAGE_MODEL, vo)
        b.lifecycleOwner = viewLifecycleOwner
        val rootView = b.root
        val totalAmountChargedView = rootView.findViewById<View>(IdResources.NET_AMOUNT_FIELD)
        // The text field is looked up inside the net-amount container, so only a field in that
        // container's subtree can match.
        vo.amount.attachEditText(
            totalAmountChargedView.findViewById(IdResources.TIET_TEXT_FIELD_ID),
            vo::editFinished
        )
        return v
    }
}
