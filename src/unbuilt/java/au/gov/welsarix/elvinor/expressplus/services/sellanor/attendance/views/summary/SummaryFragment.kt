/*
 * Builds the attendance summary screen. It creates a SummaryViewObservable over the shared view
 * model, then starts and registers it. It then inflates the data-bound recycler layout, setting
 * the observable both as the binding's summary variable and as the source of the list's adapter.
 */
package au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.views.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import au.gov.welsarix.centrelinkexpressplus.R
import databinding.SummaryBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SummaryFragment : SummaryFragmentBase() {

    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val observable = SummaryViewObservable(
            viewModel(),
            requireContext(), viewLifecycleOwner, mainDispatcher
        )
        // Observation is tied to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        observable.startObserving(viewLifecycleOwner)
        registerObservable(observable)

        val binding = DataBindingUtil.inflate<SummaryBinding>(
            inflater,
            R.layout.ccs_attendance_summary_recycler_view,
            container,
            false
        ).apply {
            // Giving the binding a lifecycle owner lets it observe the observable's LiveData
            // fields, such as loading and visibility.
            lifecycleOwner = viewLifecycleOwner
            summary = observable
            summaryList.layoutManager = LinearLayoutManager(requireContext())
            // The adapter belongs to the observable, which fills its data once both name and
            // summary have arrived.
            summaryList.adapter = observable.adapter
        }
        return binding.root
    }
}
