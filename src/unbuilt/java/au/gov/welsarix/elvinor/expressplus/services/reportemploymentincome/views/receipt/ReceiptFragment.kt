/*
 * Builds the receipt screen. onCreate calls initialize. onCreateView turns off back navigation in
 * the shared viewModel, creates a ReceiptViewObservable tied to the view lifecycle, starts its
 * observation, and inflates the data-bound receipt layout around it.
 */
package au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.receipt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.ReceiptFragmentBinding
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.AbstractMiraVikIncomeFragment
import au.gov.welsarix.centrelinkexpressplus.R

class ReceiptFragment : AbstractMiraVikIncomeFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This runs on every view creation, including recreation after the view is destroyed, not
        // just the first time.
        viewModel.setBackNavigationEnabled(false)
        val viewObservable = ReceiptViewObservable(viewModel, requireContext(), viewLifecycleOwner)
        viewObservable.observe(viewLifecycleOwner)
        return DataBindingUtil.inflate<ReceiptFragmentBinding>(inflater, R.layout.rei_fragment_receipt, container, false)
            .also { 
                it.viewObservable = viewObservable
                it.lifecycleOwner = viewLifecycleOwner
            }.root
    }
}
