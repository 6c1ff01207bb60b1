/*
 * Builds the account details screen from its data-bound layout and ties three text inputs
 * (financial institution, BSB, account number) to an AccountDetailsViewObservable built on the
 * fragment's viewModel. onCreateView creates the observable, hands it refreshFields as a callback,
 * sets length limits and then binds each input to its view. refreshFields reads the observable, so
 * it relies on onCreateView having run first.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AccountDetailsViewObservable
import app.common.core.claims.res.BindingIds
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

/**
 * This displays the account details input fields
 *
 */
class AccountDetailsFragment : AbstractClaimsFragment() {

    /**
     * Rebuilt in every onCreateView; lateinit, so touching it before then throws.
     */
    private lateinit var viewObservable: AccountDetailsViewObservable

    /**
     * Runs as the observable's callback, passing each of the three inputs to clearIfEmpty.
     */
    private fun refreshFields() {
        clearIfEmpty(viewObservable.financialInstituteInput)
        clearIfEmpty(viewObservable.bsbInput)
        clearIfEmpty(viewObservable.accountInput)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val dataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.claims_fragment_account_details, container, false)
        // Ties binding updates to the view's lifetime rather than the fragment's, so they stop
        // once the view is destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner

        viewObservable = AccountDetailsViewObservable(activity!!, viewModel) { this.refreshFields() }
        viewObservable.observeLifecycle(viewLifecycleOwner)

        dataBinding.setVariable(BindingIds.viewObservable, viewObservable)

        // Limits are set before bindEditText runs, e.g. at most 6 characters for the BSB and 9 for
        // the account number.
        viewObservable.financialInstituteInput.maxLength = 26
        viewObservable.bsbInput.maxLength = 6
        viewObservable.accountInput.maxLength = 9

        val et1 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_payment_location_ac_name)
        bindEditText(et1, viewObservable.financialInstituteInput, viewObservable)

        val et2 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_payment_location_bsb)
        bindEditText(et2, viewObservable.bsbInput, viewObservable)

        val et3 = dataBinding.root.findViewById<View>(ClaimsViewIds.claims_payment_location_ac_num)
        bindEditText(et3, viewObservable.accountInput, viewObservable)

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
