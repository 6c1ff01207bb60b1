/*
 * Shows the upload failure screen by binding a FailureViewObservable, built from the context and
 * shared view model, into the inflated failure layout.
 */
package au.gov.welsarix.elvinor.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import au.gov.welsarix.elvinor.uploaddocuments.BindingIds
import app.shared.common.feature.uploaddocuments.LayoutIds
import au.gov.welsarix.elvinor.uploaddocuments.base.BaseUploadDocumentsFragment
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.FailureViewObservable

class FailedFragment : BaseUploadDocumentsFragment() {

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val viewObservable = FailureViewObservable(requireContext(), viewModel)

        // Tied to the view lifecycle, so each recreated view gets its own observable, which stops
        // with that view.
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.uploadFailure, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)

        return binding.root
    }
}
