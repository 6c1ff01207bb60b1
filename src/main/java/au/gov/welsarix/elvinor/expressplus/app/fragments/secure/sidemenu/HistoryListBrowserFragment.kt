/*
 * Builds the history screen. It inflates the browser layout bound to a new HistoryViewObservable
 * and clears its receipt container. It then loads receipts in a coroutine tied to the view
 * lifecycle and inflates one bound list row per receipt into that container. Rows appear only when
 * loading finishes, after onCreateView has already returned.
 */
package au.gov.welsarix.elvinor.expressplus.app.fragments.secure.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import au.gov.welsarix.elvinor.common.model.Receipt
import au.gov.welsarix.elvinor.expressplus.viewobservables.HistoryViewObservable
import au.gov.welsarix.elvinor.expressplus.viewobservables.ReceiptViewObservable2
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class HistoryListBrowserFragment : BaseSideMenuFragment() {
    /**
     * Must be set before onCreateView, which passes it to the history observable.
     */
    lateinit var ioDispatcher: CoroutineDispatcher

    companion object {
    }

    private fun addReceiptViews(receipts: List<Receipt>, receiptList: LinearLayout) {
        receipts.forEach { receipt ->
            val observable = ReceiptViewObservable2(
                    receipt, requireActivity().supportFragmentManager
            )
            // attachToRoot is true, so each row is added straight to receiptList in receipt order.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                    requireActivity().layoutInflater,
                    R.layout.fragment_history_list_item,
                    receiptList,
                    true
            )
            // Data binding variable id of the view observable
            binding.setVariable(307, observable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
	    val observable = HistoryViewObservable(requireContext(), ioDispatcher)

	    val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_history_list_browser, container, false)
	    binding.setVariable(307, observable)
	    binding.lifecycleOwner = viewLifecycleOwner

	    val receiptList: LinearLayout = binding.root.findViewById(R.id.ll_receipt_list)
	    // Empties the container so that only loaded rows appear in it.
	    receiptList.removeAllViews()

	    observable.apply {
		    // The launch is cancelled when the view is destroyed, so rows are never added to a
		    // destroyed view.
		    viewLifecycleOwner.lifecycleScope.launch {
			    val receipts = loadReceipts(requireContext())
			    // A null or empty result leaves the list blank.
			    if (receipts?.isNotEmpty() == true) {
				    addReceiptViews(receipts, receiptList)
			    }
		    }
	    }

	    return binding.root
    }
}
