/*
 * Builds the payment-location screen. onCreateView inflates the layout and creates a
 * PaymentLocationViewObservable that observes the view lifecycle. It then hands the observable to
 * the layout as its viewObservable variable and binds the account name, BSB and account number
 * EditTexts to the observable's three inputs. The observable also receives clearEmptyFields as a
 * callback, which passes those same three inputs to clearIfEmpty, so it depends on onCreateView
 * having run first.
 */
package au.gov.welsarix.elvinor.claims.jspstreamline.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.PaymentLocationViewObservable
import app.common.core.claims.res.BR
import app.common.core.claims.res.ClaimsViewIds
import app.common.core.claims.res.LayoutIds

class PaymentLocationFragment: AbstractClaimsFragment() {
    /**
     * Assigned in onCreateView; reading it earlier, including through clearEmptyFields, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewObservable: PaymentLocationViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.claims_fragment_payment_location, container, false)
        // Lets LiveData expressions in the layout update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        viewObservable = PaymentLocationViewObservable(activity!!, viewModel) { clearEmptyFields() }.apply {
            observeLifecycle(viewLifecycleOwner)
        }
        binding.setVariable(BR.viewObservable, viewObservable)

        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_payment_location_ac_name), viewObservable.accountNameInput, viewObservable)
        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_payment_location_bsb), viewObservable.bsbNumberInput, viewObservable)
        bindEditText(binding.root.findViewById(ClaimsViewIds.claims_payment_location_ac_num), viewObservable.accountNumberInput, viewObservable)

        return binding.root
    }

    fun clearEmptyFields() {
        clearIfEmpty(viewObservable.accountNameInput)
        clearIfEmpty(viewObservable.bsbNumberInput)
        clearIfEmpty(viewObservable.accountNumberInput)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
