package app.shared.common.feature.uploaddocuments.fragments

import androidx.fragment.app.Fragment
import au.gov.welsarix.elvinor.uploaddocuments.activities.UploadDocumentsActivity
import au.gov.welsarix.elvinor.uploaddocuments.viewmodels.UploadDocumentsViewModel

/**
 * Base of the upload documents screens: they share the hosting activity's view model.
 */
open class BaseFragment : Fragment() {

    private var screenViewModel: UploadDocumentsViewModel? = null

    fun getViewModel(): UploadDocumentsViewModel =
        screenViewModel ?: (requireActivity() as UploadDocumentsActivity).viewModel

    /** Ties the screen to the host's view model before any of its views exist. */
    fun setUpScreen() {
        screenViewModel = (requireActivity() as UploadDocumentsActivity).viewModel
    }
}
