/*
 * Shows a payment list in a RecyclerView whose rows come from a JavaScript-engine view model.
 * onCreate builds the PaymentListViewObservable with setItems as its callback and ties it to the
 * fragment lifecycle. onCreateView binds that observable into the layout, and onViewCreated
 * attaches the adapter. The adapter is a field, so it can take items even while no view exists.
 */
package au.gov.welsarix.viewpaymenthistory.paymentlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import common.app.base.history.BR
import common.app.base.history.BaseFragment
import au.gov.welsarix.centrelinkexpressplus.R
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListAdapter
import common.app.base.history.databinding.FragmentPaymentListBinding
import app.models.TypedModel as CardListElement
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration as SpacingItemDecoration

internal class PaymentListFragment: BaseFragment() {
    private lateinit var viewObservable: PaymentListViewObservable
    private val adapter = PaymentListAdapter()

    private fun setItems(items: List<@JvmSuppressWildcards CardListElement>) {
        adapter.replaceItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads this lateinit field. The reference to
        // setItems routes each rebuilt payment list into the adapter.
        viewObservable = PaymentListViewObservable(viewModel = jsEngineViewModel(), this::setItems)
            .also { it.listenToLifecycle(this) }
    }

    override fun onCreateView(inflater: LayoutInflater, container:
    ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentPaymentListBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.vph_fragment_payment_list, container, false)
        // Gives the layout's binding expressions this observable, so bindable fields such as
        // noResultsText and hidden drive the view.
        binding.setVariable(BR.viewObservable, viewObservable)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@PaymentListFragment.adapter
            addItemDecoration(SpacingItemDecoration(context))
        }
    }
}
