/*
 * Builds the employer summary screen. It creates a ConfirmEmployerSummaryViewObservable from the
 * shared viewModel, ties it to the view's lifecycle, inflates the data-bound layout and hands the
 * observable to that layout as its binding variable.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.confirmemployersummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

/**
 * Fragment displaying list of employers selected.
 *
 */
class ConfirmEmployerSummaryFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewObservable = ConfirmEmployerSummaryViewObservable(viewModel, requireContext())
        // Uses viewLifecycleOwner rather than the fragment itself, so the observable's observers
        // stop when the view is destroyed even if the fragment lives on.
        viewObservable.registerLifecycleObserver(viewLifecycleOwner)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.confirmEmployerSummaryLayout, container, false).apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            // Without a lifecycle owner the binding cannot observe lifecycle-aware values, so the
            // layout would not refresh as they change.
            lifecycleOwner = viewLifecycleOwner
        }.root
    }
}
