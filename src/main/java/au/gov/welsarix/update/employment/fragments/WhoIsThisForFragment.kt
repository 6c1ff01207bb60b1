/*
 * Shows the who-is-this-for screen: onCreate builds a WhoIsThisForViewObservable from the host
 * activity, its application and the base fragment's viewModel, and onCreateView inflates the
 * layout and binds that observable as viewObservable.
 */
package au.gov.welsarix.update.employment.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.update.employment.viewobservables.WhoIsThisForViewObservable
import shared.lib.core.modules.employment.res.BindingIds
import shared.lib.core.modules.employment.res.Layouts
import shared.lib.core.ui.workflow.fragments.BaseFragment

class WhoIsThisForFragment : BaseFragment() {
    private lateinit var viewObservable: WhoIsThisForViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skipped when no activity is attached, leaving the lateinit property unset, which makes
        // the read in onCreateView throw.
        activity?.let {
            viewObservable =
                WhoIsThisForViewObservable(
                    application = it.application,
                    context = it,
                    updateEmploymentStatusViewModel = viewModel
                )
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
                Layouts.update_employment_fragment_who_is_this_for,
                container,
                false
            )

        binding.setVariable(BindingIds.viewObservable, viewObservable)
        // The view's lifecycle, not the fragment's, governs bound observers, because the view can
        // be destroyed and recreated while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
