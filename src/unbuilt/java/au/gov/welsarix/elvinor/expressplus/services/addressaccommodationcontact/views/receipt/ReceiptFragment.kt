/*
 * Builds the receipt screen. It creates a ReceiptViewObservable over the inherited viewModel,
 * scopes it to the view lifecycle and binds it to the receipt layout. It then copies each list of
 * labeled items the observable publishes into the details list view.
 */
package au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.LabelTextListView
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptFragment : AbstractAddressAccommodationContactFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewObservable = ReceiptViewObservable(requireContext(), viewModel)
        // viewLifecycleOwner scopes the observation to this view's lifetime, so it stops when the
        // view is destroyed even if the fragment stays on the back stack.
        viewObservable.observeLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.aac_fragment_receipt,
            container, false
        ).apply {
            // 307 is the data binding variable id of the view observable
            setVariable(307, viewObservable)
            // A lifecycle owner is required for binding expressions in the layout to follow
            // LiveData values.
            lifecycleOwner = viewLifecycleOwner
        }

        val detailItems = binding.root.findViewById<LabelTextListView>(R.id.receipt_fragment_details_items)
        // Each posted list replaces the shown items, and every entry is drawn with the
        // dhs_label_text_item layout.
        viewObservable.labeledTexts.observe(viewLifecycleOwner) { list ->
            detailItems.setItems(list, R.layout.dhs_label_text_item)
        }

        return binding.root
    }
}
