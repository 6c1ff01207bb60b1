/*
 * Shows payment search results as a fragment with a list and a Done action in its options menu.
 * onCreate builds a PaymentListViewObservable from the JS engine view model and a callback that
 * pushes each new item list into the fragment's adapter. onCreateView then hands that observable
 * to the data-bound layout. onViewCreated attaches the same adapter to the RecyclerView, and the
 * Done menu item forwards to the observable's done button.
 */
package au.gov.welsarix.viewpaymenthistory.searchresults

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.viewpaymenthistory.paymentlist.PaymentListViewObservable
import common.app.base.history.BaseFragment
import common.app.base.history.BR as ObservableKeys
import au.gov.welsarix.centrelinkexpressplus.R.id as ViewIds
import common.app.base.history.databinding.FragmentPaymentListBinding as ViewPaymentHistoryBinding
import au.gov.welsarix.centrelinkexpressplus.R.layout as ViewPaymentHistoryIds
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.paymentlist.PaymentListAdapter as PaymentItemsAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.GrayDividerDecoration as ListDividerDecoration
import app.models.TypedModel as CardListElement

class SearchResultsFragment : BaseFragment() {

    /**
     * Assigned in onCreate, and the view and menu methods read it, so onCreate must run first;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewObservable: PaymentListViewObservable

    /**
     * Created with the fragment rather than with the view, so it keeps submitted items when the
     * view is recreated and can receive items before the RecyclerView exists.
     */
    private val adapter = PaymentItemsAdapter()

    private fun submitItems(items: List<CardListElement>) {
        adapter.replaceItems(items)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)

        PaymentListViewObservable(jsEngineViewModel(), { items: List<CardListElement> -> submitItems(items) }).also {
            it.listenToLifecycle(this)
            viewObservable = it
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<ViewPaymentHistoryBinding>(
            LayoutInflater.from(context),
            ViewPaymentHistoryIds.vph_fragment_payment_list,
            container,
            false
        )

        binding.setVariable(ObservableKeys.viewObservable, viewObservable)

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.done) {
            viewObservable.doneButton.onClick()
        }

        // The super result is returned even for Done, so this method does not report the Done
        // click as consumed.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Assumes the menu already holds both the done and ic_help items; findItem returns null
        // otherwise and setting visibility would throw.
        val done = menu.findItem(ViewIds.done)
        done.isVisible = true

        val help = menu.findItem(ViewIds.ic_help)
        help.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.recyclerView).also {
            it.adapter = adapter
            it.addItemDecoration(ListDividerDecoration(it.context))
        }
    }
}
