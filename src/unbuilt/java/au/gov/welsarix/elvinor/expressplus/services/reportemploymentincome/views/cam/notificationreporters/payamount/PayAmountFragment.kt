/*
 * Builds the pay amount screen by inflating a data-bound layout and creating a
 * PayAmountViewObservable over the shared view model. It exposes that observable to the layout and
 * connects the amount text field so that each input goes through the observable's formatter. The
 * observable must exist before setVariable and setupTextField run, because both read it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.payamount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds

class PayAmountFragment : AbstractMiraVikIncomeFragment() {
    private lateinit var viewObservable: PayAmountViewObservable

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root and the framework attaches
        // it; passing true would add the view to the container a second time.
        val binding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.cam_fragment_notifications_pay_amount,
            container,
            false
        )

        viewObservable =
            PayAmountViewObservable(getViewModel(), requireContext()).also { vo ->
                vo.bindLifecycleOwner(viewLifecycleOwner)
            }

        // Data binding variable id of the view observable
        binding.setVariable(307, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        val tietPayAmount = binding.root.findViewById<View>(
            ViewIds.tiet_pay_amount
        )
        // The lambda passes each input value to formatInputValue on the same observable that the
        // layout is bound to.
        setupTextField(tietPayAmount, viewObservable.textField) {
            viewObservable.formatInputValue(it)
        }

        return binding.root
    }
}
