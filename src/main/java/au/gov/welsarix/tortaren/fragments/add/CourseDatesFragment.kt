/*
 * Shows the course-dates step. It inflates the layout, builds a CourseDatesViewObservable from a
 * Context and viewModel, ties it to the view lifecycle and sets it as the layout's viewObservable
 * with the view as lifecycle owner.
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
import au.gov.welsarix.tortaren.viewobservables.add.CourseDatesViewObservable
import app.core.base.studydetails.res.BindingVariables
import app.core.base.studydetails.res.LayoutIds

class CourseDatesFragment : AbstractTortaRenFragment() {

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater,
      LayoutIds.course_dates, container, false)
    // requireContext throws if the fragment is unattached, which cannot happen during
    // onCreateView.
    val viewObservable: AbstractTortaRenViewObservable = CourseDatesViewObservable(requireContext(), viewModel)
    viewObservable.observeLifecycle(viewLifecycleOwner)
    binding.setVariable(BindingVariables.viewObservable, viewObservable)
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }
}
