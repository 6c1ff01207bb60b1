/*
 * Shows the transition screen for income reported earlier. It inflates a data-bound layout,
 * attaches a PreviouslyReportedViewObservable built from the shared income view model, and sets
 * the screen title each time the fragment resumes.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.transition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class PreviouslyReportedFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding : ViewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.cam_fragment_transition_previously_reported,
                container,
                false)
        val viewModel = this.viewModel
        val observable = PreviouslyReportedViewObservable(viewModel, requireContext())
        // The observable and the binding are both tied to viewLifecycleOwner rather than the
        // fragment, so each recreated view gets a new observable bound to that view's lifecycle.
        observable.bindLifecycle(viewLifecycleOwner)

        // 307 is the generated binding id of the layout's observable variable
        binding.setVariable(307, observable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The title is set here rather than in onCreateView, so it is applied again every time the
     * screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        val title = getString(R.string.T299)
        setTitle(title)
    }
}
