/*
 * Shows a payment's details in a plain RecyclerView whose adapter comes from a
 * PaymentDetailViewObservable. The observable is built in onCreateView from the view model, the
 * view lifecycle's coroutine scope and the injected dispatcher, and it must exist before
 * onViewCreated reads its holder.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class PaymentDetailsFragment : PaymentDetailsAbstractFragment() {
    /**
     * Must be assigned before onCreateView runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    private lateinit var viewObservable: PaymentDetailViewObservable

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new observable is built for each view, so a recreated view gets its own observable
        // tied to that view's lifecycle scope.
        viewObservable = PaymentDetailViewObservable(
            viewModel(),
            viewLifecycleOwner.lifecycleScope,
            mainDispatcher
        )

        viewObservable.listenToLifecycle(viewLifecycleOwner)

        return inflater.inflate(
            R.layout.dhs_recycler_view,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(view.findViewById<RecyclerView>(R.id.recyclerView)) {
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = viewObservable.holder
        }
    }
}
