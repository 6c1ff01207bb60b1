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
import common.mobile.shared.ui.BaseFragment
import common.mobile.shared.ui.R
import common.mobile.shared.ui.databinding.SearchBinding
import common.mobile.shared.components.adapter.SpinnerItemAdapter
import common.mobile.shared.components.model.SelectableItem
import common.mobile.shared.components.input.QuickSelectModel
import h.d.a.d.b
import io.reactivex.functions.Consumer
import k.a.k.a

class SearchFragment : BaseFragment() {
    lateinit var viewObservable: SearchViewObservable
    val disposables = a()
    lateinit var dateSpinner: Spinner
    lateinit var paymentSpinner: Spinner
    lateinit var amountSpinner: Spinner
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onPrepareOptionsMenu is never called.
        setHasOptionsMenu(true)
        context?.let {
            // viewObservable is only assigned when a context exists here, yet onCreateView reads
            // it unconditionally.
            viewObservable = SearchViewObservable(viewModel, it).apply {listenToLifecycle(this@SearchFragment)}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding =
            DataBindingUtil.inflate<SearchBinding>(LayoutInflater.from(context), R.layout.search, container, false)

        context?.let {
            viewObservable.getFromAmountInput().bindTextField(binding.root.findTietTextField(R.id.amountFrom))  {
                method, value -> viewObservable.editFinished(method, value)
            }
            viewObservable.getToAmountInput().bindTextField(binding.root.findTietTextField(R.id.amountTo)) {
                    method, value -> viewObservable.editFinished(method, value)
            }
            viewObservable.getKeywordSearchInput().bindTextField(binding.root.findTextField(R.id.keywordSearch)) {
                    method, value -> viewObservable.editFinished(method, value)
            }

            val dateSelectAdapter = SpinnerItemAdapter(it)
            val paymentSelectAdapter = SpinnerItemAdapter(it)
            val amountSelectAdapter = SpinnerItemAdapter(it)

            dateSelectAdapter.items = viewObservable.getDateQuickSelect().getItems()
            amountSelectAdapter.items = viewObservable.getAmountQuickSelect().getItems()
            paymentSelectAdapter.items = viewObservable.getTypeSelect().getItems()

            dateSpinner =  binding.root.findSpinner(R.id.dateSelection, R.id.spinnerBox)
            amountSpinner =  binding.root.findSpinner(R.id.amountSelection, R.id.amountSpinnerBox)
            paymentSpinner =  binding.root.findSpinner(R.id.paymentSelection, R.id.paymentSpinnerBox)

            dateSpinner.adapter = dateSelectAdapter
            amountSpinner.adapter = amountSelectAdapter
            paymentSpinner.adapter = paymentSelectAdapter

            // If several items report selected, the last one wins; if none do, the spinner keeps
            // its default position.
            selectInitialItem(dateSpinner, dateSelectAdapter.items)
            selectInitialItem(amountSpinner, amountSelectAdapter.items)
            selectInitialItem(paymentSpinner, paymentSelectAdapter.items)

            bindSpinner(dateSpinner, viewObservable.getDateQuickSelect(), dateSelectAdapter.items)
            bindSpinner(amountSpinner, viewObservable.getAmountQuickSelect(), amountSelectAdapter.items)
            bindSpinner(paymentSpinner, viewObservable.getTypeSelect(), paymentSelectAdapter.items)
        }

        binding.viewObservable = viewObservable

        return binding.root
    }

    /**
     * Each input layout reuses the same inner field id, so the lookup is scoped to the outer
     * layout id first to reach the right field.
     */
    fun View.findTextField(viewId: Int) =
        findViewById<View>(viewId).findViewById<TextInputEditText>(R.id.text_field_id)

    fun View.findTietTextField(viewId: Int) =
        findViewById<View>(viewId).findViewById<TextInputEditText>(R.id.tiet_text_field_id)

    /**
     * The outer id picks the filter layout and the inner id picks the spinner inside it.
     */
    fun View.findSpinner(filterLayoutId: Int, spinnerId:Int) = findViewById<View>(filterLayoutId).findViewById<Spinner>(spinnerId)

    override fun onDestroy() {
        super.onDestroy()
        disposables.d()
        hideKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Clearing the menu leaves this screen with no options menu entries.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    /**
     * The host activity must be a ViewPaymentHistoryActivity; any other host, or no activity at
     * all, makes this cast throw.
     */
    fun hideKeyboard() {
        (activity as ViewPaymentHistoryActivity).hideKeyboard()
    }

    fun selectInitialItem(spinner: Spinner, spinnerItems: ArrayList<SelectableItem>) {
        spinnerItems.forEachIndexed { index, item ->
            if(item.isSelected()) spinner.setSelection(index)
        }
    }

    fun bindSpinner(spinner: Spinner, quickSelect: QuickSelectModel, items: ArrayList<SelectableItem>) {
        disposables.b(
            b.a(spinner).M(Consumer<Int> {
                viewObservable.setSelectedIndex(it)

                // The index is the spinner position, and it indexes the same list given to the
                // adapter, so positions and items line up.
                viewObservable.selectSpinnerItem(items[it], quickSelect)

            })
        )
    }

}
