/*
 * Shows the preamble screen: onCreate builds a PreambleViewObservable from the host activity and
 * the base fragment's viewModel, and onCreateView inflates the data-bound layout and hands that
 * observable to it as its viewObservable variable. The layout reads its state through that one
 * binding variable.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.update.employment.viewobservables.PreambleViewObservable
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.ui.workflow.fragments.BaseFragment

class PreambleFragment : BaseFragment() {
    private lateinit var viewObservable: PreambleViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observable is created only when an activity is attached; onCreateView reads the
        // lateinit property, so it throws if this block was skipped.
        activity?.let {
            viewObservable = PreambleViewObservable(context = it, updateEmploymentStatusViewModel = viewModel)
            viewObservable.attachToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, Layouts.update_employment_fragment_preamble, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
