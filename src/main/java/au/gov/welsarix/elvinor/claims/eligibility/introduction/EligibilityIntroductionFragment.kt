/*
 * Shows the eligibility introduction screen: it inflates the introduction layout, creates an
 * EligibilityIntroductionViewObservable from the host activity and the inherited viewModel,
 * registers it with the view lifecycle and binds it to the layout.
 */
package au.gov.welsarix.elvinor.claims.eligibility.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.common.core.claims.res.BR
import au.gov.welsarix.elvinor.claims.R
import au.gov.welsarix.elvinor.claims.jspstreamline.fragments.SingleSelectOptionFragment

class EligibilityIntroductionFragment : SingleSelectOptionFragment() {

    lateinit var viewObservable: EligibilityIntroductionViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.claims_fragment_introduction,
                        container,
                        false
                )

        // Without a lifecycle owner the binding would not observe LiveData values used in the
        // layout.
        binding.lifecycleOwner = viewLifecycleOwner

        // activity!! throws if the fragment has no host activity when its view is created.
        viewObservable = EligibilityIntroductionViewObservable(
                context = activity!!,
                claimsViewModel = viewModel
        ).also {
            it.observeLifecycle(viewLifecycleOwner)
        }

        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }
}
