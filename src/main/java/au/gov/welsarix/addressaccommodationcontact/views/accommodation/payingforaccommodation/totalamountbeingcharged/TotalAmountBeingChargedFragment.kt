/*
 * Builds the total-amount screen: it inflates the total_amount_being_charged layout, creates a
 * TotalAmountBeingChargedViewObservable from the shared viewModel, resources, the view lifecycle
 * owner and the layout's drop-down spinner, and binds it as the layout's viewObservable variable.
 * After binding, the amount EditText nested in the text_input view is hooked up so edit-finished
 * callbacks reach the observable's editFinished. Inflation has to come first here because the
 * observable's constructor needs the spinner view from the inflated root.
 */
package au.gov.welsarix.addressaccommodationcontact.views.accommodation.payingforaccommodation.totalamountbeingcharged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.base.resources.BindingIds
import generated.app.base.resources.IdResources
import generated.app.base.resources.LayoutIds

class TotalAmountBeingChargedFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToParent is false because the fragment system adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.total_amount_being_charged, container, false)
        val root = binding.root

        // The spinner is looked up in the inflated root and handed straight to the constructor, so
        // the layout must contain aac_drop_down_spinner before this line runs.
        val viewObservable = TotalAmountBeingChargedViewObservable(
            viewModel, resources, viewLifecycleOwner, root.findViewById(IdResources.aac_drop_down_spinner)
        )
        viewObservable.registerLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Without a lifecycle owner, data binding cannot observe LiveData used in the layout, so
        // bound values would not refresh.
        binding.lifecycleOwner = viewLifecycleOwner

        // Forward edit-finished events of the amount field to the observable
        viewObservable.primaryTextField.attachEditText(
            binding.root.findViewById<View>(IdResources.text_input)
                .findViewById<View>(IdResources.tiet_text_field_id) as EditText
        ) { jsMethod, value -> viewObservable.editFinished(jsMethod, value) }

        return root
    }
}
