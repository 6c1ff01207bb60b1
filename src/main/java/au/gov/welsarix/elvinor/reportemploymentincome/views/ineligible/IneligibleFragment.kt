/*
 * Shows the ineligible message screen. The viewModel's toEmploymentDiary flag picks the action bar
 * title and is also passed to the IneligibleViewObservable. That observable is tied to the view
 * lifecycle and bound as the inflated layout's viewObservable variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.ineligible

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import app.core.common.report.res.BindingIds
import app.core.common.report.res.LayoutIds
import app.core.common.report.res.StringIds

/**
 * Ineligible message fragment
 */
class IneligibleFragment : AbstractMiraVikIncomeFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // if we're going to the employment diary then set a different title
        val title = if (viewModel.toEmploymentDiary) {
            getString(StringIds.employmentDiaryTitle)
        } else {
            getString(StringIds.ineligibleTitle)
        }
        // The flag is read once per view creation, so a later change to it shows in the title only
        // after the view is recreated.
        setActionBarTitle(title)

        // Set up the view observable
        val viewBinding = IneligibleViewObservable(viewModel.toEmploymentDiary, viewModel, requireContext()).apply {
            registerLifecycleObserver(viewLifecycleOwner)
        }

        val bindingUtil: ViewDataBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragmentIneligible, container, false)
        bindingUtil.apply {
            setVariable(BindingIds.viewObservable, viewBinding)
            // Setting lifecycleOwner lets LiveData used in the layout's bindings update the views
            // while this view's lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
        }

        return bindingUtil.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
