/*
 * Shows the upload receipt. A ReceiptViewObservable built from the context and the shared view
 * model is tied to the view lifecycle and bound into the upload_receipt layout, after the screen
 * has been prepared in onCreate.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ReceiptViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ReceiptItemBinding

class ReceiptFragment : AbstractUploadDocumentFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // prepareScreen runs once per fragment instance, before any view exists, rather than on
        // each view recreation.
        prepareScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val receiptViewObservable = ReceiptViewObservable(
            requireContext(),
            viewModel
        )
        receiptViewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding: ReceiptItemBinding =
            DataBindingUtil.inflate(inflater, R.layout.upload_receipt, container, false)
        binding.viewObservable = receiptViewObservable
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root!!
    }
}
