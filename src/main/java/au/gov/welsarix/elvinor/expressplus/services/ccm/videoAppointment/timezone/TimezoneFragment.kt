package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.timezone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.TimezoneBinding
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class TimezoneFragment : BaseFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val binding = DataBindingUtil.inflate<TimezoneBinding>(
        inflater, R.layout.ccm_fragment_video_appt_timezone, container, false)
    val observable = TimezoneViewObservable(viewModel)
    observable.registerLifecycle(viewLifecycleOwner)
    // 307 is the data-binding variable id the layout uses for its observable
    binding.setVariable(307, observable)
    binding.setLifecycleOwner(viewLifecycleOwner)
    return binding.root
  }
}
