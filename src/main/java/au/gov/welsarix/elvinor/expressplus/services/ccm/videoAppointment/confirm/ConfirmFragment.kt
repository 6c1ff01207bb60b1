/*
 * Hosts the video-appointment confirm step. On create it flags the shared viewModel as resumable,
 * then it inflates the confirm layout and binds a ConfirmViewObservable to it under the view
 * lifecycle.
 */
package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class ConfirmFragment : BaseFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set in onCreate, which runs once per fragment instance, rather than in onCreateView, which
    // can run again when the view is recreated.
    viewModel.resumable = true
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    val binding =
        DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.ccm_fragment_video_appt_confirm, container, false)

    // This observable needs only the view model, not a context.
    val observable = ConfirmViewObservable(viewModel)
    observable.registerLifecycle(viewLifecycleOwner)
    // 307 is the data-binding variable id the layout uses for its observable
    binding.setVariable(307, observable)
    binding.setLifecycleOwner(viewLifecycleOwner)

    return binding.root
  }
}
