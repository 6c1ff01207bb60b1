/*
 * Builds the study-dates screen from its own data-bound layout and binds a
 * StudyDatesViewObservable that receives both a context and the fragment's viewModel.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.add.StudyDatesViewObservable

import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class StudyDatesFragment : AbstractTortaRenFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.studyDates, container, false) as ViewDataBinding
        // requireContext throws if the fragment is not attached; during onCreateView it is
        // attached, so a context is available here.
        val viewObservable = StudyDatesViewObservable(requireContext(), viewModel)
        // The view's lifecycle owner ties the observable and binding to this view instance, which
        // can be destroyed while the fragment lives on.
        val lifecycleOwner = viewLifecycleOwner
        viewObservable.observeLifecycle(lifecycleOwner)
        viewDataBinding.setVariable(BindingVariables.viewObservable, viewObservable)
        // With a lifecycle owner set, the binding can observe LiveData referenced by the layout's
        // expressions.
        viewDataBinding.lifecycleOwner = lifecycleOwner
        return viewDataBinding.root
    }
}
