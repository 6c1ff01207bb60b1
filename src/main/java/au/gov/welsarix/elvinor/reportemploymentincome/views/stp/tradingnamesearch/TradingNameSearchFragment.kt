/*
 * Builds the trading-name search screen by inflating a data-bound layout, creating a
 * TradingNameSearchViewObservable tied to the view lifecycle and giving its adapter to the results
 * list. Each change to the search text clears the error and refilters the names. A chosen result
 * comes back through selectedLabel, which writes the label into the field and refreshes the list.
 * The text-change subscriptions are held in disposables and cleared when the view is destroyed.
 */
package au.gov.welsarix.elvinor.reportemploymentincome.views.stp.tradingnamesearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import au.gov.welsarix.elvinor.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.elvinor.reportemploymentincome.res.BR
import au.gov.welsarix.centrelinkexpressplus.R
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TradingNameSearchFragment : AbstractMiraVikIncomeFragment() {
    lateinit var searchEditText: EditText
    lateinit var viewObservable: TradingNameSearchViewObservable
    val disposables = CompositeDisposable()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_trading_name_search, container, false)
        // A new observable is made on each onCreateView, so its lists start empty whenever the
        // view is recreated.
        viewObservable = TradingNameSearchViewObservable(requireContext(), viewModel)
            .also { lifecyleObservable ->
                lifecyleObservable.registerLifecycleObserver(viewLifecycleOwner)
            }
        binding.setVariable(BR.viewObservable, viewObservable)
        binding.lifecycleOwner = viewLifecycleOwner

        binding.root.findViewById<RecyclerView>(R.id.trading_name_results_recycler_view)
            .also { recyclerView ->
                recyclerView.adapter = viewObservable.adapter
            }
        searchEditText = binding.root.findViewById<EditText>(R.id.et_search_input).apply {
            // Edit events from the input model are forwarded with their method name and value to
            // editFinished.
            viewObservable.textInput.attachEditText(this) { jsMethod, value ->
                viewObservable.editFinished(jsMethod, value)
            }
            disposables.add(textChanges().subscribe(Consumer {
                viewObservable.clearErrorMessage()
                viewObservable.filterTradingNames(it.toString())
            }))
        }


        // setText also emits through textChanges, so the filter runs on the chosen label before
        // refreshResults clears the results; the cursor is then moved to the end of the text.
        viewObservable.selectedLabel.observe(viewLifecycleOwner, Observer { label ->
            label?.let {
                searchEditText.setText(label.toUpperCase())
                searchEditText.setSelection(searchEditText.text.length);
                viewObservable.refreshResults()
            }

        })

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing before super stops the subscriptions from outliving the view, and clear, unlike
        // dispose, leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }
}
