/*
 * Builds the payment-history search screen and keeps its inputs in step with a
 * SearchViewObservable. onCreateView creates the observable tied to the view lifecycle and
 * inflates the data-bound layout. A coroutine on mainDispatcher then attaches the amount and
 * keyword text fields, whose edits are passed to dispatchVphAction. It also fills three spinners
 * from the observable's option lists, presets them from items marked selected, and subscribes to
 * their selections. Those subscriptions live in disposables, which is cleared when the view or
 * fragment is destroyed. The keyboard is hidden on pause and destroy through the host activity.
 */
package au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.expressplus.libs.widget.adapters.OptionSpinnerAdapter
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.OptionsListModel
import au.gov.welsarix.elvinor.expressplus.services.viewpaymenthistory.ViewPaymentHistoryActivity
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.SearchViewBinding
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.selection.SelectableItem
import widgetevents.AdapterViewEvents
import rx.composite.DisposableGroup
import java.util.ArrayList

class SearchFragment : HiltSearchFragmentBase() {

    /**
     * Must be set before onCreateView runs, because both launches there use it to run view work.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    lateinit var defaultDispatcher: CoroutineDispatcher

    private lateinit var viewObservable: SearchViewObservable
    /**
     * Assigned only inside the coroutine launched in onCreateView, so it is uninitialised until
     * that block has run.
     */
    private lateinit var dateSpinner: Spinner
    private lateinit var amountSpinner: Spinner
    private lateinit var paymentSpinner: Spinner
    private val disposables = DisposableGroup()

    override fun onDestroy() {
        super.onDestroy()
        // Also cleared here, so subscriptions added after onDestroyView do not outlive the
        // fragment.
        disposables.clear()
        hideActivityKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so that, when a new view is created, the old spinners' selection
        // subscriptions do not keep firing alongside the new ones.
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        hideActivityKeyboard()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // setHasOptionsMenu(true) in onCreate makes this run. Clearing the menu leaves the screen
        // with no option items, whatever other components added.
        menu.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val myContext = requireContext()
        // Tying the observable to viewLifecycleOwner scopes it to this view instance rather than
        // to the fragment.
        viewObservable = SearchViewObservable(observableDependency(), myContext).apply { listenToLifecycle(viewLifecycleOwner) }

        val binding = DataBindingUtil.inflate<SearchViewBinding>(inflater, R.layout.vph_fragment_search, container, false)

        // Attach the text inputs so that their edits are dispatched back to the observable
        viewLifecycleOwner.lifecycleScope.launch(mainDispatcher) {
            viewObservable.fromAmountInput.attachEditText(
                findTietTextField(binding.root, R.id.tiet_amount_from)
            ) { jsMethod, value -> viewObservable.dispatchVphAction(jsMethod, value) }
            viewObservable.toAmountInput.attachEditText(findTietTextField(binding.root, R.id.tiet_amount_to)) { jsMethod, value -> viewObservable.dispatchVphAction(jsMethod, value) }
            viewObservable.keywordSearchInput.attachEditText(findTextField(binding.root, R.id.searchLayout)) { jsMethod, value -> viewObservable.dispatchVphAction(jsMethod, value) }

            val dateAdapter = OptionSpinnerAdapter(myContext)
            val amountAdapter = OptionSpinnerAdapter(myContext)
            val paymentAdapter = OptionSpinnerAdapter(myContext)
            dateAdapter.updateItems(viewObservable.dateQuickSelect.items)
            amountAdapter.updateItems(viewObservable.amountSelect.items)
            paymentAdapter.updateItems(viewObservable.typeSelect.items)

            dateSpinner = findSpinner(binding.root, R.id.dateFilter, R.id.spinner_date)
            amountSpinner = findSpinner(binding.root, R.id.amountFilter, R.id.spinner_amount)
            paymentSpinner = findSpinner(binding.root, R.id.paymentFilter, R.id.spinner_payment)

            dateSpinner.adapter = dateAdapter
            amountSpinner.adapter = amountAdapter
            paymentSpinner.adapter = paymentAdapter

            // Runs before the selection listeners are bound in the nested launch. For each item
            // marked selected, the spinner moves to its index, so with several marked the last one
            // wins. With none marked, the spinner keeps its default position.
            dateSpinner.selectCheckedItems(dateAdapter.items)
            amountSpinner.selectCheckedItems(amountAdapter.items)
            paymentSpinner.selectCheckedItems(paymentAdapter.items)

            // Listen to spinner selections on the main dispatcher
            viewLifecycleOwner.lifecycleScope.launch(mainDispatcher) {
                dateSpinner.bindSpinnerItems(viewObservable.dateQuickSelect, dateAdapter.items)
                amountSpinner.bindSpinnerItems(viewObservable.amountSelect, amountAdapter.items)
                paymentSpinner.bindSpinnerItems(viewObservable.typeSelect, paymentAdapter.items)
            }
        }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Hands the same observable instance to the layout's bindings, so bound views and the
            // code-wired inputs share one state.
            viewObservable = this@SearchFragment.viewObservable
        }
        return binding.root
    }

    /**
     * Looks up the container first and then the field inside it, because the inner id
     * text_field_id can appear in several included layouts.
     */
    private fun findTextField(rootView: View, viewId: Int): TextInputEditText {
        val view = rootView.findViewById<View>(viewId)
        return view.findViewById(R.id.text_field_id)
    }

    private fun findTietTextField(rootView: View, viewId: Int): TextInputEditText {
        val view = rootView.findViewById<View>(viewId)
        return view.findViewById(R.id.tiet_text_field_id)
    }

    /**
     * Two-step lookup: the filter layout id picks which filter block, and spinnerId picks the
     * spinner within it.
     */
    private fun findSpinner(rootView: View, filterLayoutId: Int, spinnerId: Int): Spinner {
        val view = rootView.findViewById<View>(filterLayoutId)
        return view.findViewById(spinnerId)
    }

    /**
     * Each call adds one subscription to disposables, which is cleared in onDestroyView.
     */
    private fun Spinner.bindSpinnerItems(spinnerType: OptionsListModel, items: ArrayList<SelectableItem>) {
        disposables.add(AdapterViewEvents.itemSelections(this)
            .subscribe { pos ->
                if (pos in items.indices) {
                    viewObservable.setSelectionIndex(pos)
                    viewObservable.setSpinnerSelection(items[pos], spinnerType)
                }
            }
        )
    }

    private fun Spinner.selectCheckedItems(items: ArrayList<SelectableItem>) {
        items.forEachIndexed { index, selectableItem ->
            if (selectableItem.isSelected) this.setSelection(index)
        }
    }

    private fun hideActivityKeyboard() {
        (activity as ViewPaymentHistoryActivity).hideKeyboard()
    }
}
