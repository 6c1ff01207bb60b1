/*
 * Shows the upload failure screen. A FailureViewObservable built from the context and the shared
 * view model is tied to the view lifecycle and bound into the upload_failure layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FailureViewObservable
import au.gov.welsarix.centrelinkexpressplus.R
import app.databinding.FailureBinding

class FailedFragment : AbstractUploadDocumentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val failureViewObservable = FailureViewObservable(
            requireContext(),
            viewModel
        )
        failureViewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding: FailureBinding =
            DataBindingUtil.inflate(inflater, R.layout.upload_failure, container, false)
        // Setting the lifecycle owner lets binding expressions observe LiveData only while this
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewObservable = failureViewObservable

        return binding.root!!
    }
}
