/*
 * Provides the carer activity date screen. It inflates the layout, builds an
 * ActivityDateViewObservable over the shared view model and binds it with the view's lifecycle
 * owner.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.activitydate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ActivityDateFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.cam_fragment_notification_carer_activity_date, container, false)
        val observable = ActivityDateViewObservable(viewModel(), requireContext()).also { it.observe(viewLifecycleOwner) }
        binding.setVariable(307, observable)
        // Without a lifecycle owner, LiveData used in binding expressions would not refresh the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
