/*
 * Builds the introduction screen, which has no text fields to bind. onCreateView inflates the
 * layout and creates an IntroductionViewObservable from the activity and the shared claims
 * viewModel. It starts the observable's lifecycle observation and passes the observable to the
 * layout as its viewObservable variable.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.IntroductionViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.LayoutIds

class IntroductionFragment : AbstractClaimsFragment() {

    private lateinit var viewObservable: IntroductionViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_introduction, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        // activity!! throws if the fragment has no attached activity.
        viewObservable = IntroductionViewObservable(context = activity!!, claimsViewModel = viewModel)
        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, viewObservable)
        return binding.root
    }
}
