/*
 * Builds the payment-history search filter screen, inflating the layout and binding it to a
 * SearchViewObservable created in onCreate. Two amount fields and a keyword field report finished
 * edits to the observable, and three spinners are filled from its option models, preselected from
 * each item's selected flag and then subscribed so each choice is forwarded back. Spinner
 * subscriptions live in one CompositeDisposable, which is cleared with the view and disposed with
 * the fragment. The keyboard is hidden on pause and destroy, and the options menu is emptied.
 */
package au.gov.welsarix.viewpaymenthistory.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.viewpaymenthistory.ViewPaymentHistoryActivity
import com.google.android.material.textfield.TextInputEditText
import common.app.base.history.BaseFragment
import au.gov.welsarix.centrelinkexpressplus.R
import common.mobile.shared.ui.databinding.SearchBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.OptionSpinnerAdapter as SpinnerItemAdapter
import app.selection.SelectableItem
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel as QuickSelectModel
import com.jakewharton.rxbinding2.widget.RxAdapterView
import io.reactivex.functions.Consumer
import io.reactivex.disposables.CompositeDisposable

class SearchFragment : BaseFragment() {
    /**
     * Assigned in onCreate only when a context exists; onCreateView and the spinner callbacks read
     * it, so onCreate must have run first.
     */
    lateinit var viewObservable: SearchViewObservable
    /**
     * Holds one subscription per spinner; a rebuilt view adds three new ones after onDestroyView
     * cleared the old.
     */
    val disposables = CompositeDisposable()
    lateinit var dateSpinner: Spinner
    lateinit var paymentSpinner: Spinner
    lateinit var amountSpinner: Spinner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu is called, which then empties the menu.
        setHasOptionsMenu(true)
        context?.let {
            viewObservable = SearchViewObservable(jsEngineViewModel(), it).apply {listenToLifecycle(this@SearchFragment)}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            DataBindingUtil.inflate<SearchBinding>(LayoutInflater.from(context), R.layout.vph_search, container, false)

        context?.let {
            // Each field hands its callback a method and value, which are passed unchanged to
            // editFinished.
            viewObservable.fromAmountInput.attachEditText(binding.root.findTietTextField(R.id.amountFrom))  {
                method, value -> viewObservable.editFinished(method, value)
            }
            viewObservable.toAmountInput.attachEditText(binding.root.findTietTextField(R.id.amountTo)) {
                    method, value -> viewObservable.editFinished(method, value)
            }
            viewObservable.keywordSearchInput.attachEditText(binding.root.findTextField(R.id.keywordSearch)) {
                    method, value -> viewObservable.editFinished(method, value)
            }

            val dateSelectAdapter = SpinnerItemAdapter(it)
            val paymentSelectAdapter = SpinnerItemAdapter(it)
            val amountSelectAdapter = SpinnerItemAdapter(it)

            // The adapters' items lists become the index lookup tables for selectInitialItem and
            // bindSpinner.
            dateSelectAdapter.updateItems(viewObservable.dateQuickSelect.getItems())
            amountSelectAdapter.updateItems(viewObservable.amountQuickSelect.getItems())
            paymentSelectAdapter.updateItems(viewObservable.typeSelect.getItems())

            // Each spinner is found inside its own filter container, so spinner ids only need to
            // be unique within that container.
            dateSpinner =  binding.root.findSpinner(R.id.dateSelection, R.id.spinnerBox)
            amountSpinner =  binding.root.findSpinner(R.id.amountSelection, R.id.amountSpinnerBox)
            paymentSpinner =  binding.root.findSpinner(R.id.paymentSelection, R.id.paymentSpinnerBox)

            dateSpinner.adapter = dateSelectAdapter
            amountSpinner.adapter = amountSelectAdapter
            paymentSpinner.adapter = paymentSelectAdapter

            // Runs before bindSpinner, so the subscription's first emission, which is the current
            // position, reflects the preselected item.
            selectInitialItem(dateSpinner, dateSelectAdapter.items)
            selectInitialItem(amountSpinner, amountSelectAdapter.items)
            selectInitialItem(paymentSpinner, paymentSelectAdapter.items)

            bindSpinner(dateSpinner, viewObservable.dateQuickSelect, dateSelectAdapter.items)
            bindSpinner(amountSpinner, viewObservable.amountQuickSelect, amountSelectAdapter.items)
            bindSpinner(paymentSpinner, viewObservable.typeSelect, paymentSelectAdapter.items)
        }

        binding.viewObservable = viewObservable

        return binding.root
    }

    fun View.findTextField(viewId: Int) =
        findViewById<View>(viewId).findViewById<TextInputEditText>(R.id.text_field_id)

    fun View.findTietTextField(viewId: Int) =
        findViewById<View>(viewId).findViewById<TextInputEditText>(R.id.tiet_text_field_id)

    fun View.findSpinner(filterLayoutId: Int, spinnerId:Int) = findViewById<View>(filterLayoutId).findViewById<Spinner>(spinnerId)

    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps the container usable for the next view, whereas dispose in onDestroy also
        // disposes anything added later.
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item while this fragment is shown.
        menu.clear()
    }

    /**
     * Requires the host activity to be ViewPaymentHistoryActivity; any other host makes the cast
     * throw.
     */
    fun hideKeyboard() {
        (activity as ViewPaymentHistoryActivity).hideKeyboard()
    }

    /**
     * If several items are flagged selected the last one wins; with none flagged the spinner keeps
     * its default position.
     */
    fun selectInitialItem(spinner: Spinner, spinnerItems: ArrayList<SelectableItem>) {
        spinnerItems.forEachIndexed { index, item ->
            if(item.selected) spinner.setSelection(index)
        }
    }

    /**
     * items must be in the same order as the adapter's rows because the emitted position indexes
     * it directly.
     */
    fun bindSpinner(spinner: Spinner, quickSelect: QuickSelectModel, items: ArrayList<SelectableItem>) {
        disposables.add(
            RxAdapterView.itemSelections(spinner).subscribe(Consumer<Int> {
                // Set before selectSpinnerItem so that call sees the new index; picking row 2
                // stores 2 and then passes items[2].
                viewObservable.selectedIndex = it

                viewObservable.selectSpinnerItem(items[it], quickSelect)

            })
        )
    }

}
