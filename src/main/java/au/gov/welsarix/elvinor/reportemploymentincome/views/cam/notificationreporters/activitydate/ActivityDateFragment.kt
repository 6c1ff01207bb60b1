/*
 * Inflates the activity date layout and attaches an ActivityDateViewObservable, built from the
 * inherited view model and a context, as the viewObservable binding variable. The observable is
 * registered with viewLifecycleOwner, so it follows the fragment's view, not the fragment
 * instance.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.activitydate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

class ActivityDateFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToParent leaves adding the root to the container to the fragment
        // manager.
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_activity_date, container, false)

        val viewModel = viewModel
        val observable = ActivityDateViewObservable(viewModel, requireContext())
        observable.registerLifecycleObserver(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, observable)
        // Lets the binding observe lifecycle-aware data in the layout only while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
