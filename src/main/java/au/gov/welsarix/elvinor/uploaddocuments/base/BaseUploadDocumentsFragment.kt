package au.gov.welsarix.elvinor.uploaddocuments.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentRetrofitViewModel
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel

/**
 * Base of the upload documents screens that read the hosting activity's view model as a property.
 */
open class BaseUploadDocumentsFragment : Fragment() {

    private var boundViewModel: UploadDocumentsViewModel? = null

    val viewModel: UploadDocumentsViewModel
        get() = boundViewModel ?: (requireActivity() as UploadDocumentsActivity).viewModel

    /** Takes the host's view model now, before any view of the screen reads it. */
    fun bindViewModel() {
        boundViewModel = (requireActivity() as UploadDocumentsActivity).viewModel
    }

    /** The document lodgement services under the session's base URL, one set per host activity. */
    fun dependencies(): UploadDocumentRetrofitViewModel {
        val session = viewModel.session
        return ViewModelProvider(requireActivity(), object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                UploadDocumentRetrofitViewModel(session.baseUrlWithTrailingSlash, session.gsk) as T
        }).get(UploadDocumentRetrofitViewModel::class.java)
    }
}
