/*
 * Builds the amount-earned screen with a single text input held by an AmountEarnedViewObservable
 * on the fragment's viewModel. onCreateView creates the observable with refreshFields as its
 * callback, caps the input and then binds it to its view.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AmountEarnedViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class AmountEarnedFragment: AbstractClaimsFragment() {

    private lateinit var viewObservable: AmountEarnedViewObservable

    /**
     * Callback given to the observable; it reads viewObservable, so it must not run before
     * onCreateView assigns it.
     */
    private fun refreshFields() {
        clearIfEmpty(viewObservable.textInput)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_amount_earned, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        viewObservable = AmountEarnedViewObservable(activity!!, viewModel) { this.refreshFields() }
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        // Caps the input at 9 characters before bindEditText ties it to the view found by id.
        viewObservable.textInput.maxLength = 9

        val et1 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_amount_earned)
        bindEditText(et1, viewObservable.textInput, viewObservable)

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
