/*
 * Builds the payment arrangement summary screen, which has two RecyclerViews: one for direct debit
 * items and one for multiple arrangement items. Both adapters come from a view observable that
 * takes the fragment's context and the shared viewModel. After the layout is bound, bindAdapter
 * attaches each adapter to its list found by id.
 */
package au.gov.welsarix.elvinor.myo.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.myo.viewobservables.PaymentArrangementViewObservable
import app.shared.common.features.myo.BR as MyoBr
import app.shared.common.features.myo.MyoViewIds as MyoIds
import app.shared.common.features.myo.MyoLayoutIds
import app.shared.common.features.myo.ui.MyoFragment as MyoBaseFragment
import au.gov.welsarix.elvinor.expressplus.libs.widget.helpers.BindingViewHolder

class PaymentArrangementViewFragment : MyoBaseFragment() {

    /**
     * Either argument may be null. With a null recyclerView nothing is attached, and with a null
     * adapter the list's adapter is cleared and no refresh happens. The final notifyDataSetChanged
     * makes the newly attached adapter redraw all rows.
     */
    fun bindAdapter(adapterObservable: RecyclerView.Adapter<BindingViewHolder>?, recyclerView: RecyclerView?) {
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.adapter = adapterObservable
        adapterObservable?.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewObservable = PaymentArrangementViewObservable(requireContext(), viewModel)
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, MyoLayoutIds.payment_arrangement_view, container, false)
        binding.setVariable(MyoBr.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        // The findViewById type is inferred as RecyclerView from bindAdapter's nullable parameter,
        // so a missing id passes null instead of failing at this call.
        bindAdapter(
            viewObservable.directDebitItems,
            binding.root.findViewById(MyoIds.payment_arrangement_items_list)
        )

        bindAdapter(
            viewObservable.multipleArrangementItems,
            binding.root.findViewById(MyoIds.payment_arrangement_summary_list)
        )

        return binding.root
    }

}
