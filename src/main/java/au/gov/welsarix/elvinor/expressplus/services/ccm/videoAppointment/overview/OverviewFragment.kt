package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class OverviewFragment : BaseFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.ccm_fragment_video_appt_overview, container, false)

    val observable = OverviewViewObservable(requireContext(), viewModel)
    observable.registerLifecycle(viewLifecycleOwner)
    // 307 is the data-binding variable id the layout uses for its observable
    binding.setVariable(307, observable)
    // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
    // refresh the views.
    binding.setLifecycleOwner(viewLifecycleOwner)

    return binding.root
  }
}
