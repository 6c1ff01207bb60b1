/*
 * Shows the Select Employer screen by inflating its data-bound layout and binding a fresh
 * SelectEmployerViewObservable to it. Each created view gets a new observable whose lifecycle
 * observer is tied to the view lifecycle. When the fragment resumes, the observable's info message
 * is observed so that each non-null value becomes the action bar title.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment

import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds

// This class extends [AbstractMiraVikIncomeFragment] abstract fragment.
// It is responsible for Select Employer screen.
class SelectEmployerFragment : AbstractMiraVikIncomeFragment() {

    lateinit var viewObservable: SelectEmployerViewObservable

    /**
     * Remembers which observable already has a title observer, so that repeated onResume calls on
     * the same view do not stack extra observers.
     */
    private var titleObservedFor: SelectEmployerViewObservable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.selectEmployer, container, false)
        // A new observable is built every time the view is recreated, so the identity check in
        // onResume sees a different instance and observes again.
        viewObservable =
            SelectEmployerViewObservable(viewModel, requireContext()).also {
                it.registerLifecycleObserver(viewLifecycleOwner)
            }
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This is an identity comparison, so only the exact same instance is skipped.
        if (titleObservedFor === viewObservable) return
        titleObservedFor = viewObservable

        viewObservable.getInfoMessage().observe(
            viewLifecycleOwner,
            { value -> value?.let { setActionBarTitle(it) } }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
