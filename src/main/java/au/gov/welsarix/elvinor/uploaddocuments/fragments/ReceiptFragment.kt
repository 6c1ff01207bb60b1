/*
 * Shows the upload receipt by binding a ReceiptViewObservable, made from the context and shared
 * view model, into the receipt layout. bindViewModel is called once in onCreate, before any view
 * exists.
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
import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ReceiptViewObservable

class ReceiptFragment : BaseUploadDocumentsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val viewObservable = ReceiptViewObservable(requireContext(), viewModel)

        viewObservable.listenToLifecycle(viewLifecycleOwner)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, LayoutIds.receipt, container, false)
        binding.setVariable(BindingIds.viewObservable, viewObservable)

        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }
}
