/*
 * Builds the weekly hours screen by inflating a data-bound layout and binding a
 * WeeklyHoursViewObservable to it. It connects four text fields (work hours, work minutes, travel
 * hours and travel minutes) to the observable's matching input models through a shared formatter.
 * On each resume it subscribes again to the observable's activity type text and shows each
 * non-null value through displayText.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.weeklyhours

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds

class WeeklyHoursFragment : AbstractMiraVikIncomeFragment() {
    /**
     * This is lateinit because onCreateView sets it but onResume reads it; the isInitialized check
     * in onResume covers a resume that happens before it is set.
     */
    private lateinit var viewObservable: WeeklyHoursViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_notification_weekly_hours,
            container,
            false
        )

        viewObservable = WeeklyHoursViewObservable(
            getViewModel(),
            requireContext()
        ).also { vo ->
            vo.bindLifecycleOwner(viewLifecycleOwner)
        }

        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val workHoursField = binding.root.findViewById<View>(
            ViewIds.cam_work_hours
        )
        // Each field is looked up by id and paired with its own input model, and the same
        // formatInputValue handles all four fields.
        setupTextField(workHoursField, viewObservable.workHoursInput) {
            viewObservable.formatInputValue(it)
        }

        val workMinutesField = binding.root.findViewById<View>(
            ViewIds.cam_work_minutes
        )
        setupTextField(workMinutesField, viewObservable.workMinutesInput) {
            viewObservable.formatInputValue(it)
        }

        val travelHoursField = binding.root.findViewById<View>(
            ViewIds.cam_travel_hours
        )
        setupTextField(travelHoursField, viewObservable.travelHoursInput) {
            viewObservable.formatInputValue(it)
        }

        val travelMinutesField = binding.root.findViewById<View>(
            ViewIds.cam_travel_minutes
        )
        setupTextField(travelMinutesField, viewObservable.travelMinutesInput) {
            viewObservable.formatInputValue(it)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        if (::viewObservable.isInitialized) {
            // Removing the existing observers first leaves one observer per view lifecycle.
            // Without this step, every resume would add another observer and displayText would run
            // once for each of them.
            viewObservable.activityTypeTextLiveData.removeObservers(viewLifecycleOwner)
            viewObservable.activityTypeTextLiveData.observe(viewLifecycleOwner) { value ->
                value?.let { displayText(it) }
            }
        }
    }
}
