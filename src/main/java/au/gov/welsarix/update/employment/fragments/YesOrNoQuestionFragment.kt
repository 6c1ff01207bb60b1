/*
 * Shows a yes-or-no question screen by binding a YesOrNoQuestionViewObservable, built in onCreate
 * from the host activity and the base fragment's viewModel, into the inflated layout as
 * viewObservable.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.update.employment.viewobservables.YesOrNoQuestionViewObservable
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.ui.workflow.fragments.BaseFragment

class YesOrNoQuestionFragment : BaseFragment() {
    private lateinit var viewObservable: YesOrNoQuestionViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.let {
            viewObservable =
                YesOrNoQuestionViewObservable(context = it, updateEmploymentStatusViewModel = viewModel)
            // onCreate runs before onCreateView, so the observable exists by the time the binding
            // needs it, provided an activity was attached here.
            viewObservable.attachToLifecycle(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                inflater,
                Layouts.update_employment_fragment_yes_on_question,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // Setting the lifecycle owner lets LiveData read by the layout update it while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }


}
