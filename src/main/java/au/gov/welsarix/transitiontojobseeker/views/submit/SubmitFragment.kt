/*
 * Shows the submit step: it builds a SubmitViewObservable from the shared view model, attaches it
 * to the view lifecycle, and binds it as the viewObservable variable of the shared markdown
 * layout.
 */
package au.gov.welsarix.transitiontojobseeker.views.submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import au.gov.welsarix.common.R
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobseekerFragment

class SubmitFragment : BaseTransitionToJobseekerFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val observable = SubmitViewObservable(viewModel, requireContext()).apply {
      attachLifecycle(viewLifecycleOwner)
    }

    // attachToRoot is false because the fragment manager adds the returned root view to the
    // container itself.
    return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_markdown, container, false)
      .apply {
        setVariable(BR.viewObservable, observable)
        lifecycleOwner = viewLifecycleOwner
      }.root
  }

}
