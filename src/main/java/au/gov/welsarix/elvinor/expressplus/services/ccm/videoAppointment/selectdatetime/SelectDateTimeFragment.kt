package au.gov.welsarix.elvinor.expressplus.services.ccm.videoAppointment.selectdatetime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.SelectDateTimeBinding2
import au.gov.welsarix.centrelinkexpressplus.R
import core.app.shared.feature.ccm.BaseFragment

class SelectDateTimeFragment : BaseFragment() {

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {

    val binding =
        DataBindingUtil.inflate<SelectDateTimeBinding2>(
            inflater, R.layout.ccm_fragment_video_appt_select_date_time, container, false)

    val observable = SelectDateTimeViewObservable(requireContext(), viewLifecycleOwner, viewModel)
    observable.registerLifecycle(viewLifecycleOwner)
    // 307 is the data-binding variable id the layout uses for its observable
    binding.setVariable(307, observable)
    binding.setLifecycleOwner(viewLifecycleOwner)
    // the day list and the free times on the day picked
    binding.dateList.adapter = observable.datesAdapter
    binding.timeList.adapter = observable.timeSlotsAdapter
    // the spinner shows the time zone in use (its value view) and opens the time zones on a tap
    val spinner = binding.footerBinding.spinner
    observable.dropdownModel.displayText.observe(viewLifecycleOwner) { zone ->
      spinner.visibility = if (zone == null) View.GONE else View.VISIBLE
      (spinner.getChildAt(1) as TextView).text = zone
    }
    spinner.setOnClickListener { observable.onTimezoneTapped() }

    return binding.root
  }
}
