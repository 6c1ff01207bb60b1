/*
 * Shows the taxable income screen. It creates a TaxableIncomeViewObservable tied to the view
 * lifecycle and inflates the data-bound layout with that observable. It then forwards each
 * rendered info message into the DhsMessageBox through an observer.
 */
package au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.taxableincome

import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.TaxableIncomeBinding
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.fragments.AbstractNonLodgementTaxReturnFragment
import au.gov.welsarix.centrelinkexpressplus.R

class TaxableIncomeFragment : AbstractNonLodgementTaxReturnFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val observable = TaxableIncomeViewObservable(requireContext(), viewModel, viewLifecycleOwner)
        observable.listenToLifecycle(lifecycleOwner = viewLifecycleOwner)

        val binding: TaxableIncomeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_nltr_taxable_income, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh when
        // their values change.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.observable = observable

        // Each Spanned posted to infoText is set on the message box while the view is active, and
        // the observer is dropped when the view is destroyed.
        observable.infoText.observe(viewLifecycleOwner, showInfoText(binding.infoText))

        return binding.root
    }

    companion object {
        /**
         * Returns a new Observer bound to the given box, so each call makes a separate observer.
         */
        fun showInfoText(infoText: DhsMessageBox) = Observer<Spanned> { message -> infoText.setMessage(message) }
    }
}
