/*
 * Builds the net amount charged page. The layout is inflated first because the view observable
 * needs the spinner found inside it. The observable is then registered with the view lifecycle and
 * bound to the layout. Its amount field is connected to the page's EditText through
 * setEditTextListeners.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.newrentamount.netamountcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ui.DhsSpinner
import shared.core.lib.res.BindingIds
import shared.core.lib.res.IdResources
import shared.core.lib.res.LayoutIds

class NetAmountChargedFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_net_amount_charged, container, false)
        val view = binding.root
        // findViewById searches the inflated root, so this step must come after inflation. The
        // lifecycle owner passed here belongs to the view, not the fragment.
        val viewObservable = NetAmountChargedViewObservable(viewModel, viewLifecycleOwner, view.findViewById<DhsSpinner>(IdResources.spinner))
        viewObservable.registerLifecycle(viewLifecycleOwner)

        // Link the new view model with the databinding layout view, and link to the lifecycle owner (i.e. this page)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The EditText is looked up inside net_amount_view, so only a tiet_text_field_id within
        // that container is matched.
        setEditTextListeners(viewObservable.amount, binding.root.findViewById<View>(IdResources.net_amount_view).findViewById<EditText>(IdResources.tiet_text_field_id), viewObservable)

        return view
    }
}
