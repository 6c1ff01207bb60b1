/*
 * Shows the completed-previous-study step. It inflates the data-bound layout, builds a
 * CompletedPreviousStudyViewObservable from the fragment's viewModel, ties it to the view
 * lifecycle and passes it to the layout as its viewObservable variable, so the layout's bindings
 * drive the screen.
 */
package au.gov.welsarix.tortaren.fragments.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.tortaren.fragments.AbstractTortaRenFragment
import au.gov.welsarix.tortaren.viewobservables.AbstractTortaRenViewObservable
import au.gov.welsarix.tortaren.viewobservables.add.CompletedPreviousStudyViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class CompletedPreviousStudyFragment : AbstractTortaRenFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
      LayoutIds.completed_previous_study, container, false)
    // Typed as the abstract base, so only base members are used here.
    val viewObservable: AbstractTortaRenViewObservable = CompletedPreviousStudyViewObservable(viewModel)
    viewObservable.observeLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingVariables.viewObservable, viewObservable)
    // Lets bound values update only while this view exists.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }
}
