/*
 * Builds the pay amount screen. It inflates a data-bound layout and creates a
 * PayAmountViewObservable over the shared viewModel. It binds that observable as the layout's
 * viewObservable variable and connects the amount text field to the observable's amountField
 * model, so entered text passes through removeFormatting.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.payamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BindingIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.LayoutIds
import au.gov.welsarix.elvinor.reportemploymentincome.res.ViewIds

/**
* PAY AMOUNT
*
* The pay amount screen, where the payment amount is entered.
*/
class PayAmountFragment : AbstractMiraVikIncomeFragment() {
    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var viewObservable: PayAmountViewObservable

    // region Override functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = DataBindingUtil.inflate<ViewDataBinding>(inflater,
                LayoutIds.fragment_pay_amount, container, false)

        // Registered against viewLifecycleOwner, so observation follows the view's lifetime rather
        // than the fragment's.
        viewObservable = PayAmountViewObservable(viewModel, requireContext()).also { it.registerLifecycleObserver(viewLifecycleOwner) }
        rootView.apply {
            setVariable(BindingIds.viewObservable, viewObservable)
            lifecycleOwner = viewLifecycleOwner


            val amountField = rootView.root.findViewById<View>(ViewIds.tiet_pay_amount)
            // Links the field view to the amountField model, and the callback hands entered text
            // to removeFormatting.
            setEditTextListeners(amountField, viewObservable.amountField) {
                viewObservable.removeFormatting(it)
            }
        }

        return rootView.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion
}
