/*
 * Builds the repayment-history search screen: inflates a data-bound layout, binds it to a view
 * observable built from the shared myo view model, and wires the two amount filter fields so
 * finished edits go back through the observable's editFinished. The observable is created and
 * registered with the view lifecycle before the binding is made, so the binding receives an
 * observer that is already set up.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.myo.viewobservables.RepaymentHistorySearchViewObservable

import app.shared.common.features.myo.BR as MyoBindingVariables
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.MyoViewIds
import app.shared.common.features.myo.ui.MyoFragment as AbstractMyoFragment

class RepaymentHistorySearchFragment : AbstractMyoFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view lifecycle owner is passed rather than the fragment itself, so the registration
        // is scoped to this view instance, not to the fragment.
        val observer = RepaymentHistorySearchViewObservable(requireContext(), myoViewModel).also { it.listenToLifecycle(viewLifecycleOwner) }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.repayment_history_search, container, false).apply {
            setVariable(MyoBindingVariables.viewObservable, observer); lifecycleOwner = viewLifecycleOwner
        }
        // Each amount filter is a container holding its own text field, and both fields share the
        // inner id tiet_text_field_id, so the lookup must run inside each container.
        val amountFrom = binding.root.findViewById<View>(MyoViewIds.history_filter_amount_from)
        val amountTo = binding.root.findViewById<View>(MyoViewIds.history_filter_amount_to)
        // Both fields route their finished edits to the same editFinished, passing on the jsMethod
        // and value that attachEditText supplies.
        observer.amountLowerInput.attachEditText(amountFrom.findViewById(MyoViewIds.tiet_text_field_id)) { jsMethod, value -> observer.editFinished(jsMethod, value) }
        observer.amountUpperInput.attachEditText(amountTo.findViewById(MyoViewIds.tiet_text_field_id)) { jsMethod, value -> observer.editFinished(jsMethod, value) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
