/*
 * Collects ownership shares for the customer and the partner in two text fields. onCreateView
 * creates an OwnershipShareViewObservable and binds it to the layout. It caps both inputs at three
 * characters, then links each field to its input, with the observable as the text-change callback.
 * refresh, passed as onNextClicked, runs clearIfEmpty on both inputs.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OwnershipShareViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class OwnershipShareFragment : AbstractClaimsFragment() {

    /**
     * Set in onCreateView. refresh reads it, so refresh must not run earlier or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: OwnershipShareViewObservable

    private fun refresh() {
        clearIfEmpty(viewObservable.customerInput)
        clearIfEmpty(viewObservable.partnerInput)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_ownership_share, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        viewObservable = OwnershipShareViewObservable(
            context = activity!!,
            claimsViewModel = viewModel,
            onNextClicked = ::refresh
        )
        viewObservable.observeLifecycle(viewLifecycleOwner)

        binding.setVariable(BR.viewObservable, viewObservable)
        // Three characters hold a value as long as "100". Both limits are set before the fields
        // are bound.
        viewObservable.also {
            it.customerInput.maxLength = 3
            it.partnerInput.maxLength = 3
        }

        // Each field is found by its own view id, and both fields report to the same observable.
        bindEditText(
            viewRoot = binding.root.findViewById(ClaimsViewIds.claims_customer_ownership),
            textInput = viewObservable.customerInput,
            textChangeCallback = viewObservable
        )

        bindEditText(
            viewRoot = binding.root.findViewById(ClaimsViewIds.claims_partner_ownership),
            textInput = viewObservable.partnerInput,
            textChangeCallback = viewObservable
        )

        return binding.root
    }
}
