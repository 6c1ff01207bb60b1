/*
 * Shows the updateTortaRen step using the shared markdown layout, binding an
 * UpdateTortaRenViewObservable that is attached to the view's lifecycle rather than the
 * fragment's.
 */
package au.gov.welsarix.transitiontojobseeker.views.updatestudydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import au.gov.welsarix.common.R
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobseekerFragment

class UpdateTortaRenFragment : BaseTransitionToJobseekerFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val observable = UpdateTortaRenViewObservable(viewModel, requireContext()).apply {
      attachLifecycle(viewLifecycleOwner)
    }

    return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_markdown, container, false)
      .apply {
        setVariable(BR.viewObservable, observable)
        // With the view lifecycle owner, the binding follows LiveData values in the layout only
        // while this view exists, so a destroyed view gets no updates.
        lifecycleOwner = viewLifecycleOwner
      }.root
  }
}
