/*
 * Shows the receipt screen for a caring-details update: it builds a ReceiptViewObservable from the
 * base fragment's viewModel, ties it to the view lifecycle and binds it into the receipt layout.
 * It also clears the options menu so none is shown.
 */
package au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ReceiptBinding18
import au.gov.welsarix.centrelinkexpressplus.R
import kotlinx.coroutines.CoroutineDispatcher

class ReceiptFragment : ReceiptFragmentBase() {

    /**
     * Must be assigned before onCreateView runs, or the lateinit access throws.
     */
    lateinit var mainDispatcher: CoroutineDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts in so that onCreateOptionsMenu is called, where the menu is then cleared.
        setHasOptionsMenu(true)
    }

    /**
     * We don't want to display an options menu on this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = ReceiptViewObservable(requireContext(), viewModel, mainDispatcher)
        observable.listenToLifecycle(viewLifecycleOwner)
        // Tells the view model that the review-and-submit step is no longer loading.
        viewModel.sendReviewAndSubmit(isLoading = false)
        val binding = DataBindingUtil.inflate<ReceiptBinding18>(inflater, R.layout.ucd_fragment_receipt, container, false).apply {
            receipt = observable
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

}
