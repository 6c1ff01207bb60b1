/*
 * Builds the payment arrangement amount screen, which has two text fields: an amount and a
 * percentage. Each onCreateView makes a new view observable over myoViewModel and binds it into
 * the inflated layout. It then attaches each field's inner text input to the matching property of
 * that observable. When an edit is finished, the method and param it reports are passed back to
 * the observable's editFinished.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementAmountViewObservable
import app.shared.common.features.myo.BR as MyoBindingIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as BaseMyoFragment
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger

class PaymentArrangementAmountFragment : BaseMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The hash code tells apart the log lines from separate fragment instances, because each
        // onCreateView call logs once.
        Logger.tag("PaymentArrangementAmo").debug("onCreateView:${this.hashCode()}")
        val viewObservable = PaymentArrangementAmountViewObservable(requireContext(), myoViewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)
        // attachToRoot is false, so container only supplies layout params and the fragment adds
        // the returned root itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_amount, container, false)
        binding.setVariable(MyoBindingIds.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner
        val amountLayout = binding.root.findViewById<View>(MyoViewIds.payment_arrangement_amount_amount)
        val percentLayout = binding.root.findViewById<View>(MyoViewIds.payment_arrangement_amount_percentage)

        // Both field layouts hold an input with this same id, so each lookup starts from its own
        // layout. A search from binding.root would only find the first one.
        val id = MyoViewIds.tiet_text_field_id
        viewObservable.amount.attachEditText(amountLayout.findViewById(id)) { method, param ->
            viewObservable.editFinished(method, param)
        }
        viewObservable.percentage.attachEditText(percentLayout.findViewById(id)) {method, param ->
            viewObservable.editFinished(method, param)
        }
        return binding.root
    }
}
