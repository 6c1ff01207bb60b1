/*
 * Shows the update-in-progress screen by inflating its data-bound layout and setting an
 * UpdateInProgressViewObservable, built in onCreate from the host activity and the base fragment's
 * viewModel, as the layout's viewObservable.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.update.employment.viewobservables.UpdateInProgressViewObservable
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.ui.workflow.fragments.BaseFragment

class UpdateInProgressFragment : BaseFragment() {
    private lateinit var viewObservable: UpdateInProgressViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewObservable =
                UpdateInProgressViewObservable(context = it, updateEmploymentStatusViewModel = viewModel)
            viewObservable.attachToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                Layouts.update_employment_fragment_update_in_progress,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Using viewLifecycleOwner lets bound LiveData refresh the layout only while this view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
