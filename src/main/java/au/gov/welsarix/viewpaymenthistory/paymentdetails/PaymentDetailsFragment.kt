/*
 * Hosts the payment details screen. It creates the observable once per fragment instance, inflates
 * the layout, and attaches a fresh adapter to the list once the view exists.
 */
package au.gov.welsarix.viewpaymenthistory.paymentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import common.app.base.history.BaseFragment as BasePaymentHistoryFragment
import au.gov.welsarix.centrelinkexpressplus.R
import app.core.common.paymenthistory.ViewPaymentHistoryIds
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails.PaymentDetailsAdapter as CardListAdapter

class PaymentDetailsFragment : BasePaymentHistoryFragment() {
    lateinit var viewObservable: PaymentDetailViewObservable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewObservable = PaymentDetailViewObservable(jsEngineViewModel())
        // Hands this fragment's lifecycle to the observable in onCreate, so this happens before
        // any view exists.
        viewObservable.listenToLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ViewPaymentHistoryIds.paymentDetailsLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter for each created view; the setter fills it with the items already
        // gathered, so a recreated view shows them again.
        viewObservable.adapter = CardListAdapter()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = viewObservable.adapter
    }
}
