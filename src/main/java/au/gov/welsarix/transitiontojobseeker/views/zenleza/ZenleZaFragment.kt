/*
 * Shows the zenleZa step with the option list layout rather than markdown; its observable takes
 * only the view model, with no Context, and is attached to the view lifecycle before binding.
 */
package au.gov.welsarix.transitiontojobseeker.views.zenleza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.core.shared.transition.BR
import au.gov.welsarix.common.R
import shared.app.core.jobseeker.fragments.TransitionToJobSeekerFragment as BaseTransitionToJobseekerFragment

class ZenleZaFragment : BaseTransitionToJobseekerFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Attaching here means the observable is already tied to the view lifecycle when setVariable
    // hands it to the binding.
    val observable = ZenleZaViewObservable(viewModel).apply {
      attachLifecycle(viewLifecycleOwner)
    }

    return DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_option_list, container, false)
      .apply {
        setVariable(BR.viewObservable, observable)
        lifecycleOwner = viewLifecycleOwner
      }.root
  }
}
