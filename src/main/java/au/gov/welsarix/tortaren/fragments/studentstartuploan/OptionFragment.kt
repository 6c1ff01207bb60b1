/*
 * Inflates the option layout through data binding, creates an OptionViewObservable from the
 * context and the fragment's viewModel, and binds it as the layout's viewObservable variable, so
 * the layout reads its state and actions from it. Both the observable and the binding are tied to
 * viewLifecycleOwner, which is valid from onCreateView until the view is destroyed.
 */
package au.gov.welsarix.tortaren.fragments.studentstartuploan

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.OptionViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Fragment that displays the options for the Student Start-up Loan
 */
class OptionFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.option, container, false
        )
        // requireContext throws if the fragment is not attached to a host.
        val context: Context = requireContext()
        val viewObservable = OptionViewObservable(context, viewModel)

        // The view observable gets its lifecycle before it is bound to the layout
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        dataBinding.lifecycleOwner = viewLifecycleOwner
        return dataBinding.root
    }

}
