/*
 * Builds a screen that pairs a selection with a free-text field for the MALEP_REASONS question.
 * onCreateView creates the observable, binds it into the select-with-text-field layout, then finds
 * the text field inside the inflated view. It passes that field, with the observable's
 * primaryTextField, to setEditTextListeners. Inflation must come first because the EditText lookup
 * searches the inflated root.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.malepreasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import generated.app.module.res.BindingIds
import generated.app.module.res.IdResources
import generated.app.module.res.LayoutIds

class MalepReasonsFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The observable is created before inflation so it can be set as the binding variable and
        // later passed to setEditTextListeners.
        val viewObservable = MalepReasonsViewObservable(viewModel)
        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_select_with_text_field,
                container,
                false
            )
        binding.setVariable(
            BindingIds.viewObservable,
            viewObservable
        )
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner

        // connect the inner edit text to the observable's text field
        val lineSeparatorEditText =
            binding.root.findViewById<View>(IdResources.text_field_container)
        val primaryTextView =
            viewObservable.primaryTextField
        val editTextView = lineSeparatorEditText.findViewById<EditText>(IdResources.tiet_text_field_id)
        // The observable also hands primaryTextField to viewObserveTextFieldDispatchAction for the
        // textInput key, so this call links the on-screen EditText to that same field.
        this.setEditTextListeners(
            primaryTextView,
            editTextView,
            viewObservable
        )
        return binding.root
    }
}
