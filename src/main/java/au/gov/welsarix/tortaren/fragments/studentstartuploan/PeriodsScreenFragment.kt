/*
 * Builds the periods screen view. The periods screen layout is inflated through data binding, and
 * a PeriodsScreenViewObservable, built from the context and the fragment's viewModel, is bound to
 * it as the viewObservable variable.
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
import au.gov.welsarix.tortaren.viewobservables.studentstartuploan.PeriodsScreenViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

/**
 * Fragment to display the periods screen
 */
class PeriodsScreenFragment : AbstractTortaRenFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.periodsScreen, container, false)
        val context: Context = requireContext()
        val viewObservable = PeriodsScreenViewObservable(context, viewModel)

        // The view observable gets its lifecycle before it is bound to the layout
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        // The view lifecycle owner is used instead of the fragment itself, so observers from an
        // old view do not outlive it when the fragment stays but its view is recreated.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        return dataBinding.root
    }
}
