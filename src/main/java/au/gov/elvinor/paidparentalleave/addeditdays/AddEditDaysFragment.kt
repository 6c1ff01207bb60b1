/*
 * Builds the add/edit flexible days screen by inflating the ppl_add_edit_days layout through data
 * binding. It wraps the parent view model in an AddEditDaysViewObservable, ties that observable to
 * the view lifecycle and hands it to the layout as its observable variable.
 */
package au.gov.elvinor.paidparentalleave.addeditdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveAbstractViewObservable
import shared.app.paidleave.ui.BaseFragment
import shared.app.paidleave.ui.BindingIds
import app.modules.ppl.core.R

class AddEditDaysFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.ppl_add_edit_days,
            container,
            false
        )

        // The view lifecycle owner lets LiveData bound in the layout update the views, and stops
        // those updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        val model = parentViewModel
        val observable: PaidParentalLeaveAbstractViewObservable =
            AddEditDaysViewObservable(
                model,
                requireContext()
            )
        observable.observeLifecycle(viewLifecycleOwner)
        binding.setVariable(BindingIds.observable, observable)
        return binding.root
    }

}
