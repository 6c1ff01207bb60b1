/*
 * Shows the payment list. A PaymentListViewObservable built for each view feeds payment items
 * through updateItems into an adapter that the fragment keeps for its whole life, while data
 * binding exposes the observable's buttons and no-results text to the layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryAbstractFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.PaymentListBinding
import app.models.TypedModel

class PaymentListFragment : ViewPaymentHistoryAbstractFragment() {

    /**
     * Created with the fragment rather than with the view, so it outlives view recreation and is
     * reattached in onViewCreated.
     */
    private var adapter: PaymentListAdapter = PaymentListAdapter()

    fun updateItems(items: List<TypedModel>) {
        adapter.replaceItems(items)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = PaymentListViewObservable(viewModel(), ::updateItems)

        observable.listenToLifecycle(viewLifecycleOwner)

        val binding: PaymentListBinding = DataBindingUtil.inflate(inflater, R.layout.vph_fragment_payment_list, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewObservable = observable

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (view.findViewById<RecyclerView>(R.id.recyclerView)) {
            // The label is needed because inside with, the bare name adapter would mean the
            // RecyclerView's own property.
            adapter = this@PaymentListFragment.adapter
            addItemDecoration(GrayDividerDecoration(context, false))
        }
    }
}
