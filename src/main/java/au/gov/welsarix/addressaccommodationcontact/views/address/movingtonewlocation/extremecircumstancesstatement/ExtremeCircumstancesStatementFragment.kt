/*
 * Builds the view for the extreme circumstances statement screen and wires up its single text
 * field. It first builds the observable, registers it, inflates the layout and sets the binding
 * variable. It then finds the edit text inside the statement container and attaches it to the
 * observable's primary text field, so finished edits return to the observable through
 * editFinished, together with the method name and value the field reports.
 */
package au.gov.welsarix.addressaccommodationcontact.views.address.movingtonewlocation.extremecircumstancesstatement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.addressaccommodationcontact.views.AbstractAddressAccommodationContactFragment
import common.app.core.resources.BindingIds
import common.app.core.resources.IdResources
import common.app.core.resources.LayoutIds

class ExtremeCircumstancesStatementFragment : AbstractAddressAccommodationContactFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val viewObservable = ExtremeCircumstancesStatementViewObservable(viewModel)

        viewObservable.registerLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                LayoutIds.extremeCircumstancesStatement,
                container,
                false
        )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // Forward finished edits of the statement text field to the observable
        binding.root.findViewById<View>(IdResources.extremeCircumstancesContainer).let {
            // The text field id is looked up inside the container view, not across the whole root,
            // so only a matching view under that container is attached.
            viewObservable.primaryTextField.attachEditText(
                    it.findViewById(IdResources.tietTextFieldId)
            ) { jsMethod, value ->
                viewObservable.editFinished(jsMethod, value)
            }
        }
        return binding.root

    }

}
