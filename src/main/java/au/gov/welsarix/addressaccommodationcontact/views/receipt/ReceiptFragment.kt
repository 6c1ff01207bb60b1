/*
 * Builds the receipt screen. It creates a ReceiptViewObservable from the shared view model,
 * registers it with the view lifecycle owner, inflates receipt_fragment through data binding and
 * binds the observable under BindingIds.observable. It then finds the details list view and
 * observes receiptDetails with a ReceiptDetailsObserver, so every new list is handed to that view.
 */
package au.gov.welsarix.addressaccommodationcontact.views.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.widget.ui.LabelTextListView
import shared.common.core.resources.BindingIds
import shared.common.core.resources.IdResources
import shared.common.core.resources.LayoutIds

class ReceiptFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val frag = ReceiptViewObservable(requireContext(), viewModel)
        frag.registerLifecycle(viewLifecycleOwner)
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.receipt_fragment,
                container,
                false
            )
        binding.setVariable(BindingIds.observable, frag)
        // With a lifecycle owner set, LiveData used in the layout's binding expressions updates
        // the views while the fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        val listView = binding.root.findViewById<LabelTextListView>(IdResources.receipt_fragment_details_items)
        frag.receiptDetails.observe(
            viewLifecycleOwner,
            ReceiptDetailsObserver(listView)
        )
        return binding.root
    }
}
