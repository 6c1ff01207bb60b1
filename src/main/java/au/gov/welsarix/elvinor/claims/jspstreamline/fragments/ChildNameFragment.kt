/*
 * Builds the child name screen with given, middle and last name inputs held by a
 * ChildNameViewObservable on the fragment's viewModel. onCreateView creates the observable with
 * refreshFields as its callback, sets a length limit on each input and then binds each to its view
 * by id. This order matters because both refreshFields and the limits need the observable to
 * exist.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ChildNameViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class ChildNameFragment : AbstractClaimsFragment() {

    private lateinit var viewObservable: ChildNameViewObservable

    /**
     * Passes each of the three name inputs to clearIfEmpty when the observable calls back.
     */
    private fun refreshFields() {
        clearIfEmpty(viewObservable.givenNameInput)
        clearIfEmpty(viewObservable.middleNameInput)
        clearIfEmpty(viewObservable.lastNameInput)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_child_name, container, false)
        dataBinding.lifecycleOwner = viewLifecycleOwner

        viewObservable = ChildNameViewObservable(activity!!, viewModel) { this.refreshFields() }
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        // Each name may hold at most 30 characters; the limits are set before the fields are
        // bound.
        viewObservable.givenNameInput.maxLength = 30
        viewObservable.middleNameInput.maxLength = 30
        viewObservable.lastNameInput.maxLength = 30

        // Each input is bound to the view with the matching id in the inflated layout.
        val et1 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_partner_claim_given)
        bindEditText(et1, viewObservable.givenNameInput, viewObservable)

        val et2 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_partner_claim_middle)
        bindEditText(et2, viewObservable.middleNameInput, viewObservable)

        val et3 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_partner_claim_last)
        bindEditText(et3, viewObservable.lastNameInput, viewObservable)

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
