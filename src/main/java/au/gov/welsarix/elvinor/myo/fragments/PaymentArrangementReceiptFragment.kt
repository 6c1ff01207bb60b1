/*
 * Builds the payment arrangement receipt screen, whose view observable needs the hosting activity
 * as well as the shared viewModel. Unlike the sibling screens, it inflates the layout first and
 * checks the host activity before creating the observable, then binds the observable into the
 * layout.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.core.ServicesAusException
import au.gov.welsarix.elvinor.myo.activities.MoneyYouOweActivity
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementReceiptViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment

class PaymentArrangementReceiptFragment : MyoBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_receipt, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // The as? cast yields null for any host other than MoneyYouOweActivity, and the elvis
        // operator turns that into a thrown ServicesAusException. The fragment therefore fails at
        // view creation instead of building an observable with no activity.
        val activity = requireActivity() as? MoneyYouOweActivity
            ?: throw ServicesAusException.create("PaymentArrangementReceiptFragment is running outside of the MoneyYouOweActivity")

        val viewObservable = PaymentArrangementReceiptViewObservable(activity, viewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        // The observable is bound only after the host check succeeds, so the layout never sees an
        // observable created without its activity.
        binding.setVariable(MyoBr.viewObservable, viewObservable)

        return binding.root
    }

}
