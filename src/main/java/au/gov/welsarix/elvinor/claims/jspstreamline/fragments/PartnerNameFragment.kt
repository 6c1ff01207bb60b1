/*
 * Collects the partner's given, middle and last names in three text fields. onCreateView creates a
 * PartnerNameViewObservable from the activity and the shared viewModel, and binds it to the
 * layout. It links each field to its input, with the observable as the text-change callback.
 * refresh, passed as onNextClicked, runs clearIfEmpty on all three inputs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.PartnerNameViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class PartnerNameFragment : AbstractClaimsFragment() {

    /**
     * Assigned only inside the activity block of onCreateView.
     */
    private lateinit var viewObservable: PartnerNameViewObservable

    private fun refresh() {
        clearIfEmpty(viewObservable.givenNameInput)
        clearIfEmpty(viewObservable.middleNameInput)
        clearIfEmpty(viewObservable.lastNameInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_partner_name, container, false)

        // An attached activity is required here. If activity is null, the block is skipped and
        // viewObservable is never assigned. The read in setVariable then throws
        // UninitializedPropertyAccessException.
        activity?.also {
            viewObservable = PartnerNameViewObservable(
                lifecycleOwner = viewLifecycleOwner,
                context = it,
                claimsViewModel = viewModel,
                onNextClicked = ::refresh
            )
            it.also {
                viewObservable.observeLifecycle(viewLifecycleOwner)
            }
        }

        binding.setVariable(BR.viewObservable, viewObservable)
        // Set after the observable is bound, unlike the other screens. It keeps LiveData-bound
        // layout expressions tied to the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        // The three fields are bound in the same way, differing only in view id and input.
        bindEditText(
            viewRoot = binding.root.findViewById(ClaimsViewIds.claims_partner_claim_given),
            textInput = viewObservable.givenNameInput,
            textChangeCallback = viewObservable
        )
        bindEditText(
            viewRoot = binding.root.findViewById(ClaimsViewIds.claims_partner_claim_middle),
            textInput = viewObservable.middleNameInput,
            textChangeCallback = viewObservable
        )
        bindEditText(
            viewRoot = binding.root.findViewById(ClaimsViewIds.claims_partner_claim_last),
            textInput = viewObservable.lastNameInput,
            textChangeCallback = viewObservable
        )

        return binding.root
    }
}
