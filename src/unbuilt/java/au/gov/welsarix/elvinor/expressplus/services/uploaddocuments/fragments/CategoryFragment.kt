/*
 * Builds the category screen of the upload-documents flow by wrapping the shared
 * UploadDocumentsViewModel in a CategoryViewObservable and binding it to the
 * upload_fragment_category layout.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CategoryBinding
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewmodels.UploadDocumentsViewModel
import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.CategoryViewObservable
import au.gov.welsarix.centrelinkexpressplus.R

class CategoryFragment : AbstractUploadDocumentFragment() {

    @Suppress("UNUSED_PARAMETER")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val uploadDocumentsViewModel: UploadDocumentsViewModel = uploadDocumentsViewModel()
        val viewObservable = CategoryViewObservable(
            requireContext(),
            uploadDocumentsViewModel
        )
        // Passing viewLifecycleOwner ties the observable to this view's lifetime rather than the
        // fragment's, which can outlive its view.
        viewObservable.listenToLifecycle(viewLifecycleOwner)

        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding =
            DataBindingUtil.inflate<CategoryBinding>(
                inflater,
                R.layout.upload_fragment_category,
                container,
                false
            )

        // Without a lifecycle owner the binding would not react to LiveData changes, and the view
        // lifecycle stops updates once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.setObservable(viewObservable)

        return binding.root
    }
}
