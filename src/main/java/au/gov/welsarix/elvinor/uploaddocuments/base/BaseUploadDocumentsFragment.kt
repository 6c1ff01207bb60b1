package au.gov.welsarix.elvinor.uploaddocuments.base

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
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
}
