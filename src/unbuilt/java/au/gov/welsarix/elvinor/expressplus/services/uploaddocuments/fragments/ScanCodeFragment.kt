/*
 * Shows the scan-code screen by binding a ScanCodeViewObservable, built over the context and the
 * shared view model, into upload_fragment_scan_code.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.ScanCodeViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.ScanCodeBinding

class ScanCodeFragment : AbstractUploadDocumentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewObservable = ScanCodeViewObservable(requireContext(), viewModel)
        // Tied to viewLifecycleOwner, so it follows this view rather than the fragment, and a
        // fresh observable is made for each recreated view.
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ScanCodeBinding>(
            inflater, R.layout.upload_fragment_scan_code, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.scanCode = viewObservable

        return binding.root
    }
}
